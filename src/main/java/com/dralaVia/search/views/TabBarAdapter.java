/*
 * Adapts a list of TabBarItemModel to MagicIndicator's CommonNavigator. Each item gets one tab
 * view built from tab_item, whose icon and text color follow its selected state, and a tap on it
 * switches the ViewPager to that index. The tab index is used directly as the page index, so the
 * list order must match the pager's pages.
 */
package com.dralaVia.search.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dralaVia.search.R;
import com.dralaVia.search.models.TabBarItemModel;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * The tab bar's views: icon and title of each TabBarItemModel; a tap shows that page.
 */
public class TabBarAdapter extends CommonNavigatorAdapter {

    private final List<TabBarItemModel> items;
    private final ViewPager viewPager;

    public TabBarAdapter(List<TabBarItemModel> items, ViewPager viewPager) {
        this.items = items;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TabBarItemModel item = items.get(index);
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.tab_item);
        ImageView imageView = titleView.findViewById(R.id.title_img);
        TextView textView = titleView.findViewById(R.id.title_text);
        textView.setText(item.getTitle());
        // Sets both the selected and the normal look, so a tab shows the select icon in app_color
        // while selected and returns to the normal icon in gray_999 when it is not.
        titleView.setOnPagerTitleChangeListener(selected -> {
            imageView.setImageResource(selected ? item.getSelectIcon() : item.getNormalIcon());
            textView.setTextColor(ContextCompat.getColor(context, selected ? R.color.app_color : R.color.gray_999));
        });
        // Each view captures its own index, so tapping tab 1 always shows page 1.
        titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return titleView;
    }
}
