/*
 * Serves a fixed list of prebuilt GridView pages to a ViewPager. Each page view is added to the
 * pager when it is instantiated and removed when it is destroyed. The view itself acts as the page
 * key, so the list should not change while the pager shows it.
 */
package com.mivano.p7i.kitmoji.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Description 显示表情ViewPagerAdapter
 */

public class EmotionPagerAdapter extends PagerAdapter {

    private List<GridView> pages;

    public EmotionPagerAdapter(List<GridView> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup group, int position, Object object) {
        ((ViewPager) group).removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup group, int position) {
        ((ViewPager) group).addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
