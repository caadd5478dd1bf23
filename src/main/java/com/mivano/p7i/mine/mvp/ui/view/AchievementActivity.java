/*
 * Screen at the router path below that shows two tabs of achievements for one user, using a
 * ViewPager linked to a TabLayout. The ARouter injector fills userId from the intent, and it is
 * passed to both tab fragments when the views are set up.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.common.fragment.BaseFragment;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.R2;

import java.util.ArrayList;

@Route(path = "/module_mine/AchievementActivity")
public class AchievementActivity extends SimpleActivity {

    @Autowired
    public long userId;

    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.toolBar)
    MaterialToolbar toolBar;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return MineResources.layout.activity_achievement_layout;
    }

    @Override
    public void loadData() {
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public void setupViews() {
        // Titles and fragments are matched by position, so both lists must keep the same length
        // and order. userId is read here, so it must already hold the injected value by the time
        // setupViews runs.
        ArrayList<String> stringList = Lists.newArrayList("地域成就", "其他成就");
        ArrayList<BaseFragment> baseFragments = Lists.newArrayList(new GeoAchievementFragment(userId), new AchievementFragment(userId));

        viewPager.setAdapter(new CommonFragmentPagerAdapter<>(getSupportFragmentManager(), stringList, baseFragments));

        tabLayout.setupWithViewPager(viewPager);
    }
}
