/*
 * ViewPager subclass with only the two standard constructors; the attribute-set one is what lets a
 * layout inflate it.
 */
package com.dralaVia.search.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's pager, declared in home_activity.xml.
 */
public class ControlScrollViewPager extends ViewPager {

    public ControlScrollViewPager(Context context) {
        super(context);
    }

    public ControlScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
