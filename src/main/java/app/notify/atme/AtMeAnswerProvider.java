/*
 * A BaseItemProvider for the at-me detail list that draws a mention made inside an answer. Its
 * view type is the AT_ANSWER code, so a multi-type adapter sends those entities here to be
 * inflated and bound. convert fills the author, question title, HTML summary, distance and
 * location, and three answer counters, then hides the time view.
 */
package app.notify.atme;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyAtMeEntity;
import com.mivano.laoyoutiao.FormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AtMeAnswerProvider extends BaseItemProvider<NotifyAtMeEntity> {

    @Override
    public int getItemViewType() {
        return NotifyType.AT_ANSWER.getCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_detail_at_me_answer_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NotifyAtMeEntity item) {
        CircleImageView avatar = holder.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), avatar, item.getAvatar());

        TextView nickname = holder.getView(R.id.tv_nickname);
        nickname.setText(item.getNickName());

        TextView action = holder.getView(R.id.tv_action);
        // String.format is given no arguments, so the fixed text is used unchanged.
        action.setText(String.format("在回答中@你"));

        TextView title = holder.getView(R.id.tv_title);
        title.setText(item.getQuestionTitle());

        TextView summary = holder.getView(R.id.tv_summary);
        // The answer body is HTML and is converted through RichTextUtils before display.
        summary.setText(RichTextUtils.parseHtml(getContext(), item.getContent()));

        EasyTextView address = holder.getView(R.id.tv_address);
        EasyTextView distance = holder.getView(R.id.tv_distance);
        distance.z("距离问题");
        // floatValue is called on the distance, so getQuestionDistance must not be null.
        // FormatUtils.formatCompactFloat then formats the number.
        distance.Q(FormatUtils.formatCompactFloat(item.getQuestionDistance().floatValue()));
        // The location shown is the city where the answer was made, not where the question was
        // asked.
        address.z(item.getAnswerCity());

        EasyTextView useful = holder.getView(R.id.tv_useful_count);
        EasyTextView approval = holder.getView(R.id.tv_approval_count);
        EasyTextView comment = holder.getView(R.id.tv_comment_count);
        // Each count goes through FormatUtils.formatInteger before being handed to its view.
        useful.z(FormatUtils.formatInteger(item.getAnswerUsefulCount()));
        approval.z(FormatUtils.formatInteger(item.getAnswerApprovalCount()));
        comment.z(FormatUtils.formatInteger(item.getAnswerCommentCount()));

        EasyTextView time = holder.getView(R.id.tv_time);
        // The layout includes a time view, but this row hides it.
        time.setVisibility(View.GONE);
    }
}
