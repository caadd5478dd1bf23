/*
 * Renders a notification that someone accepted the reader's reward question. The title joins the
 * accepter's first nickname with a fixed phrase, and the body is the content rendered as rich
 * text.
 */
package app.notify.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.kotlin.BaseNotifyProvider;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.message.mvp.ui.adapter.NotifyAdapter;

public class ReceiveQuestionProvider extends BaseNotifyProvider<NotifyEntity> {

    @Override
    public int getItemViewType() {
        return NotifyAdapter.TYPE_RECEIVE_QUESTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_receive_question_layout;
    }

    @Override
    public void convert(@NonNull BadgeViewHolder holder, NotifyEntity item) {
        TextView content = holder.getView(R.id.tv_content);

        holder.setText(R.id.tv_title, item.getFirstNickName() + " 接受了你的悬赏提问");

        // Unlike the good-question row, there is no JSON branch here, so the content is always
        // passed to RichTextUtils as HTML.
        content.setText(RichTextUtils.parseHtml(getContext(), item.getContent()));
    }
}
