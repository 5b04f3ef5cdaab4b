/*
 * A paged list of stored torrents with a title filter. It shows either the view history or the
 * collected torrents, as indexType selects, and loads a page of up to PAGE_SIZE rows at a time.
 * lazyLoad gets the DAO and loads page 0. Search and clear reset page to 0, which replaces the
 * list, while load more raises page and appends. Each reply uses the page value at the moment it
 * arrives. Tapping a row opens a sheet to open the magnet, toggle its collected state or copy the
 * link.
 */
package com.dralaVia.search.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaVia.search.OpenTorrent;
import com.dralaVia.search.R;
import com.dralaVia.search.TSBaseAdapter;
import com.dralaVia.search.TorrentAdapter;
import com.dralaVia.search.TorrentModel;
import com.dralaVia.search.app.App;
import com.dralaVia.search.base.BaseLazyFragment;
import com.dralaVia.search.dao.TorrentDao;
import com.dralaVia.search.models.ApiLanguage;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ViewHistoryFragment extends BaseLazyFragment {
    @BindView(R.id.search_et)
    EditText editText;
    @BindView(R.id.list_rv)
    RecyclerView recyclerView;

    private TorrentDao torrentDao;
    /**
     * Zero-based page index; the row offset is page * PAGE_SIZE.
     */
    private int page = 0;
    /**
     * Chooses the query in getTorrentInfoListSingle, so it must be set before lazyLoad. Left at 0,
     * the fragment shows view history.
     */
    private int indexType;
    private TorrentAdapter torrentAdapter;
    /**
     * The latest list request, kept so a new page-0 load can cancel it.
     */
    private Disposable dataDisposable;

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    @Override
    protected void initViews() {
        // Starts with no data; the empty view stays until a page arrives.
        torrentAdapter = new TorrentAdapter(null);
        torrentAdapter.addEmptyView();
        torrentAdapter.addLoadMore(() -> {
            // Advances page before fetching, and the offset becomes page * 20. A title filter in
            // the box carries on to the next page.
            page += 1;
            String str = editText.getText().toString().trim();
            if (!str.isEmpty()) {
                getData(str);
            } else {
                getData();
            }
        });

        torrentAdapter.setOnItemClickListener((adapter, view, position) -> {
            showTorrentSheet(torrentAdapter.getItem(position));
        });

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(torrentAdapter);

        // The keyboard search action always goes back to page 0, with the filter if the box has
        // text and without it if not.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String str = editText.getText().toString().trim();
                if (!str.isEmpty()){
                    page = 0;
                    getData(str);
                } else {
                    page = 0;
                    getData();
                }
                handled = true;
            }
            return handled;
        });
    }

    private void showTorrentSheet(TorrentModel torrentModel) {
        // The first button label, the alert text and the download link all come from this
        // ApiLanguage.
        ApiLanguage apiLanguage = OpenTorrent.checkApiLanguage();
        String collectStr = getString(torrentModel.isCollect() ? R.string.cancel_collect : R.string.collect_file);
        String[] stringArray = {apiLanguage.getButton(), collectStr, getString(R.string.copy_link)};
        showBottomSheet(torrentModel.getTitle(), stringArray, (itemIndex, itemText) -> {
            if (itemIndex == 0){
                // If open reports failure, an alert offers to open the download page from
                // apiLanguage in a browser; cancel does nothing.
                boolean success = OpenTorrent.open(getContext(), torrentModel.getMagnet());
                if (!success){
                    showAlertView(apiLanguage.getNotice(), getString(R.string.cancel_button), getString(R.string.download_button),
                            () -> {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apiLanguage.getPackageurl()));
                                startActivity(intent);
                            } ,() -> {
                            });
                }
            } else if (itemIndex == 1){
                updateTorrentCollect(torrentModel);
            } else {
                copyTextToClipboard(getContext(),torrentModel.getMagnet());
            }
        });
    }

    private void updateTorrentCollect(TorrentModel torrentModel) {
        // Writes the inverted flag and flips the model only after the write succeeds, so a failed
        // write leaves the model unchanged.
        addDisposable(torrentDao.updateTorrentCollect(!torrentModel.isCollect(), torrentModel.getMagnet())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    torrentModel.setCollect(!torrentModel.isCollect());
                }, throwable -> {

                }));
    }

    // indexType 0 lists the view history, anything else the collected torrents
    private Single<List<TorrentModel>> getTorrentInfoListSingle() {
        // With a PAGE_SIZE of 20, page 2 reads rows 40 to 59.
        if (indexType == 0) {
            return torrentDao.getTorrentInfoListAt(page * TSBaseAdapter.PAGE_SIZE, TSBaseAdapter.PAGE_SIZE);
        } else {
            return torrentDao.getCollectTorrentInfoListAt(page * TSBaseAdapter.PAGE_SIZE, TSBaseAdapter.PAGE_SIZE);
        }
    }

    private Single<List<TorrentModel>> getTorrentInfoListSingle(String searchKeyword) {
        if (indexType == 0) {
            // The keyword is wrapped as "%keyword%", so it matches anywhere in the title; a "%" or
            // "_" typed into it still acts as a wildcard.
            return torrentDao.getTorrentInfoListAt("%" + searchKeyword + "%", page * TSBaseAdapter.PAGE_SIZE, TSBaseAdapter.PAGE_SIZE);
        } else {
           return torrentDao.getCollectTorrentInfoListAt("%" + searchKeyword + "%", page * TSBaseAdapter.PAGE_SIZE, TSBaseAdapter.PAGE_SIZE);
        }
    }

    private void getData() {
        // A page-0 load drops a reply still pending, so an older load more cannot land on the new
        // list.
        if (page == 0 && dataDisposable != null) {
            dataDisposable.dispose();
        }
        // The assignment sits inside addDisposable, so the same Disposable is held in the field
        // and in the base class's set.
        addDisposable(dataDisposable =
                getTorrentInfoListSingle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(torrentModels -> {
                            // page 0 replaces the list, while a later page is appended and its row
                            // count goes to endLoadMore.
                            if (page == 0) {
                                torrentAdapter.setNewInstance(torrentModels);
                            } else {
                                torrentAdapter.addData(torrentModels);
                                torrentAdapter.endLoadMore(torrentModels.size());
                            }
                        }, throwable -> {
                            Log.i(TAG, "lazyLoad: " + throwable.getMessage());
                            // On error the load-more state ends and a later page steps back, so
                            // the next load more asks for the failed page again.
                            if (page > 0) {
                                page -= 1;
                            }
                            torrentAdapter.loadMoreComplete();
                        })
        );
    }

    /**
     * Same flow as getData(), but the title filter is applied to each page.
     */
    private void getData(String searchKeyword) {
        if (page == 0 && dataDisposable != null) {
            dataDisposable.dispose();
        }
        addDisposable(dataDisposable =
                getTorrentInfoListSingle(searchKeyword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(torrentModels -> {
                            if (page == 0) {
                                torrentAdapter.setNewInstance(torrentModels);
                            } else {
                                torrentAdapter.addData(torrentModels);
                                torrentAdapter.endLoadMore(torrentModels.size());
                            }
                        }, throwable -> {
                            // Like getData(), an error steps page back so the next load more asks
                            // for the failed page again.
                            Log.i(TAG, "searchData: " + throwable.getMessage());
                            if (page > 0) {
                                page -= 1;
                            }
                            torrentAdapter.loadMoreComplete();
                        })
        );
    }

    @Override
    protected void lazyLoad() {
        // The DAO is fetched here rather than in initViews, so getData must not run before this.
        torrentDao = App.getApp().getAppDataBase().torrentDao();
        getData();
    }

    /**
     * Same as the keyboard search action: back to page 0, filtered only when the box has text.
     */
    @OnClick(R.id.search_im)
    public void searchButtonAction() {
        String str = editText.getText().toString().trim();
        if (!str.isEmpty()){
            page = 0;
            getData(str);
        } else {
            page = 0;
            getData();
        }
    }

    @OnClick(R.id.clear_im)
    public void clearButtonAction() {
        // Empties the box first, so later load mores also fetch unfiltered pages.
        editText.setText("");
        page = 0;
        getData();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_view_torrent_list;
    }
}
