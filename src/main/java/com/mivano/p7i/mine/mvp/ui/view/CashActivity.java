/*
 * Lets the user withdraw part of their balance to a payout account. Setup wires a refresh layout
 * whose refresh asks the presenter for the account. showBalance then writes the returned totals
 * into a list item and the input's helper text, and stores the withdrawable cash as the cap for
 * typed amounts. A text watcher keeps the amount field to two decimals, allows no leading zeros
 * and no more than that cap, and enables the cash button only for amounts the validator accepts.
 * Pressing the button runs a chain of dialogs that ends in presenter.withdraw, whose outcome comes
 * back through onWithdrawSuccess or onWithdrawFailed.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import app.listener.StateListener;
import app.mvp.contract.CashContract;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mivano.laoyoutiao.ValidatorUtils;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.R2;
import com.mivano.p7i.mine.mvp.presenter.WithdrawPresenter;

import java.math.BigDecimal;
import com.blankj.utilcode.util.ActivityUtils;

public class CashActivity extends PresenterActivity<WithdrawPresenter> implements CashContract.CashView {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.groupListView)
    QMUIGroupListView groupListView;


    @BindView(R2.id.et_layout)
    TextInputLayout et_layout;
    @BindView(R2.id.et)
    TextInputEditText et;
    @BindView(R2.id.btn_cash)
    MaterialButton btn_cash;
    /**
     * Balance row created in setupViews; showBalance writes into it, so setupViews must run before
     * any balance arrives.
     */
    private QMUICommonListItemView selectedGroupItem;
    /**
     * Upper bound enforced by the text watcher; until showBalance sets it, any typed amount above
     * 0 is replaced by "0.0".
     */
    private float cashBalance = 0;

    @OnClick({R2.id.btn_cash})
    public void onViewClicked(View view) {
        if (view.getId() == MineResources.id.btn_cash) {
            String phoneNum = SPStaticUtils.getString(SharedPrefKey.PHONE_NUM.name());
            // Masks the middle four digits of an 11-digit run, e.g. 12345678901 becomes
            // 123****8901; text with no such run is left unchanged.
            String model = phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // Rejects zero or negative amounts before any dialog opens; the field's text must
            // parse as a number here, since new BigDecimal throws otherwise.
            if (new BigDecimal(et.getText().toString()).floatValue() <= 0) {
                showErrorTip("请输入数值大于0的金额");
                return;
            }
            String aliAccount = SPStaticUtils.getString(SharedPrefKey.ALIPAY_ACCOUNT.name());
            String aliName = SPStaticUtils.getString(SharedPrefKey.ALIPAY_NAME.name());
            // Only when both stored payout fields are non-empty is the method dialog skipped,
            // going straight to confirmation with the stored account.
            if (!StringUtils.isEmpty(aliAccount) && !StringUtils.isEmpty(aliName)) {//检查到支付宝账号已存在
                showConfirmDialog(aliAccount);
            } else {
                // Otherwise a method dialog shows the masked phone number; confirming passes that
                // masked number on to the confirmation dialog, while the negative button opens
                // AliPayActivity to bind a new account.
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showConfirmDialog(model);
                    }
                };
                new MyAlertDialog(getContext())
                        .setTitle("转账方式")
                        .setMessage("支付宝-账号:" + model)
                        .setIcon(MineResources.drawable.ic_rmb_24dp)
                        .setPositiveButton("确定", onClickListener)
                        .setNegativeButton("绑定新的支付宝账号", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(CashActivity.this.getContext(), AliPayActivity.class);
                                ActivityUtils.startActivity(intent);
                            }
                        }).show();
            }

        }
    }

    /**
     * 弹出提现确认框
     */
    private void showConfirmDialog(final String model) {
        // The amount in the title and the amount sent on confirm are both read from the field, so
        // they reflect its text at the moment each is read.
        new MyAlertDialog(getContext())
                .setTitle("确定要提现" + et.getText() + "元")
                .setMessage("提现金额将会转到支付宝账号[" + model + "]下")
                .setIcon(MineResources.drawable.ic_rmb_24dp)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both onWithdrawSuccess and onWithdrawFailed dismiss this loading
                        // indicator.
                        showLoading("正在发送提现请求");
                        presenter.withdraw(et.getText().toString());
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    @Override
    public int getLayoutId() {
        return MineResources.layout.activity_cash_layout;
    }


    @Override
    public void loadData() {
        // Triggers the refresh listener, which in turn loads the account balance.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setupViews() {
        refreshLayout.setEnableLoadMore(false);
        selectedGroupItem = groupListView.createItemView("可提现金额");
        selectedGroupItem.setOrientation(QMUICommonListItemView.VERTICAL);
        selectedGroupItem.setTag("ye");
        selectedGroupItem.setImageDrawable(ContextCompat.getDrawable(getContext(), MineResources.drawable.ic_cash));
        // Starts at 0元 until showBalance replaces the text.
        selectedGroupItem.setDetailText(0 + "元");
        // Refresh requests reach presenter.loadAccount through the listener's onInitialize hook,
        // and showBalance finishes the refresh.
        refreshLayout.setOnRefreshListener(new StateListener() {
            @Override
            public void onInitialize(@NonNull RefreshLayout refreshLayout) {
                presenter.loadAccount();
            }
        });
        et_layout.setHelperText("可提现金额:" + 0 + "元");
        refreshLayout.autoRefresh();
        // Stays disabled until the watcher sees an amount the validator accepts.
        btn_cash.setEnabled(false);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cuts more than two decimals, e.g. "12.345": the dot is at 2 and 6-1-2 = 3 > 2,
                // so the text becomes subSequence(0, 5) = "12.34" with the caret at the end;
                // setText re-runs this watcher on the new text.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        et.setText(charSequence);
                        et.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0." with the caret after the dot.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    et.setText(charSequence);
                    et.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0" and the
                // method returns, while "0.5" continues.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        et.setText(charSequence.subSequence(0, 1));
                        et.setSelection(1);
                        return;
                    }
                }
                String s = charSequence.toString();
                // Enablement follows the validator's verdict on the text alone, independent of the
                // balance check below.
                if (ValidatorUtils.isValidAmount(s)) {
                    btn_cash.setEnabled(true);
                } else {
                    btn_cash.setEnabled(false);
                }
                // Amounts above the balance are replaced by the balance's float text, e.g. with
                // 20.5 available, typing 30 leaves "20.5"; an empty field skips this.
                if (!StringUtils.isEmpty(s)) {
                    if (Float.parseFloat(s) > cashBalance) {
                        et.setText(cashBalance + "");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void showBalance(YEEntity entity) {
        // Ends the refresh started by autoRefresh.
        refreshLayout.finishRefresh();
        // The list item shows the money total, while the helper text and the typing cap use the
        // cash total; the two values can differ.
        selectedGroupItem.setDetailText(entity.getMoney() + "元");
        et_layout.setHelperText("可提现金额:" + entity.getCash() + "元");
        cashBalance = Float.valueOf(entity.getCash());
    }

    @Override
    public void onWithdrawSuccess(String message) {
        dismissLoading();
        showTipWithDelay(message, 3, 1500);
    }

    @Override
    public void onWithdrawFailed(String message) {
        dismissLoading();
        DialogInterface.OnClickListener onPositiveButtonClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming clears the amount and refreshes, so the balance and cap are reloaded
                // from the presenter.
                et.setText("");
                refreshLayout.autoRefresh();
            }
        };
        new MyAlertDialog(getContext())
                .setMessage("提现请求发送成功，请耐心等待到账")
                .setIcon(MineResources.drawable.ic_add_24px)
                .setPositiveButton("确定", onPositiveButtonClickListener)
                .setNegativeButton("关闭", null)
                .show();
    }
}
