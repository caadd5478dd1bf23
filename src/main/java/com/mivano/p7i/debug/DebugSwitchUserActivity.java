/*
 * Debug screen that logs in as another user by id. After the user confirms, it posts the id as a
 * multipart form to LoginApi. It shows a loading indicator during the request, and on success it
 * stores the returned token and profile fields in shared preferences. A second button fills the id
 * field from the clipboard.
 */
package com.mivano.p7i.debug;

import android.content.DialogInterface;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.mivano.laoyoutiao.ClipboardHelper;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.mvpmamba.net.base.CommonRetrofitServiceManager;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.common.widget.MyAlertDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DebugSwitchUserActivity extends SimpleActivity {

    /**
     * Bound by the generated view binding; its text is read as the userId when the switch is
     * confirmed.
     */
    @BindView(R2.id.et_user_id)
    TextInputEditText et_user_id;

    // Wraps every value as a multipart/form-data part; null values become empty strings
    private static Map<String, RequestBody> buildMultipartParams(Map<String, String> params) {
        RequestBody body;
        Map<String, RequestBody> map = new HashMap<>();
        for (String key : params.keySet()) {
            body = RequestBody.create(MediaType.parse("multipart/form-data"), params.get(key) == null ? "" : params.get(key));
            map.put(key, body);
        }
        return map;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug_switch_user_layout;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Both buttons land here, and the view id picks the action. The annotation uses R2 ids and the
     * comparison uses R ids.
     */
    @OnClick({R2.id.button_switch_user, R2.id.button_copy})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_switch_user) {
            new MyAlertDialog(getContext())
                    .setMessage("确定切换用户？")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The field text is sent exactly as typed, including an empty string.
                            Map<String, String> params = new HashMap<>();
                            params.put("userId", et_user_id.getText().toString());
                            // The first subscribeOn puts the request on the io scheduler. The
                            // later mainThread subscribeOn makes doOnSubscribe, and so
                            // showLoading, run on the main thread. observeOn then delivers map and
                            // subscribe on the main thread. doFinally hides the loading indicator
                            // on success, error or disposal. The cast requires the context to
                            // implement BaseView. Any error from the request or the mapper reaches
                            // the error callback.
                            CommonRetrofitServiceManager.getInstance().create(LoginApi.class)
                                    .login(buildMultipartParams(params))
                                    .subscribeOn(Schedulers.io())
                                    .doOnSubscribe(d -> showLoading("切换中请稍后"))
                                    .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                    .doFinally(() -> dismissLoading())
                                    .compose(LifecycleUtils.bindToLifecycle((BaseView) getContext()))
                                    .map(new ResponseDataMapper<>())
                                    .subscribe(entity -> {
                                        // Overwrites the previous session's token and profile
                                        // values under the SharedPrefKey names, so later reads see
                                        // the switched user.
                                        SPStaticUtils.put(SharedPrefKey.API_TOKEN.name(), entity.getToken());
                                        SPStaticUtils.put(SharedPrefKey.AVATAR.name(), entity.getAvatar());
                                        SPStaticUtils.put(SharedPrefKey.NICK_NAME.name(), entity.getNickName());
                                        SPStaticUtils.put(SharedPrefKey.USER_ID.name(), entity.getUserId());
                                        SPStaticUtils.put(SharedPrefKey.PHONE_NUM.name(), entity.getPhoneNum());
                                        showSuccessTip("切换成功");
                                    }, error -> showErrorTip("切换失败"));
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else if (id == R.id.button_copy) {
            // Copies the clipboard text into the id field; nothing is sent until the switch button
            // is confirmed.
            et_user_id.setText(ClipboardHelper.getText());
        }
    }

    /**
     * Raw-typed, package-visible access to the multipart helper. Any value that is not a String
     * fails with a ClassCastException when the helper reads it.
     */
    static Map buildParams(Map map) {
        return buildMultipartParams(map);
    }
}
