/*
 * Single-method callback that takes an int tag; SearchSettingPopupView holds one.
 */
package com.dralaVia.search.popup;

public interface PopupViewClickDelegate {
    void onViewClickListener(int tag);
}
