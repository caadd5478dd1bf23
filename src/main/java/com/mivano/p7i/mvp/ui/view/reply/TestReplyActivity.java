/*
 * Test screen whose button opens a reply bottom sheet for a fixed reply id of question type,
 * turning interaction off while the sheet is showing and back on when its dismiss listener fires.
 */
package com.mivano.p7i.mvp.ui.view.reply;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.p7i.core.activity.CommonActivity;

public class TestReplyActivity extends CommonActivity {
    @Override
    public void initListeners() {
        // Built once in initListeners, so every press shows the same dialog instance with the same
        // reply id and type.
        final ReplyBottomSheetDialog replyDialog = ReplyBottomSheetDialog.newInstance(QuestionAnswerType.QUESTION.getCode());
        replyDialog.setReplyId(518757401021775872L);
        btn_open.setEnabled(true);
        btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Interaction stays off until onReplySelected turns it back on, whatever count the
                // callback receives.
                setInteractionEnabled(false);
                replyDialog.show(getSupportFragmentManager(), "reply");
            }
        });
        replyDialog.setDismissListener(new ReplyBottomSheetDialog.ReplyDismissListener() {
            @Override
            public void onReplySelected(Integer replyCount) {
                setInteractionEnabled(true);
            }
        });
    }

    @BindView(R.id.btn_open)
    Button btn_open;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_reply_layout;
    }
}
