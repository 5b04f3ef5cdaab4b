/*
 * Shows a string list in a part-shadow popup and lets the user change the chosen entry. createData
 * turns the array and starting index into SelectModel rows, and onCreate puts them in listRv
 * through SelectAdapter. A tap on a different row is reported to the SelectCallBack, moves the
 * selected flag and closes the popup. selectIndex is the state the click handler and the row flags
 * share.
 */
package com.dralaVia.search.popup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dralaVia.search.R;
import com.dralaVia.search.adapter.SelectAdapter;
import com.dralaVia.search.models.SelectModel;

import java.util.ArrayList;
import java.util.List;

public class CustomPartShadowPopupView extends TTBasePartShadowPopupView {

    private String[] selectModelList;
    private int selectIndex;

    @BindView(R.id.list_rv)
    RecyclerView listRv;

    private SelectAdapter selectAdapter;

    private SelectCallBack selectCallBack;

    public CustomPartShadowPopupView(Context context) {
        super(context);
    }

    public CustomPartShadowPopupView(Context context, String[] selectModelList, int selectIndex, SelectCallBack selectCallBack) {
        super(context);
        this.selectModelList = selectModelList;
        this.selectIndex = selectIndex;
        this.selectCallBack = selectCallBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // listRv is used right away, so the view binding must have run before this point.
        selectAdapter = new SelectAdapter(createData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        listRv.setLayoutManager(linearLayoutManager);
        listRv.setAdapter(selectAdapter);
        // Example: with selectIndex 2, tapping row 0 calls select(0, row 0's name), clears row 2,
        // marks row 0, stores 0 and dismisses. Tapping row 2 returns early, so the popup stays
        // open and no callback fires.
        selectAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (position == selectIndex) return;
            if (selectCallBack != null) {
                selectCallBack.select(position, selectAdapter.getItem(position).getName());
            }
            selectAdapter.getItem(selectIndex).setSelect(false);
            selectAdapter.getItem(position).setSelect(true);
            selectIndex = position;
            // Refreshes every row because two rows changed, and the old one can be anywhere in the
            // list.
            selectAdapter.notifyItemRangeChanged(0, selectAdapter.getItemCount());
            dismiss();
        }));
    }

    private List<SelectModel> createData() {
        List<SelectModel> list = new ArrayList<>();
        for (int i = 0; i < selectModelList.length; i++) {
            SelectModel selectModel = new SelectModel();
            selectModel.setName(selectModelList[i]);
            selectModel.setSelect(selectIndex == i);
            list.add(selectModel);
        }
        return list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_part_shadow_view;
    }

    public interface SelectCallBack {
        void select(int position, String str);
    }

}
