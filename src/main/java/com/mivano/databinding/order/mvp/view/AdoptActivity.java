/*
 * Screen where the user confirms adopting one answer, identified by answerId from the launch
 * intent. A tap on the confirm button opens a confirmation dialog. Accepting it builds a
 * SetAdoptForm and hands it to AdoptPresenter.submitAdopt. When the presenter calls back
 * onAdoptSuccess, the screen returns result code 100003 to its caller and closes.
 */
package com.mivano.databinding.order.mvp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.button.MaterialButton;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.set.SetAdoptForm;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.databinding.order.R;
import com.mivano.databinding.order.R2;
import com.mivano.p7i.order.mvp.presenter.AdoptPresenter;

import app.mvp.contract2.AdoptContract;

@Route(path = "/module_order/AdoptActivity")
public class AdoptActivity extends PresenterActivity<AdoptPresenter> implements AdoptContract.AdoptView {

    /**
     * Set by AdoptActivity$$ARouter$$Autowired.inject from the "answerId" extra, and read only
     * when the adopt form is built after the user confirms.
     */
    @Autowired long answerId;

    @BindView(R2.id.btn_confirm)
    MaterialButton btn_confirm;
    @BindView(R2.id.tv_question)
    TextView tv_question;

    @Override
    public void loadData() {
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void showAdoptError(String message) {
    }

    @Override
    public void onAdoptSuccess() {
        setResult(100003);
        finish();
    }

    @Override
    public void showLoading() {
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adopt_layout;
    }


    /**
     * AdoptActivity_ViewBinding attaches this to btn_confirm through a debouncing listener, so
     * rapid repeat taps are already filtered out before this runs.
     */
    @OnClick(R2.id.btn_confirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {
            new MyAlertDialog(getContext())
                    .setMessage("确定采纳该问题")
                    .setPositiveButton("确定", (dialogInterface, i) -> {
                        showLoading("采纳中,请稍后...");
                       // The form carries only a YES status and the injected answer id.
                       SetAdoptForm setAdoptForm = new SetAdoptForm();
                        setAdoptForm.setStatus(YesNoFlag.YES.getCode());
                        setAdoptForm.setAnswerId(answerId);
                        presenter.submitAdopt(setAdoptForm);
                    }).setNegativeButton("再想想", null)
                    .show();
        }
    }

}
