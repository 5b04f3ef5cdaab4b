/*
 * Bottom popup built from the popup_search_settings layout, keeping the RequestTorrentParam and
 * PopupViewClickDelegate that were passed to its constructor.
 */
package com.dralaVia.search.popup;

import android.content.Context;

import com.dralaVia.search.R;
import com.dralaVia.search.RequestTorrentParam;

public class SearchSettingPopupView extends TSBaseBottomPopupView {

    private PopupViewClickDelegate delegate;
    private RequestTorrentParam requestTorrentParam;

    /**
     * Both arguments are stored as given, and neither is checked for null.
     */
    public SearchSettingPopupView(Context context, RequestTorrentParam requestTorrentParam, PopupViewClickDelegate delegate) {
        super(context);
        this.delegate = delegate;
        this.requestTorrentParam = requestTorrentParam;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_search_settings;
    }

}
