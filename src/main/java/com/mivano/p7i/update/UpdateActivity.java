/*
 * Parses a CheckUpdateSubject from a JSON string extra and shows its new version as the toolbar
 * subtitle and its update log as a list. When the subject's constraint equals the YES code, back
 * is disabled and any P7IActivity is finished. The update button sends a VIEW intent for a fixed
 * download page. The back key is swallowed in onKeyDown whatever the constraint.
 */
package com.mivano.p7i.update;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mivano.p7i.R;
import com.mivano.p7i.app.P7IActivity;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.net.CheckUpdateSubject;
import com.mivano.p7i.core.activity.CommonActivity;
import com.mivano.p7i.mvp.ui.adapter.list.UpdateLogAdapter;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import com.google.common.base.Splitter;

import java.util.List;

/**
 * Shows the update log and ActivityUtils download button. Back navigation is intercepted throughout.
 */
public class UpdateActivity extends CommonActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_update)
    Button btn_update;

    /**
     * initListeners expects a JSON string under this key describing a CheckUpdateSubject.
     */
    public static final String EXTRA_UPDATE_INFO = "UPDATE_INFO";

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_layout;
    }

    private UpdateLogAdapter logAdapter;

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // The toolbar's navigation icon only shows ActivityUtils warning for 3000 ms and never leaves the
        // screen.
        toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showWarning("请更新后再使用...", 3000L);
            }
        });
        CheckUpdateSubject updateSubject = JSON.parseObject(getIntent().getStringExtra(EXTRA_UPDATE_INFO), CheckUpdateSubject.class);
        // getConstraint must be non-null, since equals is called on it directly.
        if (updateSubject.getConstraint().equals(YesNoFlag.YES.getCode())) {
            setBackEnabled(false);
            ActivityUtils.finishActivity(P7IActivity.class);
        }
        btn_update.setText("下载更新");
        toolbar.setSubtitle(updateSubject.getNew_version());
        // Splits on the two-character text backslash-n, not a newline character: a log "fix A\nfix
        // B" written with a literal backslash and n gives two entries.
        List<String> logs = Splitter.on("\\n").splitToList((CharSequence) updateSubject.getUpdate_log());
        logAdapter = new UpdateLogAdapter();
        // The divider and adapter are attached before the adapter receives its lines at the end of
        // this method.
        recyclerView.addItemDecoration(DividerDecoration.create(getActivityContext()));
        recyclerView.setAdapter(logAdapter);

        btn_update.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Sends ActivityUtils VIEW intent for the download page. Some app must be able to handle it.
                Uri content_url = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.mivano.p7i");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        logAdapter.c(logs);
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning false without calling super skips the activity's default back handling, so the
        // back key never closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else
            return super.onKeyDown(keyCode, event);

    }
}
