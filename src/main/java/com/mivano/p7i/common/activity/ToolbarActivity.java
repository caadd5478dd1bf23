/*
 * Implements the initToolbar hook by finding the toolbar by a fixed id and making its navigation
 * button finish the activity.
 */
package com.mivano.p7i.common.activity;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.appbar.MaterialToolbar;
import com.mivano.p7i.common.ResourceIds;
import com.blankj.utilcode.util.ActivityUtils;

public abstract class ToolbarActivity extends ListActivity {
    protected MaterialToolbar toolbar;

    @Override
    public void initToolbar() {
        if (!isToolbarEnabled())
            return;

        toolbar = findViewById(ResourceIds.id.toolBar);
        // Without a toolbar view in the layout, nothing is wired and the field stays null.
        if (toolbar != null) {
            // The debouncing listener ignores clicks that follow too soon after the last accepted
            // one.
            toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    ActivityUtils.finishActivity(getActivity(), true);
                }
            });
        }
    }

    public abstract boolean isToolbarEnabled();
}
