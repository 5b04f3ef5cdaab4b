/*
 * Stand-in for the XPopup library (not served by Maven Central): only what the app calls.
 * A popup is a full-window view added over the activity's content: a shadow with the popup's
 * content on it. A tap on the shadow is a tap outside the content; the back key is taken by the
 * popup while it shows.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    private View contentView;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The content of the popup; by default the layout getImplLayoutId(). */
    protected View createContentView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Where the content sits on the shadow. */
    protected abstract int getContentGravity();

    /** Distance from the window's top to the shadow's top. */
    protected int getShadowTop() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    public View getPopupContentView() {
        return contentView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (!created) {
            contentView = createContentView();
            // Taps on the content stay there and do not count as taps outside.
            contentView.setClickable(true);
            if (contentView.getBackground() == null) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.WHITE);
                background.setCornerRadius(popupInfo.borderRadius);
                contentView.setBackground(background);
            }
            LayoutParams params = new LayoutParams(contentView.getLayoutParams() != null
                    ? contentView.getLayoutParams() : generateDefaultLayoutParams());
            params.gravity = getContentGravity();
            addView(contentView, params);
            created = true;
            onCreate();
        }
        ComponentActivity activity = (ComponentActivity) getContext();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.topMargin = getShadowTop();
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, params);
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
            }
        };
        activity.getOnBackPressedDispatcher().addCallback(backCallback);
        showing = true;
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        backCallback.remove();
        ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy();
            removeView(contentView);
            created = false;
        }
    }
}
