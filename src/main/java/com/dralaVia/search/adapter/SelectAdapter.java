/*
 * Binds a list of SelectModel rows into item_select views, showing a mark only on selected rows
 * and each row's name as text.
 */
package com.dralaVia.search.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralaVia.search.R;
import com.dralaVia.search.TSBaseAdapter;
import com.dralaVia.search.models.SelectModel;

import java.util.List;

public class SelectAdapter extends TSBaseAdapter<SelectModel> {


    public SelectAdapter(List<SelectModel> data) {
        super(R.layout.item_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectModel item) {
        super.convert(helper, item);

        // GONE rather than INVISIBLE, so an unselected row frees the mark's space; isSelect true
        // gives VISIBLE.
        int select = item.isSelect() ? View.VISIBLE : View.GONE;
        helper.getView(R.id.select_im).setVisibility(select);
        helper.setText(R.id.select_tv, item.getName());
    }
}
