/*
 * Runs an Alipay payment off the main thread and reports the outcome through a shared callback.
 * pay stores the callback in a static field, then starts a thread that calls PayTask.payV2 and
 * posts the result map to the static handler. The handler wraps the map in f_2 and calls onSuccess
 * or onError on whichever callback was stored last.
 */
package com.mivano.p7i.mine.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import pay.PayCallback;

import com.alipay.sdk.app.PayTask;
import com.tamsiree.rxkit.V_2;
import com.tamsiree.rxpay.alipay.f_2;

import java.util.Map;

public class AlipayHelper {

    private static final int PAY_MSG_WHAT = 1;

    /**
     * Holds only the most recent callback passed to pay. It must be non-null by the time the
     * result arrives, because handleMessage calls it without a check.
     */
    private static PayCallback payCallback;

    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PAY_MSG_WHAT) {
                f_2 payResult = new f_2((Map<String, String>) msg.obj);
                payResult.b();

                String resultStatus = payResult.c();

                // 9000 视为支付成功，其余状态码都回调为失败
                if (TextUtils.equals(resultStatus, "9000")) {
                    getCallback().onSuccess(resultStatus);
                } else {
                    getCallback().onError(resultStatus);
                }
            }
        }
    };

    public static void pay(final Activity activity, final String orderInfo, PayCallback callback) {
        payCallback = callback;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 runs synchronously on this worker thread and returns the result map that
                // the handler later wraps.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                V_2.l("msp", result.toString());

                Message msg = new Message();
                msg.what = PAY_MSG_WHAT;
                msg.obj = result;
                getHandler().sendMessage(msg);
            }
        };

        // 在子线程中发起支付，结果通过 handler 回到主线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    static Handler getHandler() {
        return handler;
    }

    static PayCallback getCallback() {
        return payCallback;
    }

}
