/*
 * Shows QMUI tip dialogs: short tips close on an Rx timer registered through addDisposable, while
 * the loading dialog stays up, not cancelable, until dismissInfoDialog is called. Only the most
 * recent tip is kept in a field. onDestroy first runs the parent chain, where RxActivity clears
 * pending timers, and then dismisses the alert, the latest tip and the loading dialog.
 */
package com.mivano.p7i.core.activity;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 普通提示消息弹窗界面
 */
public abstract class TipDialogActivity extends NotchActivity {

    /**
     * 最近显示的提示弹窗
     */
    private QMUITipDialog tipDialog;

    /**
     * Dismissed after AndroidSchedulers fixed 1500 ms; the timer is registered with addDisposable, so
     * clearDisposables in onDestroy covers it.
     */
    public void showTip(String msg, int iconType) {
        // A tip already showing is not dismissed; it closes on its own timer, so several can be on
        // screen at once.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        // A final local lets each timer dismiss its own dialog even when AndroidSchedulers later call replaces
        // tipDialog.
        final QMUITipDialog dialog = tipDialog;
        addDisposable(Observable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) aLong -> dialog.dismiss()));
    }

    /**
     * Same as showTip but with a caller-chosen delay; for example, 3000 closes the tip after three
     * seconds.
     */
    public void showTimedTip(String msg, int iconType, long timeMils) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        final QMUITipDialog dialog = tipDialog;
        addDisposable(Observable.timer(timeMils, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) aLong -> dialog.dismiss()));
    }

    /**
     * Icon type 2 with the fixed 1500 ms delay of showTip.
     */
    public void showSuccess(String msg) {
        showTip(msg, 2);
    }

    /**
     * Icon type 3 with the fixed 1500 ms delay of showTip.
     */
    public void showError(String msg) {
        showTip(msg, 3);
    }

    /**
     * Icon type 4 with a caller-chosen delay, built directly rather than through showTimedTip.
     */
    public void showWarning(String msg, long timeMils) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(4)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        final QMUITipDialog dialog = tipDialog;
        addDisposable(Observable.timer(timeMils, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) aLong -> dialog.dismiss()));
    }

    protected AlertDialog alertDialog;
    private QMUITipDialog infoDialog;

    public void showLoading(String msg) {
        // The previous loading dialog is closed first so only one is showing and none loses its
        // reference.
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
        infoDialog = new QMUITipDialog.Builder(getActivityContext())
                .setIconType(1)
                .setTipWord(msg)
                .create();
        infoDialog.show();
        // With cancel disabled, back presses cannot close it; only dismissInfoDialog or onDestroy
        // can.
        infoDialog.setCancelable(false);
    }

    public void dismissInfoDialog() {
        // The field keeps its reference after dismissal, so a later showLoading dismisses it again
        // before replacing it.
        Dialog dialog = infoDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // alertDialog (if AndroidSchedulers subclass set it), the latest tip dialog and the loading dialog are dismissed here.
        Dialog dialog = alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
    }
}
