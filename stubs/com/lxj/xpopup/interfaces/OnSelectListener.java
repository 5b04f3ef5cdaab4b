/*
 * Stand-in for the XPopup library (not served by Maven Central): only what the app calls.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
