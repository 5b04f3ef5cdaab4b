/*
 * Binds each TorrentModel to an item_torrent row, showing its title and a second line joining the
 * labelled date and size; LoadMoreModule adds paged loading support.
 */
package com.dralaVia.search;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TorrentAdapter extends TSBaseAdapter<TorrentModel> implements LoadMoreModule {

    public TorrentAdapter(List<TorrentModel> data) {
        super(R.layout.item_torrent, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TorrentModel model) {
        // A null item sets nothing, so a recycled row keeps its previous text.
        if (model != null) {
            String time = getContext().getString(R.string.time_str) + model.getDate()
                    + "  " + getContext().getString(R.string.size_str) + model.getSize();
            holder.setText(R.id.title_tv, model.getTitle())
                    .setText(R.id.time_tv, time);
        }
    }
}
