/*
 * Centered popup whose content comes from the popup_open_torrent_view layout, with view binding
 * and disposable handling inherited from TSBaseCenterPopupView.
 */
package com.dralaVia.search.popup;

import android.content.Context;

import com.dralaVia.search.R;
import com.dralaVia.search.TorrentModel;

public class OpenTorrentPopup extends TSBaseCenterPopupView {

    public OpenTorrentPopup(Context context, TorrentModel torrentModel) {
        super(context);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_open_torrent_view;
    }

}
