/*
 * Bottom popup with three instruction rows, an agreement check box and a confirm button, all built
 * in the constructor. Tapping the first row copies fixed text to the clipboard. Confirm stores a
 * preference flag when the box is checked and then calls the listener from setConfirmListener.
 * That listener must be set before the button is pressed, or the call throws.
 */
package com.mivano.p7i.publish.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.mivano.laoyoutiao.ClipboardHelper;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.SlideAnimationUtils;
import com.mivano.p7i.publish.ResourceIds;

import razerdp.basepopup.BasePopupWindow;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class AnswerScannerPopup extends BasePopupWindow {

    private QMUIGroupListView groupListView;
    private MaterialButton confirmButton;
    private MaterialToolbar toolbar;
    private MaterialCheckBox agreeCheckBox;

    public AnswerScannerPopup(Context context) {
        super(context);
        setContentView(ResourceIds.layout.popup_answer_scanner_layout);
        setBlurBackgroundEnable(true);
        setWidth(ScreenUtils.getScreenWidth());
        setPopupGravity(Gravity.BOTTOM);
        setShowAnimation(SlideAnimationUtils.createSlideAnimation(1f, 0f));
        setDismissAnimation(SlideAnimationUtils.createSlideAnimation(0f, 1f));
        groupListView = findViewById(ResourceIds.id.groupListView0);
        toolbar = findViewById(ResourceIds.id.toolBar);
        confirmButton = findViewById(ResourceIds.id.confirm);
        agreeCheckBox = findViewById(ResourceIds.id.checkBox);
        copyItem = groupListView.createItemView(null, "1.电脑打开网页scan.answers.example", "点击可复制", 0, 0, -2);
        // The tag marks this as the copy row; the shared click listener checks it before copying.
        copyItem.setTag("copy");
        editItem = groupListView.createItemView(null, "2.扫描二维码编辑回答", "", 0, 0, -2);
        scanItem = groupListView.createItemView(null, "3.使用app扫描pc端二维码可快速进入编辑模式", "无需登陆，编辑完成后直接提交", 0, 0, -2);
        View.OnClickListener copyOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the row tagged "copy" copies and shows a short toast. The other two rows
                // are added with no listener.
                if (v.getTag().equals("copy")) {
                    ClipboardHelper.copyText("scan.answers.example");
                    ToastUtils.showShort("复制成功");
                }
            }
        };
        // 12dp converted to pixels for this display. It becomes each row's top and bottom padding,
        // while left and right padding stay as they were.
        int editTextPadding = QMUIDisplayHelper.dp2px(getContext(), 12);
        copyItem.setPadding(copyItem.getPaddingLeft(), editTextPadding, copyItem.getPaddingRight(), editTextPadding);
        editItem.setPadding(editItem.getPaddingLeft(), editTextPadding, editItem.getPaddingRight(), editTextPadding);
        scanItem.setPadding(scanItem.getPaddingLeft(), editTextPadding, scanItem.getPaddingRight(), editTextPadding);
        QMUIGroupListView.newSection(getContext())
                .addItemView(copyItem, copyOnClickListener)
                .addItemView(editItem, null)
                .addItemView(scanItem, null)
                .addTo(groupListView);
        // Debounced, so rapid repeated taps do not fire confirm again.
        confirmButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The flag is stored under the enum constant's name and is only ever set to true
                // here. An unchecked box leaves any earlier value alone. The listener is called
                // either way, and the popup is not dismissed by this handler.
                if (agreeCheckBox.isChecked()) {
                    SPStaticUtils.put(SharedPrefKey.HAS_READ_RECEIVE_QUESTION_RULE.name(), true);
                }
                confirmListener.onConfirm();
            }
        });
        toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                dismiss();
            }
        });
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Null until setConfirmListener is called.
     */
    private OnConfirmListener confirmListener;
    private QMUICommonListItemView copyItem;
    private QMUICommonListItemView editItem;
    private QMUICommonListItemView scanItem;

    public interface OnConfirmListener {
        void onConfirm();
    }
}
