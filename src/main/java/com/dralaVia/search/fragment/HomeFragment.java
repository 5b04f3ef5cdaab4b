/*
 * Home search screen. A search box and a tag cloud of recent keywords both lead to
 * TorrentIndexActivity with the chosen keyword. lazyLoad gets the keyword DAO and fills the cloud
 * from the 20 newest stored keywords. After that, the tags list mirrors what the cloud shows. Each
 * search stores the keyword with the current time and moves it to the front of the cloud. Clearing
 * history empties the table, and then the cloud.
 */
package com.dralaVia.search.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dralaVia.search.R;
import com.dralaVia.search.TorrentIndexActivity;
import com.dralaVia.search.app.App;
import com.dralaVia.search.base.BaseLazyFragment;
import com.dralaVia.search.dao.KeyWordDao;
import com.dralaVia.search.models.KeyWordModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.gujun.android.taggroup.TagGroup;

public class HomeFragment extends BaseLazyFragment {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.tag_group)
    TagGroup tagGroup;

    private KeyWordDao keyWordDao;
    /**
     * Created in lazyLoad, so search, getTagData and clearSearchKeyWord need lazyLoad to have run
     * first.
     */
    private List<String> tags;

    @Override
    protected void initViews() {
        // A tag tap fills the box and opens the results, but stores no keyword and does not
        // reorder the tags.
        tagGroup.setOnTagClickListener(s -> {
            searchEt.setText(s);
            searchIntent(s);
        });

        // Handles only the keyboard's search action; returning false for any other action lets the
        // system process it.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                search();
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.search_im)
    public void searchImAction() {
        search();
    }

    @OnClick(R.id.clear_history_tv)
    public void clearHistoryAction() {
        clearSearchKeyWord();
    }

    @Override
    protected void lazyLoad() {
        keyWordDao = App.getApp().getAppDataBase().keyWordDao();
        tags = new ArrayList<>();
        getTagData();
    }

    private void getTagData() {
        // Reads on the io thread, maps each row to its keyword and updates the cloud on the main
        // thread.
        addDisposable(keyWordDao.getKeyWordList(0, 20)
                .subscribeOn(Schedulers.io())
                .flatMapObservable(Observable::fromIterable)
                .map(KeyWordModel::getKeyWord)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strings -> {
                    // drop repeated keywords, keeping the newest first
                    List<String> list = new ArrayList<>();
                    // Used only for the membership test, while list keeps the order; ["b","a","b"]
                    // becomes ["b","a"].
                    Set<String> set = new LinkedHashSet<>();
                    for ( String string : strings ) {
                        if (!set.contains(string)){
                            set.add(string);
                            list.add(string);
                        }
                    }

                    tagGroup.setTags(list);
                    tags.clear();
                    tags.addAll(list);
                }, throwable -> {
                    // On a read error the cloud is shown empty, but tags keeps whatever it held.
                    tagGroup.setTags(new ArrayList<>());
                })
        );
    }

    /**
     * Blank or whitespace-only input shows a hint toast and stops, so nothing is stored or opened.
     */
    private void search(){
        String str = searchEt.getText().toString().trim();
        if (TextUtils.isEmpty(str)){
            showToast(getString(R.string.home_search_et_hind));
            return;
        }
        KeyboardUtils.hideSoftInput(mActivity);
        // The write runs in the background, and the cloud is updated locally without waiting for
        // it.
        insertKeyWord(str);
        // Removes one entry from the end before the new keyword goes in; with 21 tags it drops to
        // 20, duplicates go, and the front insert brings it back to at most 21.
        if (tags.size() > 20){
            tags.remove(tags.size() - 1);
        }

        // Walks backwards so that a removal does not shift the indices still to be checked.
        for (int i = tags.size() - 1; i >= 0; i--) {
            if (str.equals(tags.get(i))){
                tags.remove(i);
            }
        }
        // The new keyword always ends up first, with any earlier copy already removed.
        tags.add(0, str);
        tagGroup.setTags(tags);
        searchIntent(str);
    }

    private void clearSearchKeyWord() {
        // The cloud is cleared only after the delete succeeds; a failure just prints the stack
        // trace.
        addDisposable(keyWordDao.deleteKeyWordTable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    showToast(getString(R.string.clear_success));
                    tags.clear();
                    tagGroup.setTags(tags);
                }, Throwable::printStackTrace));
    }

    /**
     * Each call stores a new model stamped with System.currentTimeMillis(), which getKeyWordList
     * later sorts by.
     */
    private void insertKeyWord(String input) {
        KeyWordModel keyWordModel = new KeyWordModel();
        keyWordModel.setTime(System.currentTimeMillis());
        keyWordModel.setKeyWord(input);
        keyWordDao.insertKeyWordInfo(keyWordModel)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void searchIntent(String searchKey) {
        // Passes the keyword under TorrentIndexActivity.INTENT_SEARCH_KEY.
        Intent intent = new Intent(getContext(), TorrentIndexActivity.class);
        intent.putExtra(TorrentIndexActivity.INTENT_SEARCH_KEY, searchKey);
        startActivity(intent);
    }

    private void req() {

    }

    @Override
    protected int setContentView() {
        return R.layout.home_fragment;
    }
}
