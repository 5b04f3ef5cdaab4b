/*
 * Builds a two-tab main screen: a pager of fragments under a MagicIndicator tab bar. initData
 * creates the tab models; initView then sets the pager adapter, builds the tab bar from those
 * models, and binds the indicator to the pager so swipes and tab state stay in step. initTabBar
 * reads tabBarItemModelList, so initData must run before initView, or the tab adapter receives
 * null.
 */
package com.dralaVia.search.activity;

import android.graphics.Color;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.dralaVia.search.R;
import com.dralaVia.search.TSBaseActivity;
import com.dralaVia.search.models.TabBarItemModel;
import com.dralaVia.search.views.ControlScrollViewPager;
import com.dralaVia.search.views.MainPagerAdapter;
import com.dralaVia.search.views.TabBarAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeActivity extends TSBaseActivity {

    @BindView(R.id.view_pager) ControlScrollViewPager scrollViewPager;
    MainPagerAdapter pagerAdapter;
    @BindView(R.id.tabBar_view) MagicIndicator magicIndicator;
    private List<TabBarItemModel> tabBarItemModelList;


    @Override
    protected void initData() {
        super.initData();

        // Each tab model takes a title string and two drawable ids; list order sets tab order,
        // home first and settings second.
        TabBarItemModel homeModel = new TabBarItemModel(getString(R.string.home_str),
                R.mipmap.home_o_xx, R.mipmap.home_s);

        TabBarItemModel setModel = new TabBarItemModel(getString(R.string.settings_str),
                R.mipmap.setting_o_xx, R.mipmap.setting_s);

        tabBarItemModelList = new ArrayList<>();
        tabBarItemModelList.add(homeModel);
        tabBarItemModelList.add(setModel);

    }

    @Override
    protected void initView() {
        super.initView();
        initViewPager();
        initTabBar();
        setStateBarHeight();
    }




    private void initViewPager() {
        // With this behaviour only the visible fragment reaches the resumed state; off-screen
        // pages stay at most started.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        scrollViewPager.setAdapter(pagerAdapter);

    }


    private void initTabBar() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full bar width instead of letting them scroll.
        navigator.setAdjustMode(true);
        TabBarAdapter adapter = new TabBarAdapter(tabBarItemModelList, scrollViewPager);
        navigator.setAdapter(adapter);
        magicIndicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and page-selected events to the indicator so it
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, scrollViewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }
}
