/*
 * Hands fragments from a caller-supplied list to a ViewPager by position, with page titles from a
 * parallel list of strings.
 */
package com.mivano.p7i.mvp.ui.adapter.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter <T>  extends FragmentPagerAdapter {

    private List<T> items;
    private List<String> titles;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<T> items){
        super(fm);
        this.items = items;
    }

    public CommonFragmentPagerAdapter(FragmentManager fm,List<String> titles, List<T> items) {
        super(fm);
        this.items = items;
        this.titles = titles;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // T is not checked, so each item is cast to Fragment here, and an item of another type
        // fails with ClassCastException.
        return (Fragment) items.get(position);
    }

   @Override
    public CharSequence getPageTitle(int position) {
        // titles is set only by the three-argument constructor and is indexed by the same position
        // as items.
        return titles.get(position);
    }
}
