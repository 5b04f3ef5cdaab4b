/*
 * Settings screen whose two rows open HistoryActivity with a type number, one for collected
 * torrents and one for view history. It loads no data of its own.
 */
package com.dralaVia.search.fragment;

import com.dralaVia.search.HistoryActivity;
import com.dralaVia.search.R;
import com.dralaVia.search.base.BaseLazyFragment;

public class SettingsFragment extends BaseLazyFragment {

    @Override
    protected void initViews() {
        // type 1: collected torrents
        rootView.findViewById(R.id.collect_cll).setOnClickListener(view -> {
            HistoryActivity.startController(getContext(), 1);
        });

        // type 0: view history
        rootView.findViewById(R.id.history_cll).setOnClickListener(view -> {
            HistoryActivity.startController(getContext(), 0);
        });
    }

    /**
     * Nothing to fetch; all the work happens in the click handlers set in initViews.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setContentView() {
        return R.layout.settings_fragment;
    }
}
