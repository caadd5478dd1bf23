/*
 * Shows a full-width bottom popup with a blurred background and two five-column grids: share
 * channels from ShareChannelAdapter and operations from ReportMenuAdapter. Seven ReportItem
 * objects, for positions 0 to 6, are made once. The operations grid shows only the ones held in
 * selectedItems, because that adapter is given this same list object. Each
 * setItemPositionNSelected method sets the item's selected flag, adds it to the list or removes it
 * from the list without making duplicates, and redraws the grid. The toolbar's back button and the
 * quit button both dismiss the popup.
 */
package com.mivano.p7i.detail.mvp.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.mivano.p7i.detail.R;
import com.mivano.databinding.detail.mvp.view.popup.adapter.ReportMenuAdapter;
import com.mivano.databinding.detail.mvp.view.popup.adapter.ShareChannelAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 分享弹窗
 * <p>
 * 继承自 {@link BasePopupWindow}
 */
public class SharePopup extends BasePopupWindow {

    /**
     * 分享目标适配器
     */
    private ShareChannelAdapter shareTargetAdapter = new ShareChannelAdapter();

    /**
     * 分享操作适配器
     */
    private ReportMenuAdapter shareOpAdapter = new ReportMenuAdapter();

    /**
     * 选项0
     */
    private ReportMenuAdapter.ReportItem itemPosition0 = new ReportMenuAdapter.ReportItem(0);

    /**
     * 选项1
     */
    private ReportMenuAdapter.ReportItem itemPosition1 = new ReportMenuAdapter.ReportItem(1);

    /**
     * 选项2
     */
    private ReportMenuAdapter.ReportItem itemPosition2 = new ReportMenuAdapter.ReportItem(2);

    /**
     * 选项3
     */
    private ReportMenuAdapter.ReportItem itemPosition3 = new ReportMenuAdapter.ReportItem(3);

    /**
     * 选项4
     */
    private ReportMenuAdapter.ReportItem itemPosition4 = new ReportMenuAdapter.ReportItem(4);

    /**
     * 选项5
     */
    private ReportMenuAdapter.ReportItem itemPosition5 = new ReportMenuAdapter.ReportItem(5);

    /**
     * 选项6
     */
    private ReportMenuAdapter.ReportItem itemPosition6 = new ReportMenuAdapter.ReportItem(6);

    /**
     * 已选择的选项列表
     */
    private List<ReportMenuAdapter.ReportItem> selectedItems = new ArrayList<>();

    /**
     * 工具栏
     */
    private MaterialToolbar toolbar;
    /**
     * 分享目标列表
     */
    private RecyclerView shareList;
    /**
     * 操作选项列表
     */
    private RecyclerView opList;
    /**
     * 退出按钮
     */
    private MaterialButton quitButton;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public SharePopup(Context context) {
        super(context);
        // The content view must be set before the findViewById calls below.
        setContentView(R.layout.popup_share_layout);
        setBlurBackgroundEnable(true);
        // 从底部弹出
        setPopupGravity(Gravity.BOTTOM);
        // 全屏宽度
        setWidth(ScreenUtils.getScreenWidth());
        // 动画
        setShowAnimation(createSlideAnimation(1f, 0f));
        // Showing slides from 1f to 0f and dismissing slides from 0f to 1f, so the popup leaves
        // along the same path it came in by.
        setDismissAnimation(createSlideAnimation(0f, 1f));

        // Each view is cast because findViewById returns a plain View here.
        toolbar = (MaterialToolbar) findViewById(R.id.toolBar);
        shareList = (RecyclerView) findViewById(R.id.rv_share);
        opList = (RecyclerView) findViewById(R.id.rv_op);
        quitButton = (MaterialButton) findViewById(R.id.btn_quit);

        // Both grids use five columns. With all seven operations selected, the grid has two rows,
        // five items then two.
        shareList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        opList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The operations adapter is empty until setNewInstance below gives it selectedItems.
        opList.setAdapter(shareOpAdapter);
        shareList.setAdapter(shareTargetAdapter);

        toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener(){
            @Override
            public void onDebouncingClick(View v) {
                SharePopup.this.dismiss();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {}
                return false;
            }
        });

        // The setters below change this same list object and never reassign it, then call
        // notifyDataSetChanged (setNewInstance keeps the list itself; setList would copy it).
        shareOpAdapter.setNewInstance(selectedItems);

        // Does the same as the toolbar's back button.
        quitButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
               SharePopup.this.dismiss();
            }
        });
    }

    /**
     * 创建滑动动画
     *
     * @param fromY 起始Y坐标
     * @param toY   结束Y坐标
     * @return 动画对象
     */
    private Animation createSlideAnimation(float fromY, float toY) {
        // With RELATIVE_TO_SELF, 1f means one full popup height. Going from 1f to 0f moves the
        // popup up from one height below its place into its place. Going from 0f to 1f moves it
        // back down.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        // Each slide takes 250 ms and slows down as it ends.
        animation.setDuration(250);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }


    /**
     * 设置选项1的选中状态
     *
     * @param selected 是否选中
     */
    public void setItemPosition1Selected(boolean selected) {
        // The contains check keeps each item in the list at most once. The grid shows items in the
        // order they were selected, not by position. For example, selecting 1, then 5, then 1
        // again gives [1, 5], and then deselecting 1 gives [5].
        itemPosition1.setSelected(selected);
        if (selected) {
            if (!selectedItems.contains(itemPosition1)) {
                selectedItems.add(itemPosition1);
            }
        } else if (selectedItems.contains(itemPosition1)) {
            selectedItems.remove(itemPosition1);
        }
        // The whole grid is redrawn after every call, even when the list did not change.
        shareOpAdapter.notifyDataSetChanged();
    }

    /**
     * 设置选项5的选中状态
     *
     * @param selected 是否选中
     */
    public void setItemPosition5Selected(boolean selected) {
        // Same steps as for position 1, applied to the item at position 5.
        itemPosition5.setSelected(selected);
        if (selected) {
            if (!selectedItems.contains(itemPosition5)) {
                selectedItems.add(itemPosition5);
            }
        } else if (selectedItems.contains(itemPosition5)) {
            selectedItems.remove(itemPosition5);
        }
        shareOpAdapter.notifyDataSetChanged();
    }

    /**
     * 设置选项4的选中状态
     *
     * @param selected 是否选中
     */
    public void setItemPosition4Selected(boolean selected) {
        // Same steps as for position 1, applied to the item at position 4.
        itemPosition4.setSelected(selected);
        if (selected) {
            if (!selectedItems.contains(itemPosition4)) {
                selectedItems.add(itemPosition4);
            }
        } else if (selectedItems.contains(itemPosition4)) {
            selectedItems.remove(itemPosition4);
        }
        shareOpAdapter.notifyDataSetChanged();
    }

    /**
     * 设置选项3的选中状态
     *
     * @param selected 是否选中
     */
    public void setItemPosition3Selected(boolean selected) {
        // Same steps as for position 1, applied to the item at position 3.
        itemPosition3.setSelected(selected);
        if (selected) {
            if (!selectedItems.contains(itemPosition3)) {
                selectedItems.add(itemPosition3);
            }
        } else if (selectedItems.contains(itemPosition3)) {
            selectedItems.remove(itemPosition3);
        }
        shareOpAdapter.notifyDataSetChanged();
    }

    /**
     * 设置选项2的选中状态
     *
     * @param selected 是否选中
     */
    public void setItemPosition2Selected(boolean selected) {
        // Same steps as for position 1, applied to the item at position 2.
        itemPosition2.setSelected(selected);
        if (selected) {
            if (!selectedItems.contains(itemPosition2)) {
                selectedItems.add(itemPosition2);
            }
        } else if (selectedItems.contains(itemPosition2)) {
            selectedItems.remove(itemPosition2);
        }
        shareOpAdapter.notifyDataSetChanged();
    }

    /**
     * 设置选项6的选中状态
     *
     * @param selected 是否选中
     */
    public void setItemPosition6Selected(boolean selected) {
        // Same steps as for position 1, applied to the item at position 6.
        itemPosition6.setSelected(selected);
        if (selected) {
            if (!selectedItems.contains(itemPosition6)) {
                selectedItems.add(itemPosition6);
            }
        } else if (selectedItems.contains(itemPosition6)) {
            selectedItems.remove(itemPosition6);
        }
        shareOpAdapter.notifyDataSetChanged();
    }

    /**
     * 设置选项0的选中状态
     *
     * @param selected 是否选中
     */
    public void setItemPosition0Selected(boolean selected) {
        // Same steps as for position 1, applied to the item at position 0. Selecting it after
        // others puts it at the end of the grid, not the front.
        itemPosition0.setSelected(selected);
        if (selected) {
            if (!selectedItems.contains(itemPosition0)) {
                selectedItems.add(itemPosition0);
            }
        } else if (selectedItems.contains(itemPosition0)) {
            selectedItems.remove(itemPosition0);
        }
        shareOpAdapter.notifyDataSetChanged();
    }

    /**
     * 获取分享操作适配器
     *
     * @return 分享操作适配器实例
     */
    public ReportMenuAdapter getShareOpAdapter() {
        // Returns the adapter the popup's grid is using, so any change made through it shows in
        // the popup.
        return shareOpAdapter;
    }

    /**
     * 获取分享目标适配器
     *
     * @return 分享目标适配器实例
     */
    public ShareChannelAdapter getShareTargetAdapter() {
        // Returns the adapter the share grid is using, so items set through it show in the popup.
        return shareTargetAdapter;
    }

    /** QuestionDetailActivity's name for {@link #getShareTargetAdapter()}: the share channels. */
    public ShareChannelAdapter getShareAdapter() {
        return getShareTargetAdapter();
    }

    /** QuestionDetailActivity's name for {@link #getShareOpAdapter()}: the operation menu. */
    public ReportMenuAdapter getMenuAdapter() {
        return getShareOpAdapter();
    }
}
