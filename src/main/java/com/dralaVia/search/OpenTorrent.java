package com.dralaVia.search;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dralaVia.search.app.App;
import com.dralaVia.search.models.ApiLanguage;
import com.dralaVia.search.models.ApiModel;

import java.util.List;
import java.util.Locale;

/**
 * Opens magnet links in another app, with the texts that the search API gives for that.
 */
public class OpenTorrent {

    /**
     * Where the fallback texts send the user when api.php could not be read.
     */
    private static final String FALLBACK_PACKAGE_URL = "market://search?q=magnet";

    /**
     * The ApiLanguage of App's ApiModel for the device's language, else its first one. Without an
     * ApiModel, the texts come from the app's strings.
     */
    public static ApiLanguage checkApiLanguage() {
        ApiModel apiModel = App.getApp().getApiModel();
        List<ApiLanguage> languages = apiModel == null ? null : apiModel.getLanguage();
        if (languages == null || languages.isEmpty()) {
            ApiLanguage fallback = new ApiLanguage();
            fallback.setButton(App.getApp().getString(R.string.open_torrent));
            fallback.setNotice(App.getApp().getString(R.string.net_work_meg));
            fallback.setPackageurl(FALLBACK_PACKAGE_URL);
            return fallback;
        }
        String deviceLanguage = Locale.getDefault().getLanguage();
        for (ApiLanguage language : languages) {
            if (deviceLanguage.equalsIgnoreCase(language.getLanguage())) {
                return language;
            }
        }
        return languages.get(0);
    }

    /**
     * Hands the magnet link to an app that takes it; false when no app does.
     */
    public static boolean open(Context context, String magnet) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(magnet));
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
