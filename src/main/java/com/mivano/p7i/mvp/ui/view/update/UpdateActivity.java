/*
 * Shows an update prompt built from a CheckUpdateSubject, which arrives as JSON in the
 * EXTRA_UPDATE_INFO intent extra. setupViews does all the work: the new version becomes the
 * toolbar subtitle, the update log fills the list, and the button opens a fixed web page through
 * an implicit VIEW intent. loadData stays empty. Neither the back key nor the toolbar's navigation
 * icon leaves the screen.
 */
package com.mivano.p7i.mvp.ui.view.update;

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
import com.google.common.base.Splitter;
import com.mivano.databinding.R;
import com.mivano.databinding.R2;
import com.mivano.p7i.app.MainActivity;
import com.mivano.p7i.common.activity.SimpleActivity;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.mvp.model.api.subject.CheckUpdateSubject;
import com.mivano.p7i.mvp.ui.adapter.StringAdapter;

import java.util.List;

public class UpdateActivity extends SimpleActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.btn_update)
    Button btn_update;

    /**
     * Key of the string extra that holds the CheckUpdateSubject as JSON; setupViews parses it with
     * fastjson.
     */
    public static final String EXTRA_UPDATE_INFO = "UPDATE_INFO";
    private StringAdapter adapter;

    @Override
    public void setupViews() {
        // Up navigation never finishes this screen; it only shows a tip, with 3000L passed as the
        // duration.
        toolbar.setNavigationOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showInfoTip("请更新后再使用...", 3000L);
            }
        });
        CheckUpdateSubject checkUpdateSubject = JSON.parseObject(getIntent().getStringExtra(EXTRA_UPDATE_INFO), CheckUpdateSubject.class);
        // When the constraint flag equals the YES code, ActivityUtils finishes the open
        // MainActivity instances, so the main screen no longer sits under this one.
        if (checkUpdateSubject.getConstraint().equals(YesNoFlag.YES.getCode())){
            ActivityUtils.finishActivity(MainActivity.class);
        }
        btn_update.setText("下载更新");
        toolbar.setSubtitle(checkUpdateSubject.getNew_version());
        // Splitter.on with this argument splits on the two-character text of a backslash followed
        // by n, not on a newline character. For example, a log holding a, backslash, n, b yields
        // the two entries a and b.
        List<String> logs = Splitter.on("\\n").splitToList(checkUpdateSubject.getUpdate_log());
        adapter = new StringAdapter();
        recyclerView.addItemDecoration(DividerFactory.createSpacingProvider(getContext()));
        recyclerView.setAdapter(adapter);
        btn_update.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {

            @Override
            public void onDebouncingClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.mivano.p7i");
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        // The adapter was attached to the RecyclerView above, so filling it here makes the log
        // lines appear.
        adapter.setList(logs);
    }



    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed so this screen cannot be left without updating
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Every other key keeps the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }
}
