/*
 * Debug screen with two buttons. One calls CacheHelper.setFlag with the SHOW_AD_DIALOG key name,
 * and the other asks CacheManager2 to clear all cache for this context. Click wiring lives in
 * DebugOtherActivity_ViewBinding.
 */
package com.mivano.p7i.debug;

import android.view.View;

import butterknife.OnClick;

import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.utils.CacheHelper;

public class DebugOtherActivity extends SimpleActivity {

    @Override
    public int getLayoutId() {
        return AppResources.layout.activity_debug_other_layout;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void loadData() {
    }

    @OnClick({
            AppResources.id.button_clear_adDialog,
            AppResources.id.button_clear_glide,
    })
    public void onClick(View view) {
        // An id matched by neither branch does nothing.
        int i = view.getId();
        if (i == AppResources.id.button_clear_adDialog) {
            CacheHelper.setFlag(SharedPrefKey.SHOW_AD_DIALOG.name());
        }else if(i== AppResources.id.button_clear_glide){
            CacheManager2.getInstance().clearAllCache(this);
        }
    }
}
