/*
 * Sets up process-wide state when the application starts: a static instance, the database, and a
 * device id used to request API settings. onCreate asks for the OAID asynchronously; on success or
 * failure it stores an id, falling back to the Android ID, and then loads the ApiModel. getApp
 * returns null before onCreate runs, and apiModel stays null until that request succeeds or
 * setApiModel is called.
 */
package com.dralaVia.search.app;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.dralaVia.search.dao.AppDataBase;
import com.dralaVia.search.models.ApiModel;
import com.dralaVia.search.service.RetrofitHttpRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class App extends Application {

    private static App app;
    private String androidOaId;
    private ApiModel apiModel;
    private boolean changeApi;
    private AppDataBase appDataBase;

    public void setChangeApi(boolean changeApi) {
        this.changeApi = changeApi;
    }

    public boolean isChangeApi() {
        return changeApi;
    }

    public AppDataBase getAppDataBase() {
        return appDataBase;
    }

    public static App getApp() {
        return app;
    }

    public void setApiModel(ApiModel apiModel) {
        this.apiModel = apiModel;
    }

    public ApiModel getApiModel() {
        return apiModel;
    }

    public void setAndroidOaId(String androidOaId) {
        this.androidOaId = androidOaId;
    }

    public String getAndroidOaId() {
        return androidOaId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Reset on every process start; after that, only setChangeApi changes it in this code.
        changeApi = false;
        appDataBase = AppDataBase.createdDataBase(this);
        new RetrofitHttpRequest.Builder("https://api.search-service.example/");

        DeviceIdentifier.register(this);

        DeviceID.getOAID(this, new IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                androidOaId = result;
                loadApiModel();
            }

            @Override
            public void onOAIDGetError(Exception error) {
                // When the OAID cannot be read, the Android ID is used instead, so the API request
                // still goes ahead with some device id.
                androidOaId = DeviceUtils.getAndroidID();
                loadApiModel();
            }
        });

    }

    // Fetched once the device id is known; until it arrives, or when it can't be read,
    // OpenTorrent uses the app's own strings.
    private void loadApiModel() {
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // setApiModel stores it; a failure is only logged and leaves apiModel unchanged.
        new AppEngine(this).getApiInfo(androidOaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setApiModel, throwable -> Log.i("App", "getApiInfo: " + throwable.getMessage()));
    }
}
