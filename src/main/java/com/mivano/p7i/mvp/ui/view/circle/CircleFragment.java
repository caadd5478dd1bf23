/*
 * Builds a two-page screen: a view pager holding NearByFragment and MyFeedFragment, with a tab
 * strip above it. initView creates the pager adapter from paired title and fragment lists, then a
 * navigator, and attaches the navigator to the indicator view. The navigator gets an anonymous
 * object whose a() returns the tab count, whose a(Context, int) builds the title view for index i,
 * and whose a(Context) builds the line indicator. ViewPagerHelper then links the indicator to the
 * pager so the two stay in step.
 */
package com.mivano.p7i.mvp.ui.view.circle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.mivano.p7i.R;
import com.mivano.p7i.bottombar.BottomItemFragment;
import com.mivano.p7i.common.utils.log.L;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.P7IFragment;
import com.mivano.p7i.mvp.ui.adapter.fragment.CommonFragmentPagerAdapter;
import com.mivano.p7i.ninegrid.NineGridImageLoader;
import com.mivano.p7i.ninegrid.round.RoundNineGridView;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.g.d.b.c_2;
import net.lucode.hackware.magicindicator.g.d.c.b;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CircleFragment extends BottomItemFragment {

  @BindView(R.id.viewPager)
  ViewPager viewPager;

  @BindView(R.id.indicator)
  MagicIndicator indicator;

  @Override
  public int notchViewId() {
    return R.id.notchView;
  }

  @Override
  public Object getLayoutId() {
    return R.layout.fragment_circle_layout;
  }

  @Override
  public void initEvent(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    // The image loader is set through a static method, before the child pages are created.
    RoundNineGridView.setImageLoader(new NineGridImageLoader());

    // Titles are matched to fragments by index, so this list and the fragment list must keep the
    // same length and order.
    List<String> titles = Lists.newArrayList("附近", "关注");

    ArrayList<P7IFragment> fragments = Lists.newArrayList(new NearByFragment(), new MyFeedFragment());

    viewPager.setAdapter(new CommonFragmentPagerAdapter<>(getChildFragmentManager(), titles, fragments));

    net.lucode.hackware.magicindicator.g.d.a navigator = new net.lucode.hackware.magicindicator.g.d.a(getContext());

    navigator.a(true);

    navigator.a(new net.lucode.hackware.magicindicator.g.d.b.a() {
      @Override
      public int a() {

        // The tab count comes from titles, not fragments, which is why the two lists must stay the
        // same size.
        return titles.size();
      }

      @Override
      public net.lucode.hackware.magicindicator.g.d.b.d_2 a(Context context, int i) {
        net.lucode.hackware.magicindicator.g.d.e.e_2 titleView = new net.lucode.hackware.magicindicator.g.d.e.e_2(context);
        titleView.setText(titles.get(i));
        titleView.setTextSize(15.0F);
        titleView.a(ColorUtils.getColor(R.color.text_color_black_2));
        titleView.b(ColorUtils.getColor(R.color.colorPrimary));
        // Each title view captures its own index i, so tapping it jumps the pager straight to that
        // page.
        titleView.setOnClickListener(view -> {
          viewPager.setCurrentItem(i);
        });

        return titleView;
      }

      @Override
      public c_2 a(Context context) {
        b lineIndicator = new b(context);
        lineIndicator.a(2);
        lineIndicator.a((float) ConvertUtils.dp2px(6.0F));

        lineIndicator.b(ConvertUtils.dp2px(54.0F));
        lineIndicator.d(10.0F);
        lineIndicator.c(ConvertUtils.dp2px(6.0F));

        lineIndicator.b(new AccelerateInterpolator());
        lineIndicator.a(new DecelerateInterpolator(2.0f));

        lineIndicator.a(new Integer[]{
            ColorUtils.getColor(R.color.colorPrimary)
        });

        return lineIndicator;
      }
    });

    indicator.a(navigator);

    // Feeds the pager's scroll and page changes to the indicator, so the tab highlight follows
    // swipes as well as taps.
    ViewPagerHelper.bind(indicator, viewPager);

    // With only two pages, a limit of 2 keeps both pages attached while the user switches between
    // them.
    viewPager.setOffscreenPageLimit(2);
  }

  @Override
  protected void loadData() {

    // This fragment fetches nothing itself; each child page has its own loadData.
    L.i("onLazyLoad:" + this);
  }

  @Override
  protected void injectComponent(ActivityComponent activityComponent) {

  }
}
