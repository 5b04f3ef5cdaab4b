/*
 * Retrofit endpoints: info.php returns a RootModel of TorrentModel for a search query, and api.php
 * returns the ApiModel for a uuid.
 */
package com.dralaVia.search.service;

import com.dralaVia.search.RootModel;
import com.dralaVia.search.TorrentModel;
import com.dralaVia.search.models.ApiModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HttpRequestInterface {
    /**
     * Paths resolve against the base URL; a null String argument omits that query parameter.
     */
    @GET("info.php")
    Observable<RootModel<TorrentModel>> getTorrentList(@Query("keyword") String keyword,
                                                       @Query("option") String option,
                                                       @Query("sort") String sort,
                                                       @Query("page") int page);


    @GET("api.php")
    Observable<ApiModel> getApiInfo(@Query("uuid") String uuid);

}
