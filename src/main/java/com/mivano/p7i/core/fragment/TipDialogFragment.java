/*
 * Shows QMUI tip dialogs on top of the subscription tracking in RxFragment. A single loading
 * dialog stays up until dismissLoading or view destruction, while each tip closes itself through a
 * one-shot RxJava timer registered with addDisposable. The tip methods differ only in icon type
 * and how long the tip stays: showSuccess, showTip and showTypedTip wait 1500 ms, while
 * showTipForDuration and showTimedTip take a duration in milliseconds.
 */
package com.mivano.p7i.core.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class TipDialogFragment extends RxFragment {

    /**
     * tipDialog holds only the latest tip. Each timed dismiss closes the dialog it was scheduled for.
     */
    private QMUITipDialog tipDialog, loadingDialog;

    public void showLoading(String text) {
        // The previous loading dialog is closed before the field is replaced, since nothing would
        // reference it afterwards.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(1)
                .setTipWord(text)
                .create();
        loadingDialog.show();
        // Not cancelable, so back presses and outside taps leave it on screen.
        loadingDialog.setCancelable(false);
    }

    public void showTip(String text) {
        // Delegates with icon type 3 and the 1500 ms default.
        showTypedTip(text, 3);
    }

    public void showSuccess(String text) {
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(2)
                .setTipWord(text)
                .create();
        tipDialog.show();
        final QMUITipDialog dialog = tipDialog;
        // The wait runs on the io scheduler and dismiss is delivered on the main thread, where
        // dialog calls belong.
        addDisposable(Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> dialog.dismiss()));
    }

    public void showTipForDuration(String text, int type, long duration) {
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(type)
                .setTipWord(text)
                .create();
        tipDialog.show();
        final QMUITipDialog dialog = tipDialog;
        // duration is in milliseconds: 3000 keeps the tip up for three seconds, and 0 dismisses it
        // right after it shows.
        addDisposable(Observable.timer(duration, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> dialog.dismiss()));
    }


    public void showTypedTip(String text, int type) {
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(type)
                .setTipWord(text)
                .create();
        tipDialog.show();
        final QMUITipDialog dialog = tipDialog;
        addDisposable(Observable.timer(1500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> dialog.dismiss()));
    }


    public void showTimedTip(String text, long duration) {
        tipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(4)
                .setTipWord(text)
                .create();
        tipDialog.show();
        final QMUITipDialog dialog = tipDialog;
        addDisposable(Observable.timer(duration, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> dialog.dismiss()));
    }

    public void dismissLoading() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dismiss timers are cleared with the view, so AndroidSchedulers tip still showing is closed here.
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // The loading dialog is closed as well, since the user cannot cancel it.
        dismissLoading();
    }
}
