package com.mivano.p7i.core.activity;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.mivano.p7i.core.R;

/**
 * 带有返回按钮的Activity
 */
public abstract class BackActivity extends ListActivity {

    /**
     * toolBar
     */
    protected MaterialToolbar toolbar;

    /**
     * 添加返回按钮
     */
    @Override
    public void initToolbar() {
        // The toolbar is looked up only when the subclass asks for one; ActivityUtils layout without
        // R.id.toolBar leaves the field null.
        if (hasToolbar()) {
            this.toolbar = findViewById(R.id.toolBar);
            if (this.toolbar != null) {
                // The navigation icon is the back button and calls ActivityUtils.finishActivity with this activity and
                // true.
                this.toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View view) {
                        ActivityUtils.finishActivity(getActivity(), true);
                    }
                });
            }
        }
    }

    public abstract boolean hasToolbar();
}
