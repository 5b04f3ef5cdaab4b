/*
 * Supplies the fragments of a two-page pager: position 0 builds a HomeFragment and any other
 * position a SettingsFragment.
 */
package com.dralaVia.search.views;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dralaVia.search.fragment.HomeFragment;
import com.dralaVia.search.fragment.SettingsFragment;

/**
 * The home screen's pages, in tab order: Home, then Settings.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentPagerAdapter calls getItem only when the
        // FragmentManager has no fragment for that page.
        return position == 0 ? new HomeFragment() : new SettingsFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
