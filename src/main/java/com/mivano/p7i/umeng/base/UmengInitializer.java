/*
 * Sets up the push, analytics and sharing SDKs in one static call. It configures the core SDK,
 * page tracking and share platform keys, then registers the OppoRegister, VivoRegister and
 * MiPushRegistar channels. It clears the user session when no push id has been stored, and
 * registers for a device token that is saved under that same key. Two handlers are attached. The
 * message handler forwards each incoming payload's body over EventBus. The click handler reads a
 * type from the message's custom JSON and opens a question, opens an answer, or relaunches the app
 * on a bottom tab.
 */
package com.mivano.p7i.umeng.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.AppUtils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.dataobject.eventbus.EBPush2ActivityEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBShowRefreshButtonEvent;
import com.mivano.databinding.common.dataobject.eventbus.SwitchBottomSelectEvent;
import com.mivano.databinding.common.constant.type.MessageType;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ArouterNavigator;

import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.EventBus;

public class UmengInitializer {

    public static void init(Context context) {
            // A failure in core initialisation is only logged; the rest of the setup still runs.
            try {
                UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
                Logger.d("友盟初始成功");
            } catch (Exception e) {
                Logger.e("友盟初始化失败:", e.getMessage());
            }
            //页面统计
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            //日志开关
            UMConfigure.setLogEnabled(false);
            //微信
            PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            //QQ
            PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            //新浪
            PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "https://api.weibo.com/oauth2/default.html");

            // OPPO通道初始
            OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
            // VIVO通道初始化
            VivoRegister.register(context);
            // 小米
            MiPushRegistar.register(context, MetaDataUtils.getMetaDataInApp("XIAOMI_APPID"), MetaDataUtils.getMetaDataInApp("XIAOMI_APPKEY"));

            //注册推送服务
            PushAgent mPushAgent = PushAgent.getInstance(context);
            // This check runs before register, so a token saved by this launch's callback cannot
            // affect it. On a launch with no stored push id, the session is cleared.
            if (!SPStaticUtils.contains(SharedPrefKey.PUSH_ID.name())) {
                UserSession.clearSession();
            }
            // Registration is asynchronous; init returns before either callback runs.
            mPushAgent.register(new IUmengRegisterCallback() {

                @Override
                public void onSuccess(String deviceToken) {
                    //注册成功，保存device token
                    Logger.d("推送deviceToken:"+deviceToken);
                    // Storing the token under PUSH_ID.name() makes the check above pass on later
                    // launches, so the session is kept.
                    SPStaticUtils.put(SharedPrefKey.PUSH_ID.name(),deviceToken);
                }

                @Override
                public void onFailure(String s, String s1) {
                    // No token is saved on failure, so the next launch clears the session again.
                    Logger.e("推送服务注册失败:s:"+s+",s1:"+s1);
                }
            });
            //注册消息的处理器,用于手动处理消息和自定义通知
            UmengMessageHandler messageHandler = new UmengMessageHandler() {
                @Override
                public void handleMessage(Context context, UMessage uMessage) {
                    // Calls the default handling first, then posts the app's own events.
                    super.handleMessage(context, uMessage);
                    //处理Push回来的消息
                    try {
                        // Posted before the body is read, so the refresh event goes out even if
                        // reading the body throws.
                        EventBus.getDefault().post(new EBShowRefreshButtonEvent());
                        Logger.d(uMessage.getRaw().toString());
                        uMessage.getRaw().getJSONObject("body").get("title");
                        // Forwards the raw body object as the payload of the event.
                        EventBus.getDefault().post(new EBPush2ActivityEvent(uMessage.getRaw().getJSONObject("body")));
                    } catch (Exception e) {
                        // Any failure to read the payload is only printed; the message is not
                        // retried.
                        e.printStackTrace();
                    }
                }
            };
            mPushAgent.setMessageHandler(messageHandler);

            //注册通知的处理器
            UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
                // These three overrides only delegate to the default click behaviour.
                @Override
                public void launchApp(Context context, UMessage uMessage) {
                    super.launchApp(context, uMessage);
                }

                @Override
                public void openUrl(Context context, UMessage uMessage) {
                    super.openUrl(context, uMessage);
                }

                @Override
                public void openActivity(Context context, UMessage uMessage) {
                    super.openActivity(context, uMessage);
                }

                // Does not call super, so the only handling is the branch chosen by the integer
                // type field in the custom JSON.
                @Override
                public void dealWithCustomAction(Context context, UMessage uMessage) {
                    //自定义消息的点击处理

                    JSONObject custom = JSON.parseObject(uMessage.custom);
                    AppLogger.logInfo("点击推送通知栏:" + custom.toString());
                    Integer type = custom.getInteger("type");
                    // The first matching code wins. A comment on a question leads to no action.
                    if (MessageType.COMMENT_QUESTION.getCode().equals(type)) {
                        //评论了问题，不做处理
                    } else if (MessageType.USEFUL_QUESTION.getCode().equals(type)) {
                        //问题被采纳
                       Long qid = custom.getLong("qid");
                        // Opens the question by the qid read from the custom JSON.
                        ArouterNavigator.openQuestionDetail(qid);
                    } else if (MessageType.RECOMMEND_ANSWER.getCode().equals(type)) {
                        //推荐了回答
                        Long aid = custom.getLong("aid");
                        Long qid = custom.getLong("qid");
                        // Opens the answer by aid alone; qid is read but not used for navigation.
                        ArouterNavigator.openSingleAnswerDetail(aid);
                    } else {
                        //其他情况启动应用并切换底部标签
                        AppUtils.launchApp("com.mivano.p7i");
                        // Relaunches the app by package name, then asks the bottom bar to select
                        // tab index 3.
                        EventBus.getDefault().post(new SwitchBottomSelectEvent(3));
                    }
                }
            };
        // Registered last, after the message handler, on the same PushAgent instance.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

}
