/*
 * Shows a full-width bottom popup with a blurred background, listing three task rules in one
 * QMUIGroupListView section above a checkbox and a confirm button. Pressing confirm saves a flag
 * under the name of HAS_READ_RECEIVE_QUESTION_RULE through SPStaticUtils, but only when the box is
 * checked. It then calls the confirm listener either way. The listener is called directly, so
 * setConfirmListener must have been called before the button can be pressed. The toolbar's back
 * button only dismisses the popup.
 */
package com.mivano.p7i.detail.mvp.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.SlideAnimationUtils;
import com.mivano.p7i.detail.R;

import razerdp.basepopup.BasePopupWindow;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 任务接受规则弹窗
 * <p>
 * 展示任务接受规则，勾选后确认将记录已阅读
 * </p>
 * 继承自 {@link BasePopupWindow}
 * <p>
 * 弹窗内容：
 * <ul>
 *   <li>任务接受规则说明</li>
 *   <li>确认按钮</li>
 *   <li>关闭按钮</li>
 * </ul>
 * </p>
 */
public class ReceiveRulePopup extends BasePopupWindow {
    /**
     * 分组列表视图
     */
    private QMUIGroupListView ruleListView;
    /**
     * 工具栏
     */
    private MaterialToolbar toolbar;
    /**
     * 确认按钮
     */
    private MaterialButton confirmButton;
    /**
     * 已阅读复选框
     */
    private MaterialCheckBox checkBox;
    /**
     * 规则条目
     */
    private QMUICommonListItemView readRuleItem;
    /**
     * These two fields and readRuleItem are built once in the constructor and added to the section
     * in the order read, quick, single.
     */
    private QMUICommonListItemView quickRuleItem;
    private QMUICommonListItemView singleOrderItem;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public ReceiveRulePopup(Context context) {
        // The content view must be set before the findViewById calls below can find anything.
        super(context);

        setContentView(R.layout.popup_receive_rule_layout);
        setBlurBackgroundEnable(true);
        setWidth(ScreenUtils.getScreenWidth());
        setPopupGravity(Gravity.BOTTOM);
        // The show and dismiss animations use mirrored arguments, one from 1f to 0f and the other
        // from 0f to 1f.
        setShowAnimation(SlideAnimationUtils.createSlideAnimation(1f, 0f));
        setDismissAnimation(SlideAnimationUtils.createSlideAnimation(0f, 1f));

        // Each view is cast because findViewById returns a plain View here.
        ruleListView = (QMUIGroupListView) findViewById(R.id.groupListView0);
        toolbar = (MaterialToolbar) findViewById(R.id.toolBar);
        confirmButton = (MaterialButton) findViewById(R.id.confirm);
        checkBox = (MaterialCheckBox) findViewById(R.id.checkBox);

        // All three items are created with the same arguments except for their title and detail
        // text.
        this.readRuleItem = ruleListView.createItemView(null, "诚实守信原则",
                "若中途取消任务，将会扣除您10点人气值",
                0, 0, -2);

        this.quickRuleItem = ruleListView.createItemView(null, "快速高效原则",
                "若超过30分钟未回答，则提问者可以无条件取消任务",
                0, 0, -2);

        this.singleOrderItem = ruleListView.createItemView(null, "一人一单原则",
                "接单后到回答问题之前，将不可再接受其他任务",
                0, 0, -2);

        // 12 dp is converted to pixels for the top and bottom padding, while the left and right
        // padding stay as they were. At a density of 3, that gives 36 px above and below each
        // item.
        int size = QMUIDisplayHelper.dp2px(getContext(), 12);
        readRuleItem.setPadding(readRuleItem.getPaddingLeft(), size, this.readRuleItem.getPaddingRight(), size);
        quickRuleItem.setPadding(quickRuleItem.getPaddingLeft(), size, this.quickRuleItem.getPaddingRight(), size);
        singleOrderItem.setPadding(singleOrderItem.getPaddingLeft(), size, this.singleOrderItem.getPaddingRight(), size);

        // The items are added with null click listeners, so the section shows them in order
        // without handling taps on them.
        QMUIGroupListView.newSection(getContext()).setTitle("任务接受规则")
                .setDescription("接单之前，请阅读好关键的规则")
                .addItemView(this.readRuleItem, null)
                .addItemView(this.quickRuleItem, null)
                .addItemView(this.singleOrderItem, null)
                .addTo(ruleListView);

        // 确认阅读文字说明
        confirmButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // An unchecked box writes nothing, so a true saved earlier stays, and false is
                // never written.
                if (checkBox.isChecked()) {
                    SPStaticUtils.put(SharedPrefKey.HAS_READ_RECEIVE_QUESTION_RULE.name(), true);
                }
                // The popup is not dismissed here, so closing it after confirm is up to the
                // listener.
                confirmListener.onConfirm();
            }
        });

        toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The outer class name is needed because this code runs inside an anonymous
                // listener.
                ReceiveRulePopup.this.dismiss();
            }
        });
    }

    /**
     * 设置确认监听器
     *
     * @param confirmListener 确认监听器实例
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        // Replaces any listener set before.
        this.confirmListener = confirmListener;
    }

    /**
     * 确认监听器接口
     * <p>
     * 当用户点击确认按钮后触发
     */
    public interface ConfirmListener {
        /**
         * 确认回调
         */
        void onConfirm();
    }

    /**
     * 确认监听器实例
     */
    private ConfirmListener confirmListener;

}
