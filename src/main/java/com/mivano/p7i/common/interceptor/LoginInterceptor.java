/*
 * ARouter interceptor that lets every route through when a login token is stored. When no token is
 * stored, it blocks a fixed set of paths and opens the login page instead. Login state is read
 * from shared preferences on each call, so it follows the token as soon as the token is saved or
 * removed. Routes not listed in the switch continue even when logged out.
 */
package com.mivano.p7i.common.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPStaticUtils;
import com.orhanobut.logger.Logger;
import com.mivano.p7i.common.constant.SharedPrefKey;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * 登录拦截器
 * 需要登录的跳转路由,都拦截.
 *
 */
@Interceptor(priority = 1)
public class LoginInterceptor implements IInterceptor {
    /**
     * token键值
     */
    public static boolean isLoggedIn() {
        // The key passed to SPStaticUtils.contains is the enum constant name of API_TOKEN.
        return SPStaticUtils.contains(SharedPrefKey.API_TOKEN.name());
    }

    /**
     * 未登录
     */
    public static boolean isLoggedOut() {
        return !isLoggedIn();
    }

    @Override
    public void process(Postcard postcard, final InterceptorCallback callback) {
        Logger.d("路由:" + postcard.getPath());
        // Only the presence of the token key is checked, not its value.
        if(LoginInterceptor.isLoggedIn()) {
            Logger.d("登录token done...");
            callback.onContinue(postcard);
        } else {
            switch (postcard.getPath()) {
                case "/module_publish/PublishQuestionActivity":
                case "/module_mine/MineActivity":
                case "/module_order/TaskActivity":
                case "/module_order/QuestionActivity":
                case "/app/FollowQuestionActivity":
                case "/app/CollectAnswerActivity":
                case "/publish/DraftActivity":
                case "/app/SettingActivity":
                case "/app/FeedBackActivity":
                case "/module_mine/AliPayActivity":
                case "/module_mine/MoneyActivity":
                    // The user is sent to the login page instead, and the requested page does not
                    // open: interrupted, so that the route's worker thread is let go.
                    Observable
                            .just(0)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) throws Throwable {
                                    // greenChannel skips all interceptors, so this navigation is
                                    // not run through process again.
                                    ARouter.getInstance().build("/app/LoginActivity").greenChannel().navigation();
                                }
                            } );
                    callback.onInterrupt(new IllegalStateException("未登录"));
                    break;
                // Unlisted paths, /app/LoginActivity among them, continue while logged out, so
                // only the eleven listed routes need a login.
                default:
                    callback.onContinue(postcard);
                    break;
            }
        }
    }

    /**
     * Nothing is set up at init; all state is read in process.
     */
    @Override
    public void init(Context context) {

    }
}
