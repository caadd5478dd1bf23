package com.mivano.p7i.common.activity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class DialogActivity extends ImmersiveActivity {
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;
    protected AlertDialog dialog;

    public void showLoading(String msg) {
        // Each call dismisses any previous loading dialog before building a new one, so
        // dismissLoading always reaches the one on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(1)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
        // Made non-cancelable right after show, so the user cannot close it by cancelling.
        loadingDialog.setCancelable(false);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows a tip that dismisses itself after 1.5 seconds.
     *
     * @param msg msg.
     * @param iconType icon type
     */
    public void showTip(String msg, int iconType) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        // Fixed 1500 ms timer. The callback dismisses the dialog shown by this call.
        // Registering with addDisposable clears the timer on destroy.
        final QMUITipDialog shownTip = tipDialog;
        addDisposable(Observable.timer(1_500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> shownTip.dismiss()));
    }

    /**
     * showTipWithDelay.
     *
     * @param msg msg.
     * 消息.
     * @param iconType icon type
     * 图标类型
     * @param delay delay,超时时间
     * delay，超时时间
     */
    public void showTipWithDelay(String msg, int iconType, long delay) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        // delay is in milliseconds, for example 2000 keeps the tip for two seconds.
        final QMUITipDialog shownTip = tipDialog;
        addDisposable(Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> shownTip.dismiss()));
    }

    private void dismissDelayedTip(Long tick) throws Throwable {
        tipDialog.dismiss();
    }

    /**
     * Info tip.
     */
    public void showInfoTip(String message, long delay) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(4)
                .setTipWord(message)
                .create();
        tipDialog.show();
        // Same timer pattern as showTipWithDelay, with a fixed icon type.
        final QMUITipDialog shownTip = tipDialog;
        addDisposable(Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> shownTip.dismiss()));
    }

    private void dismissInfoTip(Long tick) throws Throwable {
        tipDialog.dismiss();
    }

    private void dismissTip(Long tick) throws Throwable {
        tipDialog.dismiss();
    }

    public void showErrorTip(String error) {
        showTip(error, 3);
    }

    public void showSuccessTip(String success) {
        showTip(success, 2);
    }

    @Override
    protected void onDestroy() {
        // The protected dialog field and the loading and tip dialogs are dismissed here.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
