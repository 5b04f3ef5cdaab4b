/*
 * Thin facade over the request object inherited from BaseEngine, exposing the torrent search and
 * API-settings calls as Observables.
 */
package com.dralaVia.search.app;

import android.content.Context;

import com.dralaVia.search.RequestTorrentParam;
import com.dralaVia.search.RootModel;
import com.dralaVia.search.TorrentModel;
import com.dralaVia.search.models.ApiModel;
import com.dralaVia.search.service.BaseEngine;

import io.reactivex.Observable;

public class AppEngine extends BaseEngine {

    public AppEngine(Context context) {
        super(context);
    }

    public Observable<RootModel<TorrentModel>> getTorrentList(RequestTorrentParam param) {
        // The parameter object is unpacked in the order keyword, option, sort, page.
        return request.getTorrentList(param.getKeyWord(), param.getOptionName(),
                param.getSortName(), param.getPage());
    }

    public Observable<ApiModel> getApiInfo(String uuid) {
        // uuid is the device id that App passes in.
        return request.getApiInfo(uuid);
    }
}
