/*
 * Stand-in for Android_CN_OAID (not served by Maven Central): only what the app calls.
 */
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {

    static Application application;

    public static void register(Application application) {
        DeviceIdentifier.application = application;
    }
}
