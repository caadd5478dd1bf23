/*
 * Screen where a user types a question about one order and submits it. The router fills orderId
 * from the launch intent, and ButterKnife binds the text field to the layout. The confirm button
 * checks that the text is non-empty and asks for confirmation. It then builds a SetOrderDoubtForm
 * and hands it to the presenter. The presenter answers through onDoubtSuccess, which shows a
 * completion dialog whose button closes the screen.
 */
package com.mivano.databinding.order.mvp.view;

import app.mvp.contract2.OrderDoubtContract;

import android.content.DialogInterface;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.dataobject.form.set.SetOrderDoubtForm;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.order.R;
import com.mivano.p7i.order.R2;
import com.mivano.p7i.order.mvp.presenter.OrderDoubtPresenter;

@Route(path = "/module_order/OrderDoubtActivity")
public class OrderDoubtActivity extends PresenterActivity<OrderDoubtPresenter> implements OrderDoubtContract.OrderDoubtView {

  /**
   * Filled by the router from the "orderId" intent extra and sent as the form's order id. It stays
   * 0 when the extra is absent.
   */
  @Autowired
  public long orderId;

  @BindView(R2.id.et)
  TextInputEditText et;

  @Override
  public int getLayoutId() {
    return R.layout.activity_order_doubt_layout;
  }

  @Override
  public void setupViews() {

  }

  @Override
  public void loadData() {

  }

  @Override
  public void onDoubtSuccess() {
    new MyAlertDialog(getContext()).setTitle("提交完成").setMessage("您的疑问已提交到后台，工作人员会尽快为您解答，请耐心等候")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                finish();
              }
            }).show();
  }

  @Override
  public void showDoubtError(String msg) {

  }

  @Override
  public void showLoading() {
    dismissLoading();
  }

  @OnClick(R2.id.btn_confirm)
  public void onViewClicked(View view) {
    // An empty field stops here with an error tip, so no dialog or request is made. Text made only
    // of whitespace still passes, because only the length is checked.
    if (view.getId() == R.id.btn_confirm) {
      if (et.getText().length() == 0) {
        showErrorTip("字数不能为0");
        return;
      }
      new MyAlertDialog(getContext()).setMessage("确定提交？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          // The form is built only after the user confirms, so the text is read at that moment
          // rather than when the button was tapped.
          showLoading("提交中...");
          SetOrderDoubtForm form = new SetOrderDoubtForm();
          form.setOrderId(orderId);
          form.setReason(et.getText().toString());
          presenter.submitDoubt(form);
        }
      }).setNegativeButton("再想想", null).show();
    }
  }
}
