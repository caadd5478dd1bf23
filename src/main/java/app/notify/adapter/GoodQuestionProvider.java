/*
 * Renders a notification that another user marked the reader's question as good. The title joins
 * the first nickname with a fixed phrase. The body's source depends on the content's format:
 * structured JSON yields its question field, and anything else is rendered as rich text.
 */
package app.notify.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.kotlin.BaseNotifyProvider;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.message.mvp.ui.adapter.NotifyAdapter;
import com.mivano.laoyoutiao.JsonUtils;

public class GoodQuestionProvider extends BaseNotifyProvider<NotifyEntity> {

    @Override
    public int getItemViewType() {
        return NotifyAdapter.TYPE_GOOD_QUESTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_good_question_layout;
    }

    @Override
    public void convert(@NonNull BadgeViewHolder holder, NotifyEntity item) {
        TextView content = holder.getView(R.id.tv_content);

        // The first nickname is concatenated directly, so a null nickname would print as the word
        // null.
        holder.setText(R.id.tv_title, item.getFirstNickName() + " 觉得你这个问题问的好");

        // Content that JsonUtils.isJson accepts is read as a fastjson object, and only its
        // question key is shown; with fastjson, a missing key gives null, which leaves the
        // TextView empty.
        if (JsonUtils.isJson(item.getContent())) {
            JSONObject jsonObject = JSON.parseObject(item.getContent());
            content.setText(jsonObject.getString("question"));
        } else {
            // Non-JSON content is treated as HTML and converted through RichTextUtils with the
            // provider's context.
            content.setText(RichTextUtils.parseHtml(getContext(), item.getContent()));
        }
    }
}
