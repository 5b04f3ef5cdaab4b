/*
 * Shows either the view history or the collections, chosen by an int type carried in the Intent.
 * startController puts the type in the Intent and initView reads it back. The type sets the title
 * and is handed unchanged to the ViewHistoryFragment that fills content_ll, so any value other
 * than 0 gets the collections title.
 */
package com.dralaVia.search;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dralaVia.search.fragment.ViewHistoryFragment;

/**
 * Lists the locally stored results: type 0 the view history, type 1 the collected ones.
 */
public class HistoryActivity extends TSBaseActivity {

    private static final String INTENT_TYPE = "intent_type";

    public static void startController(Context context, int type) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra(INTENT_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_index;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without the extra, as when the activity is built from a bare Intent, the type is 0 and
        // the view history is shown.
        int type = getIntent().getIntExtra(INTENT_TYPE, 0);
        ((TextView) findViewById(R.id.title_tv))
                .setText(type == 0 ? R.string.history_list_str : R.string.collect_list_str);
        ViewHistoryFragment fragment = new ViewHistoryFragment();
        fragment.setIndexType(type);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_ll, fragment).commit();
    }

    @Override
    protected void setListener() {
        super.setListener();
        setViewClick(R.id.back_im, v -> finish());
    }
}
