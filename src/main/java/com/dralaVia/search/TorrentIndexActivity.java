/*
 * Searches torrents by keyword and shows the results in a paged list that can be sorted four ways.
 * The keyword comes from an intent extra. Every handler (search, refresh, load more, filter click)
 * changes the one shared RequestTorrentParam and then calls requestData. That method replaces the
 * list for page 1, appends for later pages, and rolls the page back when a request fails. Tapping
 * a result first syncs it with the local torrent table by magnet, then opens a bottom sheet with
 * three choices: open the torrent, toggle collect, or copy the magnet link.
 */
package com.dralaVia.search;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dralaVia.search.app.App;
import com.dralaVia.search.app.AppEngine;
import com.dralaVia.search.dao.TorrentDao;
import com.dralaVia.search.models.ApiLanguage;
import com.dralaVia.search.models.KeyWordModel;
import com.dralaVia.search.service.HttpConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TorrentIndexActivity extends TSBaseActivity {

    /**
     * 搜索关键字的Intent参数键
     */
    public static final String INTENT_SEARCH_KEY="intent_search_key";
    //标题名称输入框
    @BindView(R.id.title_tv)
    EditText titleTv;
    //下拉刷新
    @BindView(R.id.index_refresh)
    SwipeRefreshLayout refreshLayout;
    //搜索结果列表
    @BindView(R.id.index_rv)
    RecyclerView recyclerView;
    /**
     * The four filter views map, in the order time, hot, activity, size, to indices 0 to 3; that
     * index is the option value sent in the request.
     */
    @BindView(R.id.filter_time_tv)
    TextView filterTimeTv;
    @BindView(R.id.filter_hot_tv)
    TextView filterHotTv;
    @BindView(R.id.filter_activity_tv)
    TextView filterActivityTv;
    @BindView(R.id.filter_size_tv)
    TextView filterSizeTv;

    /**
     * The single mutable request state shared by every handler. requestData reads the page again
     * when a reply arrives, not when the request is sent.
     */
    private RequestTorrentParam requestTorrentParam;

    private TorrentAdapter torrentAdapter;

    private TorrentDao torrentDao;

    private AppEngine appEngine;

    /**
     * Holds the latest list request so that a new page-1 load can dispose of the one still
     * pending.
     */
    private Disposable requestDisposable;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_torrent_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads requestTorrentParam, so initData must already have created it before this runs.
        titleTv.setText(requestTorrentParam.getKeyWord());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter starts with no data and shows its empty view until the first page-1 reply
        // calls setNewInstance.
        torrentAdapter = new TorrentAdapter(null);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(torrentAdapter);
        torrentAdapter.addEmptyView();
    }

    @Override
    protected void initData() {
        super.initData();
        String keyWord = getIntent().getStringExtra(INTENT_SEARCH_KEY);

        // Starting state: page 1, option 0 (creation time) and sort 0, which
        // updateFilterOptionsDisplay shows as an up arrow.
        requestTorrentParam = new RequestTorrentParam();
        requestTorrentParam.setPage(1);
        requestTorrentParam.setKeyWord(keyWord);
        requestTorrentParam.setOption(0);
        requestTorrentParam.setSort(0);

        torrentDao = App.getApp().getAppDataBase().torrentDao();

        appEngine = new AppEngine(this);
        updateFilterOptionsDisplay();

        requestData();

    }

    /**
     * Relabels all four filter views. Only the view whose index equals the current option gets an
     * arrow: sort 0 gives " ↑" and anything else gives " ↓". Example: option 2 with sort 1 shows
     * the activity label with " ↓" and plain text on the other three.
     */
    private void updateFilterOptionsDisplay() {
        String[] titles = new String[]{
                getString(R.string.create_time_str),
                getString(R.string.hot_str),
                getString(R.string.activity_time_str),
                getString(R.string.file_size_str)
        };
        TextView[] viewArray = new TextView[]{filterTimeTv, filterHotTv, filterActivityTv, filterSizeTv};
        for (int i = 0; i < titles.length; i++) {
            if (i == requestTorrentParam.getOption()) {
                //当前选中的筛选项显示排序箭头
                boolean isAsc = requestTorrentParam.getSort() == 0;
                String arrow = isAsc ? " ↑" : " ↓";
                viewArray[i].setText(titles[i] + arrow);
            } else {
                viewArray[i].setText(titles[i]);
            }
        }
    }
    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.back_im).setOnClickListener(v -> finish());
        findViewById(R.id.search_im).setOnClickListener(v -> startSearch());
        // Clicks go through viewTorrent rather than straight to the sheet, so the collect flag is
        // refreshed from the database before the sheet reads it.
        torrentAdapter.setOnItemClickListener((adapter, view, position) -> viewTorrent(torrentAdapter.getItem(position)));
        // The page is raised before the request; if the reply fails, requestData lowers it again
        // so the same page is asked for next time.
        torrentAdapter.addLoadMore(() -> {
            //加载更多
            requestTorrentParam.setPage(requestTorrentParam.getPage() + 1);
            requestData();
        });
        refreshLayout.setOnRefreshListener(() -> {
            requestTorrentParam.setPage(1);
            requestData();
        });
        titleTv.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch();
                return true;
            }
            return false;
        });


        // The indices passed here must match the order of viewArray in updateFilterOptionsDisplay,
        // or the arrow appears on the wrong label.
        findViewById(R.id.filter_time_tv).setOnClickListener(v -> onFilterOptionClicked(0));
        findViewById(R.id.filter_hot_tv).setOnClickListener(v -> onFilterOptionClicked(1));
        findViewById(R.id.filter_activity_tv).setOnClickListener(v -> onFilterOptionClicked(2));
        findViewById(R.id.filter_size_tv).setOnClickListener(v -> onFilterOptionClicked(3));
    }

    /**
     * Clicking the active option flips the sort; clicking another option selects it with sort 0.
     * Example: option 1 with sort 0, click 1, gives sort 1; click 3 instead and you get option 3
     * with sort 0. Either way the list reloads from page 1.
     */
    private void onFilterOptionClicked(int optionIndex) {
        int currentOption = requestTorrentParam.getOption();
        int currentSort = requestTorrentParam.getSort();

        if (optionIndex == currentOption) {
            //再次点击同一筛选项时切换排序方向
            requestTorrentParam.setSort(currentSort == 0 ? 1 : 0);
        } else {
            requestTorrentParam.setOption(optionIndex);
            requestTorrentParam.setSort(0);
        }

        updateFilterOptionsDisplay();
        requestTorrentParam.setPage(1);
        requestData();
    }

    private void startSearch() {
        // Text is trimmed only; an empty string is still searched and still saved to keyword
        // history.
        String str = titleTv.getText().toString().trim();
        requestTorrentParam.setKeyWord(str);
        requestTorrentParam.setPage(1);
        insertKeyWord(str);
        requestData();
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Saves the keyword with a millisecond timestamp on the io scheduler. The result is not
     * observed and the subscription is not passed to addDisposable.
     */
    private void insertKeyWord(String str) {
        KeyWordModel model = new KeyWordModel();
        model.setTime(System.currentTimeMillis());
        model.setKeyWord(str);

        App.getApp().getAppDataBase()
                .keyWordDao()
                .insertKeyWordInfo(model)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void showTorrentSheet(TorrentModel torrentInfo) {
        ApiLanguage apiLanguage = OpenTorrent.checkApiLanguage();
        String collectString = torrentInfo.isCollect() ?
                getString(R.string.cancel_collect) :
                getString(R.string.collect_file);
        String[] contentList = new String[]{
                apiLanguage.getButton(),
                collectString,
                getString(R.string.copy_link)
        };
        // Position 0 opens the torrent, position 1 toggles collect, and any other position copies
        // the magnet link.
        showBottomSheet(torrentInfo.getTitle(), contentList, (position, string) -> {
            if (position == 0) {
                openTorrent(torrentInfo);
                return;
            } else if (position == 1) {
                updateTorrentCollect(torrentInfo);
                return;
            } else {
                copyTextToClipboard(TorrentIndexActivity.this, torrentInfo.getMagnet());
            }
        });
    }

    private void openTorrent(TorrentModel torrentInfo) {
        boolean opened = OpenTorrent.open(this, torrentInfo.getMagnet());
        // When open reports failure, an alert offers the download: the confirm action opens
        // getPackageurl with ACTION_VIEW, and cancel does nothing.
        if (!opened) {
            ApiLanguage apiLanguage = OpenTorrent.checkApiLanguage();
            showAlertView(
                    apiLanguage.getNotice(), getString(R.string.cancel_button),
                    getString(R.string.download_button),
                    () -> {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(apiLanguage.getPackageurl()));
                        startActivity(intent);
                    }, () -> {

                    }
            );
        }
    }

    private void updateTorrentCollect(TorrentModel torrentInfo) {
        // The database gets the inverted flag first. The in-memory flag flips only after the write
        // completes on the main thread, so a failed write, whose error is ignored, leaves it
        // unchanged.
        addDisposable(torrentDao.updateTorrentCollect(!torrentInfo.isCollect(), torrentInfo.getMagnet())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    torrentInfo.setCollect(!torrentInfo.isCollect());
                }, throwable -> {

                }));
    }

    private void viewTorrent(TorrentModel torrentInfo) {

        // Looks up the local record by magnet. If one is found, its collect flag is copied onto
        // the clicked item and its view time is updated. Any error on that path, including no
        // record being found, falls through to onErrorResumeNext, which inserts the item instead.
        // The sheet opens only after one of those writes completes.
        addDisposable(
                torrentDao.getTorrentModelAt(torrentInfo.getMagnet())
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(torrentModel -> {
                    // View times are stored in seconds, unlike the millisecond keyword timestamps.
                    long timeInterval = System.currentTimeMillis() / 1000;
                    torrentInfo.setCollect(torrentModel.isCollect());
                    return torrentDao.updateTorrentViewTime(timeInterval, torrentInfo.getMagnet());
                })
                //本地没有记录时插入新记录
                .onErrorResumeNext(throwable -> {
                    long timeInterval = System.currentTimeMillis() / 1000;
                    torrentInfo.setViewTime(timeInterval);
                    return torrentDao.insertTorrentInfo(torrentInfo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    showTorrentSheet(torrentInfo);
                }, throwable -> {
                    Log.i(TAG, "viewTorrent: " + throwable.getMessage());

                })
        );
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Only first-page loads (new search, refresh, filter change) show the loading view. They
        // also drop a reply still pending, so an older load more cannot land on the new list.
        if (requestTorrentParam.getPage() == 1) {
            showLoading("");
            if (requestDisposable != null) {
                requestDisposable.dispose();
            }
        }
        // The assignment inside addDisposable lets the request be disposed both through the base
        // tracking and through requestDisposable on the next page-1 load.
        addDisposable(requestDisposable = appEngine
                .getTorrentList(requestTorrentParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(torrentListModel -> {
                    hiddenLoading();
                    if (torrentListModel.getCode() == HttpConfig.STATUS_OK) {
                        if (requestTorrentParam.getPage() == 1) {
                            torrentAdapter.setNewInstance(torrentListModel.getResults());
                        } else {
                            torrentAdapter.addData(torrentListModel.getResults());
                            // endLoadMore gets the number of items just added, which the adapter
                            // uses to judge whether more pages remain.
                            torrentAdapter.endLoadMore(torrentListModel.getResults().size());
                        }
                    } else {
                        //请求失败，回退页码
                        requestTorrentParam.setPage(requestTorrentParam.getPage() - 1);
                        showToast(torrentListModel.getMessage());
                        torrentAdapter.loadMoreComplete();
                    }
                    endHeaderRefreshing();
                }, throwable -> {
                            // Errors thrown during the request get the same handling as a failed
                            // status: spinners stop, the page rolls back, load more completes, and
                            // the error message is shown as a toast.
                            hiddenLoading();
                            endHeaderRefreshing();
                            requestTorrentParam.setPage(requestTorrentParam.getPage() - 1);
                            torrentAdapter.loadMoreComplete();
                            Log.i(TAG, "requestData: " + throwable.getMessage());
                            showToast(throwable.getMessage());
                        }
                ));
    }

    private void endHeaderRefreshing() {
        // Only the swipe gesture starts the refresh spinner, so it is cleared only when it is
        // showing.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

}
