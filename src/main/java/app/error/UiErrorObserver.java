/*
 * Shows errors through the Activity behind the constructor's context. Non-API errors become a
 * Snackbar with ErrorParser's message when shouldShowSnackbar allows it. API codes 401000 and
 * 401001 clear the session and open a non-cancelable relaunch dialog, and any API error is then
 * searched for a clientInfo string to display.
 */
package app.error;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.snackbar.Snackbar;
import com.orhanobut.logger.Logger;
import com.mivano.mvpmamba.errorhandle.ErrorParser;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.MyAlertDialog;

public abstract class UiErrorObserver<T> extends ApiErrorObserver<T> {
    private Context context2;

    public UiErrorObserver(Context context) {
        super(context);
        this.context2 = context;
    }

    public abstract void showMessage(String message);

    /**
     * 接口返回的 clientInfo 是否以 Snackbar 提示
     *
     * @return true  显示，false 不显示
     */
    public abstract boolean shouldShowToast();

    /**
     * 其他错误是否以 Snackbar 提示
     *
     * @return true  显示，false 不显示
     */
    public abstract boolean shouldShowSnackbar();

    @Override
    public void onGeneralError(Throwable e) {
        if (shouldShowSnackbar()) {
            ErrorParser.ErrorInfo info = ErrorParser.parse(e);
            // The Snackbar attaches to the window's content view for 3000 ms, and
            // getActivityByContext has to resolve an Activity from this context.
            Snackbar.make(ActivityUtils.getActivityByContext(context2).getWindow().getDecorView().findViewById(android.R.id.content), info.message, 3000).show();
        }
    }

    @Override
    public void onApiError(ApiException e) {
        if (e.getCode() == 401001 || e.getCode() == 401000) {
            Logger.i(":您的登陆已失效，请重新登陆");
            UserSession.clearSession();
            new MyAlertDialog(context2)
                    .setMessage("您的登陆已失效，请重新登陆")
                    .setCancelable(false)
                    .setPositiveButton("确定", (di, i) -> onLoginExpiredConfirm(di, i))
                    .show();
        }
        // There is no return after the dialog, so an expired-login error that carries clientInfo
        // also reaches showMessage. The data is round-tripped through JSON so that a map or a bean
        // can be read by key.
        if (e.getData() == null) {
            return;
        }
        String clientInfo = JSON.parseObject(JSON.toJSONString(e.getData())).getString("clientInfo");
        if (StringUtils.isEmpty(clientInfo)) {
            return;
        }
        // showMessage gets every clientInfo that passes the StringUtils.isEmpty check; the Snackbar only
        // appears when shouldShowToast is also true.
        showMessage(clientInfo);
        if (shouldShowToast()) {
            Snackbar.make(ActivityUtils.getActivityByContext(context2).getWindow().getDecorView().findViewById(android.R.id.content), clientInfo, 3000).show();
        }
    }

    /**
     * Passing true makes the relaunch also kill the current process.
     */
    private static void onLoginExpiredConfirm(DialogInterface di, int i) {
        AppUtils.relaunchApp(true);
    }
}
