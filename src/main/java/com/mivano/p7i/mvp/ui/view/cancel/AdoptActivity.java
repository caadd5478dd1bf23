/*
 * Confirms adopting one answer. initListeners reads the answer id from the AID extra, and the
 * confirm button opens a dialog whose positive button shows a loading message and sends a
 * SetAdoptForm with status YES and that id to presenter.adopt. The presenter reports back through
 * onAdoptSuccess, which sets result code 100003 and finishes, or through onAdoptError.
 */
package com.mivano.p7i.mvp.ui.view.cancel;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.form.set.SetAdoptForm;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.module.contract.AdoptContract;
import com.mivano.p7i.order.mvp.presenter.AdoptPresenter;

public class AdoptActivity extends MVPBaseActivity<AdoptPresenter> implements AdoptContract.View2 {

    public static final String QUESTION_EXTRA_KEY = "QUESTION";
    /**
     * Intent extra holding the answer id as a long.
     */
    public static final String ANSWER_ID_EXTRA_KEY = "AID";

    @BindView(R.id.btn_confirm)
    MaterialButton btn_confirm;
    @BindView(R.id.tv_question)
    TextView tv_question;
    /**
     * Filled from a primitive long read, so it is 0 rather than null when the extra is missing.
     */
    private Long answerId;

    @Override
    public void initData() {

    }

    @Override
    public void onAdoptSuccess() {
        setResult(100003);
        finish();
    }

    @Override
    public void onAdoptError(String errorMessage) {

    }

    @Override
    public void initListeners() {
        // Must run before the dialog's positive button is pressed, since the form reads answerId
        // at that moment.
        answerId = getIntent().getLongExtra(ANSWER_ID_EXTRA_KEY, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adopt_layout;
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder().activityComponent(activityComponent).activityModule(new ActivityModule(this, getActivityContext())).build().inject(this);
    }

    @Override
    public void dismissLoading() {
        // Loading is ended here by closing the info dialog.
        dismissInfoDialog();
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                new MaterialAlertDialogBuilder(getActivityContext())
                        .setMessage("确定采纳该问题")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button sends the request; the negative button
                                // has a null listener, so pressing it just closes the dialog.
                                showLoading("采纳中,请稍后...");
                                SetAdoptForm adoptForm = new SetAdoptForm();
                                adoptForm.setStatus(YesNoFlag.YES.getCode());
                                adoptForm.setAnswerId(answerId);
                                presenter.adopt(adoptForm);
                            }
                        })
                        .setNegativeButton("再想想",null).show();
                break;
        }

    }

}
