/*
 * Debug screen that sends a test push. The send button opens a confirm dialog showing the stored
 * push id. Confirming posts that id, with a fixed title and content, to ApiService.postPush as
 * multipart parts. The request runs on an IO thread while a loading indicator shows on the main
 * thread until the stream ends. The subscription goes to addDisposable and is bound to the
 * activity's lifecycle.
 */
package com.mivano.p7i.debug;

import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.mvpmamba.net.base.CommonRetrofitServiceManager;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.common.widget.MyAlertDialog;

import app.api.ApiService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DebugPushActivity extends SimpleActivity {

    @Override
    public int getLayoutId() {
        return AppResources.layout.activity_debug_push_layout;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {
    }

    @OnClick({
            AppResources.id.button_send,
    })
    public void onClick(View view) {
        int i = view.getId();
        if (i == AppResources.id.button_send) {
            // The id is read again when the positive button is pressed, so the message shown and
            // the value sent come from two separate reads.
            new MyAlertDialog(getContext())
                    .setTitle("确定发送？").setMessage(SPStaticUtils.getString(SharedPrefKey.PUSH_ID.name()))
                    .setPositiveButton("好的", (dialog, which) -> {
                        // The keys become the multipart part names.
                        Map<String, String> params = new HashMap<>();
                        params.put("pushId", SPStaticUtils.getString(SharedPrefKey.PUSH_ID.name()));
                        params.put("title", "标题");
                        params.put("content", "内容");
                        // Groups the callbacks for the lambdas below (a local class, so its
                        // private methods can be called from them).
                        class Callbacks {
                            private void showSending(Disposable disposable) throws Throwable {
                                showLoading("发送中");
                            }
                            private void dismissSending() throws Throwable {
                                dismissLoading();
                            }
                            private void handleSuccess(CommonSubject subject) throws Throwable {
                            }
                            private void handleError(Throwable e) throws Throwable {
                            }
                        }
                        Callbacks reference = new Callbacks();
                        // Subscription reaches doOnSubscribe through subscribeOn(mainThread), so
                        // the loading indicator shows on the main thread. The upper
                        // subscribeOn(io), nearest the source, puts the network call on IO.
                        // observeOn(mainThread) brings results and doFinally back to the main
                        // thread, so the loading is dismissed on success, error or disposal. The
                        // lifecycle binding casts getContext() to BaseView, so this activity's
                        // context must be one.
                        addDisposable(CommonRetrofitServiceManager.getInstance().create(ApiService.class)
                                .postPush(toMultipartParts(params))
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(disposable -> reference.showSending(disposable))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(() -> reference.dismissSending())
                                .compose(LifecycleUtils.bindToLifecycle((BaseView) getContext()))
                                .map(new ResponseDataMapper<>())
                                .subscribe(subject -> reference.handleSuccess(subject), e -> reference.handleError(e))
                        );
                    })
                    .setNegativeButton("取消", null)
                    .show();

        }
    }

    /**
     * Only delegates to createMultipartParts.
     */
    private static Map<String, RequestBody> toMultipartParts(Map<String, String> map) {
        return createMultipartParts(map);
    }

    private static Map<String, RequestBody> createMultipartParts(Map<String, String> map) {
        // Each value becomes a text body typed multipart/form-data, encoded as UTF-8 since the
        // type names no charset. A null value becomes an empty body, so {pushId=null} gives part
        // pushId with zero bytes. The HashMap keeps no part order.
        Map<String, RequestBody> params = new HashMap<>();
        for (String key : map.keySet()) {
            params.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), map.get(key) == null ? "" : map.get(key)));
        }
        return params;
    }

}
