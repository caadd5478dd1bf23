package com.mivano.p7i.common.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @描述 弹窗dialog, 内置消息.
 */
public abstract class MessageDialogFragment extends DisposableFragment {

    private QMUITipDialog loadingDialog;
    /**
     * Every show method except showLoading replaces this field; each delayed callback dismisses
     * the tip that scheduled it.
     */
    private QMUITipDialog toastDialog;

    public void dismissLoading() {
        // Null until showLoading has run once, so calling this first does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 常规显示
     *
     * @param text 文本
     */
    public void showMessage(String text) {
        // Same as showTypedMessage with icon type 3, closed after the same 1500 ms.
        showTypedMessage(text, 3);
    }

    /**
     * 延时显示
     *
     * @param text  文本
     * @param delay 延迟时长
     */
    public void showTimedMessage(String text, long delay) {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(getContext())
                .setIconType(4)
                .setTipWord(text)
                .create();
        toastDialog = dialog;
        toastDialog.show();

        // delay is given with TimeUnit.MILLISECONDS, so 2000 keeps the tip up for two seconds.
        Disposable disposable = Observable
                .timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskKey -> dialog.dismiss());
        // The subscription is kept through addDisposable instead of being dropped.
        addDisposable(disposable);
    }

    /**
     * 加载对话提示
     *
     * @param text 文本
     */
    public void showLoading(String text) {
        // A second call closes the previous dialog before replacing this reference.
        dismissLoading();
        loadingDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(1)
                .setTipWord(text)
                .create();
        loadingDialog.show();
        // Not cancelable, so only dismissLoading closes this dialog.
        loadingDialog.setCancelable(false);
    }

    /**
     * 短时间提示
     *
     * @param text 文本
     */
    public void showShortMessage(String text) {
        toastDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(2)
                .setTipWord(text)
                .create();
        toastDialog.show();
        final QMUITipDialog dialog = toastDialog;

        // Fixed at 1500L ms, that is 1.5 seconds, whatever the text length.
        Disposable disposable = Observable
                .timer(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskKey -> dialog.dismiss());
        addDisposable(disposable);
    }

    /**
     * 提示
     *
     * @param text 文本
     * @param type 类型
     */
    public void showTypedMessage(String text, int type) {
        toastDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(type)
                .setTipWord(text)
                .create();
        toastDialog.show();
        final QMUITipDialog dialog = toastDialog;

        Disposable disposable = Observable
                .timer(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskKey -> dialog.dismiss());
        addDisposable(disposable);
    }

    /**
     * 延迟提示
     *
     * @param text  文本
     * @param type  类型
     * @param delay 延迟时长
     */
    public void showTypedTimedMessage(String text, int type, long delay) {
        toastDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(type)
                .setTipWord(text)
                .create();
        toastDialog.show();
        final QMUITipDialog dialog = toastDialog;

        Disposable disposable = Observable
                .timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskKey -> dialog.dismiss());
        addDisposable(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dismiss timers are cleared with the view, so a tip still showing is closed here.
        if (toastDialog != null) {
            toastDialog.dismiss();
        }
        dismissLoading();
    }
}
