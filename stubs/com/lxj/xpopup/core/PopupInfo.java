/*
 * Stand-in for the XPopup library (not served by Maven Central): only what the app calls.
 * The options that XPopup.Builder sets on a popup.
 */
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    /** Whether a built-in popup closes itself after its button or item was tapped. */
    public boolean autoDismiss = true;
    public float borderRadius;
    /** The view that a part-shadow popup shows under. */
    public View atView;
}
