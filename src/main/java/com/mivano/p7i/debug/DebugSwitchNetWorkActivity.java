/*
 * Debug screen for choosing the API base address. An AutoCompleteTextView offers three fixed
 * entries and also accepts typed text. Its helper text shows the value stored under
 * P7I_DEBUG_API_DOMAIN, or the first entry when none is stored. Applying a non-empty text stores
 * it, clears the user session and forces an app relaunch through a dialog that cannot be
 * cancelled. A second button opens DebugPushActivity.
 */
package com.mivano.p7i.debug;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

public class DebugSwitchNetWorkActivity extends SimpleActivity {
    @BindView(AppResources.id.button_api_host)
    Button button_api_host;
    @BindView(AppResources.id.outlined_exposed_dropdown)
    AutoCompleteTextView editTextFilledExposedDropdown;
    @BindView(AppResources.id.TextInputLayout)
    TextInputLayout textInputLayout;

    @Override
    public int getLayoutId() {
        return AppResources.layout.activity_debug_layout;
    }

    @Override
    public void setupViews() {
        final ArrayAdapter<CharSequence> arrayAdapter =
                new ArrayAdapter<>(
                        getContext(),
                        AppResources.layout.cat_exposed_dropdown_popup_item,
                        ArrayUtils.asArrayList(new CharSequence[]{
                                "https://api-a.example:8082/rest/api/",
                                "https://192.168.88.200:8082/rest/api/",
                                "https://api-b.example:8082/rest/api/"
                        }));
        // The helper text is set only here, so it shows the value stored when the screen opened.
        editTextFilledExposedDropdown.setAdapter(arrayAdapter);
        textInputLayout.setHelperText("当前地址:"+ SPStaticUtils.getString("P7I_DEBUG_API_DOMAIN", "https://api-a.example:8082/rest/api/"));
    }

    @Override
    public void loadData() {
    }

    @OnClick({
            AppResources.id.button_api_host,
            AppResources.id.button_jump_push,
    })
    public void onClick(View view) {
        int i = view.getId();
        if (i == AppResources.id.button_api_host) {
            // isEmpty rejects only null or zero length, so a text of spaces is stored. Empty input
            // does nothing and shows no message.
            if(!StringUtils.isEmpty(editTextFilledExposedDropdown.getText()))
            {
                SPStaticUtils.put("P7I_DEBUG_API_DOMAIN",editTextFilledExposedDropdown.getText().toString());
                showSwitchSuccessDialog();
            }
        }else if(i== AppResources.id.button_jump_push){
            ActivityUtils.startActivity(DebugPushActivity.class);
        }
    }

    private void showSwitchSuccessDialog() {
        UserSession.clearSession();
        // Not cancelable, so the only way out is the button that relaunches; true asks AppUtils to
        // kill the current process as well.
        new MyAlertDialog(getContext())
            .setMessage("切换成功，同时用户也注销掉了")
            .setPositiveButton("确定",  (dialog, which) -> AppUtils.relaunchApp(true)).setCancelable(false)
            .show();
    }
}
