/*
 * Screen for withdrawing money. A pull-to-refresh callback asks the presenter for the balance, and
 * onBalanceLoaded shows it and stores the withdrawable cap in maxCash. A text watcher limits the
 * amount field to at most two decimals, removes leading zeros, caps the value at maxCash, and
 * enables the button only for numeric text. Pressing the button checks that the amount is positive
 * and asks for confirmation showing a masked phone number before the presenter sends the request.
 */
package com.mivano.p7i.mvp.ui.view.money;

import android.content.DialogInterface;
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.f.d_2;
import com.mivano.p7i.R;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.dataobject.net.YEEntity;
import com.mivano.p7i.common.utils.RegexUtils;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import app.mvp.contract.CashContract;
import com.mivano.p7i.logic.presenter.CashPresenter;

import java.math.BigDecimal;

public class CashActivity extends MVPBaseActivity<CashPresenter> implements CashContract.CashView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.groupListView)
    QMUIGroupListView groupListView;
    @BindView(R.id.btn_cash)
    MaterialButton btn_cash;
    @BindView(R.id.et_layout)
    TextInputLayout et_layout;
    @BindView(R.id.et)
    TextInputEditText et;

    private QMUICommonListItemView balanceItem;
    /**
     * Upper bound for the input, set from entity.getCash() on each balance load. It stays 0 until
     * the first load, so any positive entry before then is replaced by "0.0".
     */
    private float maxCash;

    @Override
    public void initData() {
        refreshLayout.j();
    }

    @Override
    public void initListeners() {
        refreshLayout.o(false);

        balanceItem = groupListView.createItemView("可提现金额");
        balanceItem.setOrientation(0);
        balanceItem.setTag("ye");
        balanceItem.setImageDrawable(ContextCompat.getDrawable(getActivityContext(), R.drawable.ic_cash));
        balanceItem.setDetailText("0元");

        // Each time this listener's b callback fires, the balance is fetched again through the
        // presenter, and its reply arrives in onBalanceLoaded.
        refreshLayout.a(new d_2() {
            @Override
            public void b(@NonNull j_2 refreshLayout) {
                presenter.loadBalance();
            }
        });
        et_layout.setHelperText("可提现金额:0元");
        refreshLayout.j();
        // Starts disabled because the field is empty; only the text watcher below turns it on.
        btn_cash.setEnabled(false);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //超过两位小数时截取
                if (s.toString().contains(".")) {
                    // The number of digits after the point is length - 1 - index of the point. For
                    // "12.345" that is 6 - 1 - 2 = 3, so the text is cut at index + 3 to "12.34",
                    // and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et.setText(s);
                        et.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", with the cursor placed after the point at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et.setText(s);
                    et.setSelection(2);
                }
                // Blocks leading zeros. "05" starts with 0 and its second character is not a
                // point, so it is cut back to "0" and the method returns. "0.5" passes through
                // unchanged.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et.setText(s.subSequence(0, 1));
                        et.setSelection(1);
                        return;
                    }
                }

                String text = s.toString();

                if (RegexUtils.isNumber(text)) {
                    btn_cash.setEnabled(true);
                } else {
                    btn_cash.setEnabled(false);
                }

                // Empty text returns here, before parseFloat gets a chance to throw on it.
                if (StringUtils.isEmpty(text)) {
                    return;
                }

                // clamp the input to the withdrawable amount
                if (Float.parseFloat(text) > maxCash) {
                    // With maxCash at 50, typing "80" replaces the text with "50.0", which is the
                    // float's string form. This setText runs the watcher again on the new text.
                    et.setText("" + maxCash);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onBalanceLoaded(YEEntity entity) {
        refreshLayout.c();
        balanceItem.a(entity.getMoney() + "元");
        et_layout.d("可提现金额:" + entity.getCash() + "元");
        // Float.valueOf parses the cash string. The new cap applies on the next edit, not to text
        // already in the field.
        maxCash = Float.valueOf(entity.getCash());
    }

    @Override
    public void onRequestFailed(String error) {
        dismissInfoDialog();

        showTimedTip(error, 3, 1500L);
    }

    @Override
    public void onCashRequestSent(String msg) {
        dismissInfoDialog();

        new MaterialAlertDialogBuilder(getActivityContext())
                .setMessage("提现请求发送成功，请耐心等待到账")
                .setIcon(R.drawable.ic_add_24px)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming clears the amount field, then makes the same
                        // refreshLayout.j() call that initData makes.
                        et.setText("");
                        refreshLayout.j();
                    }
                }).setNegativeButton("关闭", null).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_layout;
    }

    @OnClick(R.id.btn_cash)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cash:
                // mask the middle four digits of the phone number
                String phone = SPStaticUtils.getString(SharedPrefKey.PHONE_NUM.name()).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                // The masking above turns "12345678901" into "123****8901". new BigDecimal throws
                // on text it cannot parse, and the button is enabled only when RegexUtils.isNumber
                // accepted the text.
                BigDecimal amount = new BigDecimal(et.getText().toString());
                // Rejects zero and negative amounts, such as "0" or "0.00".
                if (amount.floatValue() <= 0) {
                    showSuccess("请输入数值大于0的金额");
                    return;
                }

                new MaterialAlertDialogBuilder(getActivityContext())
                        .setTitle("确定要提现" + et.getText() + "元")
                        .setMessage("提现金额将会转到支付宝账号" + phone + "下")
                        .setIcon(R.drawable.ic_rmb_24dp)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading("正在发送提现请求");
                                // The raw field text is sent, not the BigDecimal. On success,
                                // onCashRequestSent closes the loading dialog shown just before.
                                presenter.requestCash(et.getText().toString());
                            }
                        }).setNegativeButton("关闭", null).show();
                break;
        }
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Injects this activity through a component built from the given activity component and a
        // new ActivityModule holding this activity and its context.
        AppComponentHolder.builder().activityComponent(activityComponent)
                .activityModule(new ActivityModule(this, getActivityContext()))
                .build().inject(this);
    }
}
