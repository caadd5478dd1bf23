package com.mivano.p7i.mvp.ui.view.other;

import android.content.Intent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.p7i.R;
import com.mivano.p7i.app.MainActivity;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;

/**
 * The guide shown on the first launch: one page that introduces the app; entering records that
 * the guide was seen and opens the main screen.
 */
public class GuideActivity extends SimpleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void setupViews() {
        findViewById(R.id.btn_enter).setOnClickListener(v -> enter());
    }

    @Override
    public void loadData() {
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    private void enter() {
        SPStaticUtils.put(SharedPrefKey.HAS_FIRST_LAUNCHER_APP.name(), true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
