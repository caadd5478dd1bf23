/*
 * Hosts three tabbed pages in a ViewPager: a RecommendFragment, a NearbyFragment and a
 * FollowFragment, titled in that order. The title list and fragment list are parallel, so the same
 * index in each belongs together, and the TabLayout takes its labels from the pager adapter. The
 * fragment keeps a reference to the first page so that showing or hiding this fragment can switch
 * that page's auto-play.
 */
package com.mivano.p7i.circle.mvp.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.mivano.p7i.circle.R;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.common.bottombar.BottomBarFragment;
import com.mivano.p7i.common.utils.AppLogger;

import java.util.List;

public class CircleFragment extends BottomBarFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Holds the RecommendFragment created for tab 0, so onHiddenChanged can reach the same
     * instance the pager shows.
     */
    private RecommendFragment questionPresenter;

    @Override
    public void onViewCreated2(@Nullable Bundle savedInstanceState, @NonNull View view) {
        List<String> titleList = Lists.newArrayList("推荐",
                "附近",
                "关注");
        // Assigning inside the list builder stores the exact instance placed in the pager, not a
        // second copy.
        List<Fragment> fragmentList = Lists.newArrayList(questionPresenter = new RecommendFragment(),
                new NearbyFragment(),
                new FollowFragment());
        CommonFragmentPagerAdapter fragmentPagerAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page alive: from tab 0 the other two are
        // within two positions, so switching tabs destroys none of them.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    @Override
    public Object getLayoutId() {
        return R.layout.fragment_circle_layout;
    }

    @Override
    protected void loadData() {
        // Only logs; this container fetches nothing itself.
        AppLogger.logInfo("onLazyLoad:" + this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The bound views are null before binding and after unbind, so the call is ignored then.
        if (viewPager == null) {
            return;
        }
        if (!hidden) {
            // Auto-play is switched only when tab 0 is current; other tabs leave it untouched.
            if (viewPager.getCurrentItem() == 0) {
                questionPresenter.setAutoPlayEnabled(false);
            }
        } else {
            if (viewPager.getCurrentItem() == 0) {
                questionPresenter.setAutoPlayEnabled(true);
            }
        }
    }

}
