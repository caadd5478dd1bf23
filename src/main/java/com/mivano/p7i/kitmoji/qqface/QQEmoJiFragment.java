/*
 * Builds a paged emoji panel. onCreateView inflates the layout, then initPages splits the keys of
 * SmileyRegistry.getSmileyMap(1) into pages of twenty, each shown as a seven-column GridView sized
 * from the screen width. The pages go to an EmotionPagerAdapter, which replaces the fragment
 * adapter set on the pager just before. A MagicIndicator navigator is then built with the page
 * count and bound to the pager. Taps on grid items are handled by the click listener that
 * EmojiInputController builds for pageType.
 */
package com.mivano.p7i.kitmoji.qqface;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.mivano.p7i.R;
import adapter.EmojiGridAdapter;
import com.mivano.p7i.kitmoji.adapter.EmotionPagerAdapter;
import com.mivano.databinding.reply.kitmoji.utils.EmojiInputController;
import com.mivano.p7i.common.utils.SmileyRegistry;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.g.c.a;

public class QQEmoJiFragment extends Fragment {

    private EmotionPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private EmojiFragmentAdapter fragmentAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private MagicIndicator indicator;

    /**
     * Type code handed to each grid's adapter and click listener; initPages reads keys with a
     * literal 1, so changing this field alone does not change which keys are listed.
     */
    private int pageType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout_ attributes are not applied
        // here.
        View view = inflater.inflate(R.layout.fragment_qq_emoji, null);
        viewPager = view.findViewById(R.id.view_pager);
        indicator = view.findViewById(R.id.indicator);
        fragmentAdapter = new EmojiFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        initPages();
        return view;
    }

    /**
     * Called at the end of initPages with the number of pages; the listener given to the navigator
     * moves the pager to the position it receives, and ViewPagerHelper.bind makes the indicator
     * follow page changes.
     */
    private void initIndicator(int size) {

        a commonNavigator =
                new a(getContext());
        commonNavigator.b(size);
        commonNavigator.a(Color.RED);
        commonNavigator.a(new a.a_2() {

            @Override
            public void a(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        indicator.a(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initPages() {
        int panelWidth = ScreenUtils.getScreenWidth();
        int pSpacing = getResources().getDimensionPixelSize(R.dimen.emoji_panel_item_spacing);
        // Vertical gaps for three rows: top and bottom padding (2 * pSpacing) plus two row gaps of
        // 2 * pSpacing each, so 6 * pSpacing in total.
        int lineSpacing = pSpacing * 6;
        // Seven columns share the width left after eight gaps: padding on both sides plus six
        // horizontal spacings. For example, width 1080 and spacing 12 give (1080 - 96) / 7 = 140
        // after integer division.
        int itemSize = (panelWidth - pSpacing * 8) / 7;
        // Three item rows plus their gaps; with the numbers above, 140 * 3 + 72 = 492 px.
        int panelHeight = itemSize * 3 + lineSpacing;

        List<GridView> views = new ArrayList<GridView>();
        List<String> currentPageEmo = new ArrayList<String>();

        // Keys are taken in the map's iteration order. Every 20 keys close a page and start a
        // fresh list, which the new grid keeps as its data. Twenty items in seven columns fill
        // three rows (7, 7, 6), which matches panelHeight.
        for (String key : SmileyRegistry.getSmileyMap(1).keySet()) {
            currentPageEmo.add(key);
            if (currentPageEmo.size() == 20) {
                GridView gv = createGridView(currentPageEmo, panelWidth, pSpacing,
                                             itemSize, panelHeight);
                views.add(gv);
                currentPageEmo = new ArrayList<String>();
            }
        }
        // 最后不满20个的
        if (currentPageEmo.size() > 0) {
            // For example, 45 keys give two full pages plus this third page of 5; an exact
            // multiple of 20 adds no extra page.
            views.add(createGridView(currentPageEmo, panelWidth, pSpacing,
                                     itemSize, panelHeight));
        }

        pagerAdapter = new EmotionPagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(panelWidth,
                                                                              panelHeight);
        // The pager is sized to exactly one grid page, so every grid fits it without scrolling.
        viewPager.setLayoutParams(pagerParams);
        initIndicator(views.size());
    }

    /**
     * 创建最底下的gridview
     */
    private GridView createGridView(
            List<String> keys, int panelWidth, int pSpacing, int itemSize,
            int panelHeight) {
        // The padding and spacing set below must match the gaps counted into itemSize and
        // panelHeight in initPages; otherwise the third row is cut off or the columns overflow.
        GridView gv = new GridView(getActivity());
        // A transparent selector hides the default press highlight on items.
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(pSpacing, pSpacing, pSpacing, pSpacing);
        gv.setHorizontalSpacing(pSpacing);
        gv.setVerticalSpacing(2 * pSpacing);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(panelWidth, panelHeight);
        gv.setLayoutParams(params);
        gv.setAdapter(new EmojiGridAdapter(getActivity(), keys, itemSize, pageType));
        // The listener comes from the EmojiInputController instance obtained for the activity and
        // built for pageType, so emoji taps are handled there rather than in this fragment.
        gv.setOnItemClickListener(EmojiInputController.getInstance(getActivity()).createItemClickListener(pageType));

        return gv;
    }

    /**
     * Serves fragments from the fragments list by position.
     */
    private class EmojiFragmentAdapter extends FragmentPagerAdapter {

        public EmojiFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}
