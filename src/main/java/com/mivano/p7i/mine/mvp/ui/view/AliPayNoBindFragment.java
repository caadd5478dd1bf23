/*
 * Form for binding an Alipay account. It checks that an account and a name were typed and asks for
 * confirmation in a dialog that shows both. On confirmation it sends them to the presenter while a
 * loading indicator is shown. As the AliPay view, it dismisses the loader on success and shows a
 * success dialog that cannot be cancelled and whose button calls popChild.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import app.mvp.contract.AliPayContract;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.common.dataobject.form.set.SetAliPayForm;
import com.mivano.p7i.common.fragment.SwipeBackFragment;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.R2;
import com.mivano.p7i.mine.mvp.presenter.AliPayPresenter;

import org.apache.commons.lang3.StringUtils;

public class AliPayNoBindFragment extends SwipeBackFragment<AliPayPresenter> implements AliPayContract.AliPayView {

    @BindView(R2.id.et_alipay_account)
    TextInputEditText et_alipay_account;
    @BindView(R2.id.et_alipay_name)
    TextInputEditText et_alipay_name;

    public static AliPayNoBindFragment createInstance() {
        return new AliPayNoBindFragment();
    }

    @Override
    public Object getLayoutId() {
        return MineResources.layout.fragment_alipay_no_bind_layout;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View view) {
    }

    @OnClick({R2.id.btn_bind})
    public void onClick(View view) {
        if (view.getId() == MineResources.id.btn_bind) {
            // The commons-lang3 isEmpty check is true only for null or zero length, so input made
            // only of spaces passes both checks.
            final String account = et_alipay_account.getText().toString();
            final String name = et_alipay_name.getText().toString();
            // Fields are checked in order, and the first one failing StringUtils.isEmpty shows its message and
            // stops.
            if (StringUtils.isEmpty(account)) {
                showMessage("请填写正确的支付宝账号");
                return;
            }

            if (StringUtils.isEmpty(name)) {
                showMessage("请填写正确的姓名");
                return;
            }

            KeyboardUtils.hideSoftInput(getActivity());
            new MyAlertDialog(getContext())
                    .setTitle("确定提交")
                    .setMessage("支付宝账号:" + account + "\n姓名:" + name)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The fields are read again on confirmation rather than reusing the
                            // values shown in the dialog; the two agree unless the text changed
                            // while the dialog was open. This showLoading is closed by
                            // dismissLoading in onSetAliPaySuccess.
                            showLoading("绑定中...");
                            SetAliPayForm setAliPayForm = new SetAliPayForm();
                            setAliPayForm.setAliPayAccount(et_alipay_account.getText().toString());
                            setAliPayForm.setAliPayName(et_alipay_name.getText().toString());
                            presenter.bindAliPayAccount(setAliPayForm);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void onSetAliPaySuccess() {
        dismissLoading();
    }

    @Override
    public void onSetAliPayFailed() {
    }

    @Override
    public void showBindSuccessDialog() {
        // setCancelable(false) leaves the button as the only way to close this dialog, so popChild
        // always runs before it goes away.
        new MyAlertDialog(getContext())
                .setTitle("绑定支付宝成功")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        popChild();
                    }
                })
                .show();
    }
}
