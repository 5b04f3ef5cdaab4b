/*
 * Stand-in for Android_CN_OAID (not served by Maven Central): only what the app calls.
 * No vendor OAID service exists here, so every request reports an error to its getter.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {

    public static void getOAID(Context context, IGetter getter) {
        if (DeviceIdentifier.application == null) {
            getter.onOAIDGetError(new IllegalStateException("DeviceIdentifier.register was not called"));
            return;
        }
        getter.onOAIDGetError(new UnsupportedOperationException("No OAID service on this device"));
    }
}
