/*
 * Stand-in for the XPopup library (not served by Maven Central): only what the app calls.
 * A sheet at the bottom with a title and one row per item.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Builds in code a title row and one row per item. The title row is added even when the title is
 * empty, unlike XPopup, which hides an empty title.
 */
public class BottomListPopupView extends BottomPopupView {

    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected View createContentView() {
        Context context = getContext();
        int padding = XPopupUtils.dp2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setPadding(padding, padding, padding, padding);
        layout.addView(titleView);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView itemView = new TextView(context);
            itemView.setText(data[i]);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
            });
            layout.addView(itemView);
        }
        return layout;
    }
}
