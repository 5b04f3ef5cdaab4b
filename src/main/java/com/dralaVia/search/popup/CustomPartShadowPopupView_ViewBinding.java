/*
 * Finds the list_rv view inside the given source view and assigns it to the popup's listRv field,
 * then sets that field back to null on unbind.
 */
package com.dralaVia.search.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralaVia.search.R;

public class CustomPartShadowPopupView_ViewBinding implements Unbinder {
    private CustomPartShadowPopupView target;

    public CustomPartShadowPopupView_ViewBinding(CustomPartShadowPopupView target) {
        // Uses the popup itself as the view tree to search.
        this(target, target);
    }

    public CustomPartShadowPopupView_ViewBinding(CustomPartShadowPopupView target, View source) {
        this.target = target;

        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CustomPartShadowPopupView target = this.target;
        // A second unbind call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listRv = null;
    }
}
