/*
 * A modal loading dialog with the LoadingDialogTheme style and an optional message line. Callers
 * show and hide it through showLoadingDialog and dismissLoadingDialog. Both methods cast the
 * context to an Activity and do nothing while that Activity is finishing. The message view exists
 * only after onCreate has run.
 */
package com.dralaVia.search.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralaVia.search.R;

public class LoadDialog extends AlertDialog {

    private String text;
    private TextView textView;
    /**
     * Must be an Activity; the casts below throw otherwise, and the catch blocks swallow that, so
     * the dialog never appears.
     */
    private final Context context;

    public LoadDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_view);

        textView = findViewById(R.id.loading_view_tv);
        // The user cannot cancel it with back or an outside tap; only the dismiss methods close
        // it.
        setCancelable(false);
        initView();
    }

    private void initView() {
    }

    public void showLoadingDialog(){
        showLoadingDialog("");
    }

    public void showLoadingDialog(String mess){

        // An empty message leaves the current text alone. A message given before onCreate has set
        // textView is dropped.
        if (!TextUtils.isEmpty(mess) && textView != null) {
            textView.setText(mess);
            textView.setVisibility(View.VISIBLE);
        }
        try {
            if (!((Activity)context).isFinishing()) {
                // Dismisses first and then shows it only if it is not showing.
                dismiss();
                if (!isShowing()) {
                    show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void dismissLoadingDialog() {
        try {
            // Skipped while the Activity is finishing, to avoid acting on a window that is going
            // away.
            if (!((Activity)context).isFinishing()) {
                dismiss();
                if (isShowing()){
                    hide();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is kept in the field, but it appears on screen only once onCreate has bound
     * textView.
     */
    public void setText(String text) {
        this.text = text;
        if (textView != null){
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
