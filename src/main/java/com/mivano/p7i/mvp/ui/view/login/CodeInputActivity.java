/*
 * Runs the second login step: it sends an SMS code to the phone number passed in, reads the
 * entered code and signs in through LoginPresenter, whose replies arrive through the LoginView
 * methods. sendSmsCode starts a 60-second resend countdown, and showSmsError or showLoginFailure
 * cancels it. showLoginResult stores the returned profile in SPStaticUtils, tries to report the
 * saved location, then logs into chat. Both chat outcomes close this screen and LoginActivity. A
 * clipboard listener, plus a check on every resume, offers to fill in a code parsed from copied
 * text.
 */
package com.mivano.p7i.mvp.ui.view.login;

import io.reactivex.rxjava3.functions.Consumer;

import app.contract2.LoginContract;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.galenleo.widgets.CodeInputView;
import com.google.android.material.button.MaterialButton;
import com.orhanobut.logger.Logger;
import com.mivano.laoyoutiao.ClipboardHelper;
import com.mivano.laoyoutiao.VerifyCodeParser;
import com.mivano.databinding.R;
import com.mivano.p7i.chatview.ChatManager;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.dataobject.eventbus.EBIMUnreadCount;
import com.mivano.p7i.common.dataobject.form.set.SetLoginForm;
import com.mivano.p7i.common.dataobject.form.set.SetSmsForm;
import com.mivano.p7i.common.dataobject.form.set.SetUpdateGeoForm;
import com.mivano.p7i.common.dataobject.net.LoginEntity;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.mvp.presenter.LoginPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Action;
import org.greenrobot.eventbus.EventBus;

public class CodeInputActivity extends PresenterActivity<LoginPresenter>
    implements LoginContract.LoginView {

  @BindView(R.id.btn_login)
  MaterialButton btn_login;
  @BindView(R.id.btn_send_sms)
  Button btn_send_sms;
  @BindView(R.id.tv_phoneNum)
  TextView tv_phoneNum;
  @BindView(R.id.verification_code_input_view)
  CodeInputView verification_code_input_view;
  @BindView(R.id.container)
  LinearLayout container;

  /**
   * Intent extra key for the unformatted phone number; LoginActivity writes it and setupViews
   * reads it.
   */
  public final static String PHONE_NUM_KEY = "PHONE_NUM";

  /**
   * The running resend countdown, kept so that a new send or an error can dispose it before
   * another one starts.
   */
  private Disposable countdownDisposable;

  /**
   * Kept so that further clipboard changes do not stack a new dialog on top of one that is still
   * showing.
   */
  private AlertDialog phoneDialog;

  /**
   * Held as a field so that onDestroy can unregister the same listener instance it registered.
   */
  private ClipboardManager.OnPrimaryClipChangedListener clipListener;

  @Override
  public void showPhoneError(String str) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_code_input;
  }

  /**
   * Disables the send button and starts the countdown right away, before the presenter replies.
   * showSmsError re-enables the button if the send fails. The form always uses SMS type 1.
   */
  private void sendSmsCode(String phoneNum, View view) {
    showLoading("正在发送验证码");
    btn_send_sms.setEnabled(false);
    SetSmsForm dto = new SetSmsForm();
    dto.setType(1);
    dto.setPhoneNum(phoneNum);
    presenter.sendSmsCode(dto);
    startCountdown();
  }

  /**
   * Stops with an error tip when the code input view's check fails. Otherwise it builds the login
   * form from the phone number, the entered code and the stored push id.
   */
  private void login(String phoneNum, View view) {
    if (!verification_code_input_view.j()) {
      showErrorTip("请填写验证码");
      return;
    }

    // Empties the clipboard before submitting, so the copied code is not offered again on the next
    // clipboard check.
    ClipboardHelper.setText("");
    SetLoginForm dto = new SetLoginForm();
    dto.setPhoneNum(phoneNum);
    dto.setiCode(verification_code_input_view.g());
    dto.setPushId(SPStaticUtils.getString(SharedPrefKey.PUSH_ID.name()));
    presenter.login(dto);
    // This loading indicator is dismissed by showLoginSuccess, which runs on both chat login
    // paths.
    showLoading("正在请求登录");
  }

  /**
   * Signs into chat with the stored USER_ID, so showLoginResult must write that key before calling
   * this.
   */
  private void loginIm() {

    ChatManager.login(SPStaticUtils.getString(SharedPrefKey.USER_ID.name()), new ChatManager.ChatLoginListener() {
          @Override
          public void onSuccess(int num) {
            // Pushes the stored nickname and avatar to the chat profile, then posts the unread
            // count reported by the chat login.
            ChatManager.updateUserInfo(SPStaticUtils.getString(SharedPrefKey.USER_ID.name()),
                SPStaticUtils.getString(SharedPrefKey.NICK_NAME.name()), SPStaticUtils.getString(SharedPrefKey.AVATAR.name()));
            AppLogger.logInfo("leanCloud即时通信登录成功");
            showLoginSuccess();
            EventBus.getDefault().post(new EBIMUnreadCount(num));
            // Closes this screen and any LoginActivity, so both login steps leave the back stack.
            ActivityUtils.finishActivity(getActivity());
            ActivityUtils.finishActivity(LoginActivity.class);
          }

          @Override
          public void onFailure() {
            Logger.e("leanCloud即时通信登录失败");
            // A chat failure is only logged. The app login still counts as done, so the same
            // cleanup and closing run, just without an unread-count event.
            showLoginSuccess();
            ActivityUtils.finishActivity(getActivity());
            ActivityUtils.finishActivity(LoginActivity.class);
          }
        }
    );
  }

  /**
   * Parses a code out of the current clipboard text. If one is found, it shows a non-cancelable
   * dialog whose positive button passes the code to the input view and whose negative button
   * empties the clipboard.
   */
  private void showClipboardCodeDialog() {
    String verifiCode = ClipboardHelper.getText();
    verifiCode = VerifyCodeParser.parse(verifiCode);
    if (!StringUtils.isEmpty(verifiCode)) {
      // A new dialog is built only when none exists or the previous one is hidden, so a dialog
      // already on screen is left in place.
      if (phoneDialog == null || !phoneDialog.isShowing()) {
        String finalVerifiCode = verifiCode;
        phoneDialog = new MyAlertDialog(getContext())
            .setTitle("检测到验证码:" + finalVerifiCode)
            .setCancelable(false)
            .setPositiveButton("点击自动填写", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                verification_code_input_view.n(finalVerifiCode);
              }
            })
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling empties the clipboard so that the same code does not bring the dialog
                // back on the next resume.
                ClipboardHelper.setText("");
              }
            })
            .create();
        phoneDialog.show();
      } else {
        if (!phoneDialog.isShowing()) {
          phoneDialog.show();
        }
      }
    }
  }

  @Override
  public void setupViews() {
    // Expects an 11-digit number from LoginActivity. The display keeps characters 0-2 and 7 onward
    // and masks the rest, e.g. 13812345678 becomes 138****5678. A null extra, or one shorter than
    // seven characters, makes substring throw.
    String phoneNum = getIntent().getStringExtra(PHONE_NUM_KEY);
    String builder = phoneNum.substring(0, 3) +
        "****" +
        phoneNum.substring(7, phoneNum.length());
    tv_phoneNum.setText(builder);
    btn_send_sms.setOnClickListener(view -> sendSmsCode(phoneNum, view));
    btn_login.setOnClickListener(view -> login(phoneNum, view));
    verification_code_input_view.l(str -> {
    });
    getContext();
    ClipboardManager mClipboard =
        (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // Every clipboard change while this activity is alive runs the code detection again.
    clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
      @Override
      public void onPrimaryClipChanged() {
        showClipboardCodeDialog();
      }
    };
    mClipboard.addPrimaryClipChangedListener(clipListener);
  }

  @Override
  protected void onDestroy() {
    ClipboardManager mClipboard =
        (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // Unregisters the listener added in setupViews, so the clipboard service stops calling into
    // this destroyed activity.
    if (mClipboard != null && clipListener != null) {
      mClipboard.removePrimaryClipChangedListener(clipListener);
    }
    super.onDestroy();
  }

  @Override
  public void showLoginSuccess() {
    dismissLoading();
  }

  /**
   * Resets the send button and cancels the countdown so that a new code can be requested at once,
   * the same reset showSmsError performs.
   */
  @Override
  public void showLoginFailure(String error) {
    showErrorTip(error);
    btn_send_sms.setEnabled(true);
    btn_send_sms.setText("获取验证码");
    if (countdownDisposable != null) countdownDisposable.dispose();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Also checks on every resume, which catches a code copied while the user was in another app.
    showClipboardCodeDialog();
  }

  @Override
  public void showSmsError(String str) {
    showErrorTip(str);
    btn_send_sms.setEnabled(true);
    btn_send_sms.setText("获取验证码");
    if (countdownDisposable != null) countdownDisposable.dispose();
  }

  @Override
  public void showLoginResult(LoginEntity str) {
    Logger.i("登录成功");
    // Saves the token and profile fields first, because loginIm and the chat profile update read
    // them back from SPStaticUtils.
    SPStaticUtils.put(SharedPrefKey.API_TOKEN.name(), str.getToken());
    SPStaticUtils.put(SharedPrefKey.AVATAR.name(), str.getAvatar());
    SPStaticUtils.put(SharedPrefKey.NICK_NAME.name(), str.getNickName());
    SPStaticUtils.put(SharedPrefKey.USER_ID.name(), str.getUserId());
    SPStaticUtils.put(SharedPrefKey.PHONE_NUM.name(), str.getPhoneNum());
    SPStaticUtils.put(SharedPrefKey.ALIPAY_ACCOUNT.name(), str.getAliPayAccount());
    SPStaticUtils.put(SharedPrefKey.ALIPAY_NAME.name(), str.getAliPayName());

    // The location report is best effort. A missing or non-numeric stored latitude or longitude
    // makes Double.valueOf throw; the exception is logged and skipped, so chat login still runs.
    try {
      SetUpdateGeoForm dto = new SetUpdateGeoForm(
          Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name())),
          Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name())),
          SPStaticUtils.getString(SharedPrefKey.CURRENT_CITY.name()),
          SPStaticUtils.getString(SharedPrefKey.CURRENT_POS_INFO.name()));
      presenter.updateLocation(dto);
    } catch (Exception e) {
      Logger.e(e.getMessage());
    }

    // Chat login runs last, after USER_ID, NICK_NAME and AVATAR have been stored.
    loginIm();
  }

  /**
   * Emits ticks 0..59 once per second, starting at once, on the main thread. The label shows 60
   * minus the tick, counting from 60 down to 1, and on completion the button is re-enabled with
   * its original text.
   */
  private void startCountdown() {
    // Any countdown still running is disposed first, so two timers never write to the button.
    if (countdownDisposable != null) countdownDisposable.dispose();
    countdownDisposable = Flowable
        .intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) {
            btn_send_sms.setText("重新获取(" + (60L - aLong) + ")");
          }
        })
        .doOnComplete(new Action() {
          @Override
          public void run() throws Exception {
            btn_send_sms.setEnabled(true);
            btn_send_sms.setText("获取验证码");
          }
        }).subscribe();
    // Also handed to the base class's addDisposable, while the field keeps a handle for early
    // cancelling.
    addDisposable(countdownDisposable);
  }

  @Override
  public void loadData() {

  }
}
