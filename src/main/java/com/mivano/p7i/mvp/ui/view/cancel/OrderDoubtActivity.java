/*
 * Collects free text questioning an order and submits it. initListeners reads the order id extra.
 * The confirm click, bound through @OnClick, rejects an empty field, asks for confirmation, then
 * sends a SetOrderDoubtForm with the order id and the text to presenter.submitDoubt.
 * showSubmitSuccess then shows a final dialog whose button finishes the activity.
 */
package com.mivano.p7i.mvp.ui.view.cancel;

import android.content.DialogInterface;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.form.set.SetOrderDoubtForm;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.di.ActivityModule;
import app.mvp.contract2.OrderDoubtContract;
import com.mivano.p7i.order.mvp.presenter.OrderDoubtPresenter;

public class OrderDoubtActivity extends MVPBaseActivity<OrderDoubtPresenter> implements OrderDoubtContract.OrderDoubtView {

    @BindView(R.id.et)
    TextInputEditText et;

    /**
     * Read from ORDER_ID_KEY in initListeners with a default of 0, so it is not null once set. The
     * submit handler uses it as it is.
     */
    private Long orderId;

    public static final String ORDER_ID_KEY = "order_id";

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder().activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, getActivityContext()))
                .build().inject(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_doubt_layout;
    }

    @Override
    public void initListeners() {
        orderId = getIntent().getLongExtra(ORDER_ID_KEY, 0L);
    }

    /**
     * Receives clicks wired in the binding class. The switch acts on btn_confirm and ignores any
     * other id.
     */
    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Only a length of 0 blocks submission. Text made only of spaces passes, because
                // it is not trimmed.
                if (et.getText().length() == 0) {
                    showSuccess("字数不能为0");
                    return;
                }
                new MaterialAlertDialogBuilder(getActivityContext())
                        .setMessage("确定提交？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading("提交中...");
                                SetOrderDoubtForm setOrderDoubtForm = new SetOrderDoubtForm();
                                setOrderDoubtForm.setOrderId(orderId);
                                setOrderDoubtForm.setReason(et.getText().toString());
                                presenter.submitDoubt(setOrderDoubtForm);
                            }
                        })
                        .setNegativeButton("再想想", null)
                        .show();
                break;
        }
    }

    /**
     * The dialog's button finishes the activity without calling setResult, so the caller sees the
     * default cancelled result.
     */
    @Override
    public void showSubmitSuccess() {
        new MaterialAlertDialogBuilder(getActivityContext())
                .setTitle("提交完成")
                .setMessage("您的疑问已提交到后台，工作人员会尽快为您解答，请耐心等候")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    @Override
    public void hideLoading() {
        dismissInfoDialog();
    }

    @Override
    public void onLoadError(String message) {

    }
}
