/*
 * Builds one smiley set as pages of 7-column grids in a ViewPager, with a circle indicator that
 * shows and selects the page. onCreateView inflates the layout, then initPages sizes each cell
 * from the screen width. It splits the keys of SmileyRegistry.getSmileyMap(1) into pages of 20 and
 * builds one GridView per page through createEmojiGrid. Those grids go to an EmotionPagerAdapter
 * that replaces the adapter set just before. setupIndicator then draws one circle per page. Each
 * grid's item clicks go to a listener made by EmojiInputController.
 */
package com.mivano.p7i.reply.kitmoji.qqface;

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
import com.mivano.p7i.common.utils.SmileyRegistry;
import com.mivano.p7i.reply.R;
import com.mivano.databinding.reply.kitmoji.utils.EmojiInputController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import adapter.EmojiGridAdapter;
import com.mivano.p7i.kitmoji.adapter.EmotionPagerAdapter;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class QqFaceFragment extends Fragment {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private MagicIndicator indicator;
    private QqFacePagerAdapter pagerAdapter;
    private EmotionPagerAdapter gridPagerAdapter;

    /**
     * Passed to each grid's adapter and click listener. initPages looks up the smiley map with its
     * own literal 1 rather than this field.
     */
    private int emojiType = 1;

    private GridView createEmojiGrid(List<String> emojiGroup, int pageWidth, int gridSpacing, int itemWidth, int gridViewHeight) {
        GridView gridView = new GridView(getActivity());
        gridView.setSelector(android.R.color.transparent);
        // This must match columns in initPages, which sized itemWidth for 7 columns.
        gridView.setNumColumns(7);
        gridView.setPadding(gridSpacing, gridSpacing, gridSpacing, gridSpacing);
        gridView.setHorizontalSpacing(gridSpacing);
        // The doubled vertical gap is what gridViewHeight in initPages allows for.
        gridView.setVerticalSpacing(gridSpacing * 2);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(pageWidth, gridViewHeight));
        EmojiGridAdapter adapter = new EmojiGridAdapter(getActivity(), emojiGroup, itemWidth, emojiType);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(EmojiInputController.getInstance(getActivity()).createItemClickListener(emojiType));

        return gridView;
    }

    private void setupIndicator(int count) {
        CircleNavigator navigator = new CircleNavigator(getContext());
        navigator.u(count);
        navigator.t(Color.RED);
        navigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping a circle jumps straight to that page.
                viewPager.setCurrentItem(position);
            }
        });
        indicator.setNavigator(navigator);
        // bind makes the indicator's selected circle follow page swipes, while the click listener
        // above works the other way.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private void initPages() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int gridSpacing = getResources().getDimensionPixelSize(R.dimen.emoji_panel_item_spacing);
        int rows = 3;
        int columns = 7;
        // Seven cells share the width left after eight gaps. For example, a screen 1080 wide with
        // spacing 10 gives (1080 - 80) / 7 = 142, and integer division drops the remainder.
        int itemWidth = (screenWidth - gridSpacing * (columns + 1)) / columns;
        // rows plus the doubled vertical spacing between them and the top/bottom padding
        int gridViewHeight = itemWidth * rows + gridSpacing * rows * 2;
        List<GridView> gridViewList = new ArrayList<>();
        List<String> itemList = new ArrayList<>();

        // Pages follow the key set's iteration order.
        Set<String> emojiStrings = SmileyRegistry.getSmileyMap(1).keySet();
        for(String emojiString: emojiStrings) {
            itemList.add(emojiString);
            // Each page holds rows * columns - 1 = 20 emoji, so one of the 21 cells stays empty.
            // For example, 45 keys give pages of 20, 20 and 5. A fresh list is started after each
            // page so that every grid keeps its own items.
            if(itemList.size() == rows * columns - 1) {
                gridViewList.add(createEmojiGrid(itemList, screenWidth, gridSpacing, itemWidth, gridViewHeight));
                itemList = new ArrayList<>();
            }
        }

        // This adds the last, partial page. When the count is a multiple of 20 no empty page is
        // added, and with no keys the pager and indicator get zero pages.
        if(itemList.size() > 0) {
            gridViewList.add(createEmojiGrid(itemList, screenWidth, gridSpacing, itemWidth, gridViewHeight));
        }
        gridPagerAdapter = new EmotionPagerAdapter(gridViewList);
        viewPager.setAdapter(gridPagerAdapter);


        // Fixes the pager at the full screen width and the height of one grid.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, gridViewHeight);
        viewPager.setLayoutParams(layoutParams);

        // One circle per grid page.
        setupIndicator(gridViewList.size());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the layout params set on the XML root.
        View view = inflater.inflate(R.layout.fragment_qq_emoji, null);
        viewPager = view.findViewById(R.id.view_pager);
        indicator = view.findViewById(R.id.indicator);
        // This adapter wraps the fragments list, which nothing fills, so it shows no pages.
        // initPages replaces it straight away.
        pagerAdapter = new QqFacePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        initPages();
        return view;
    }

    /**
     * getItem and getCount read the outer fragments list, which stays empty, so this adapter
     * reports zero pages.
     */
    private class QqFacePagerAdapter extends FragmentPagerAdapter {
        public QqFacePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
