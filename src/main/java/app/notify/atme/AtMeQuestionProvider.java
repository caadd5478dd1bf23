/*
 * A BaseItemProvider that draws a mention made inside a question for the at-me detail list,
 * registered under the AT_QUESTION code. It binds the author, the content as the title, the
 * reader's distance, the question's position info, and useful and answer counts. Unlike the answer
 * variant, it leaves the time view as the layout defines it.
 */
package app.notify.atme;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyAtMeEntity;
import com.mivano.laoyoutiao.FormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AtMeQuestionProvider extends BaseItemProvider<NotifyAtMeEntity> {

    @Override
    public int getItemViewType() {
        return NotifyType.AT_QUESTION.getCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_detail_at_me_question_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NotifyAtMeEntity item) {
        CircleImageView avatar = holder.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), avatar, item.getAvatar());

        TextView nickname = holder.getView(R.id.tv_nickname);
        nickname.setText(item.getNickName());

        TextView action = holder.getView(R.id.tv_action);
        action.setText(String.format("在问题中@你"));

        TextView title = holder.getView(R.id.tv_title);
        // The content is shown as plain text in the title view, with no HTML parsing, unlike the
        // answer variant's summary.
        title.setText(item.getContent());

        EasyTextView address = holder.getView(R.id.tv_address);
        EasyTextView distance = holder.getView(R.id.tv_distance);
        distance.z("你距离问题");
        // The distance is passed as returned by getDistance, without FormatUtils formatting.
        distance.Q(item.getDistance());
        // The location is the question's own position info, where the answer variant uses the
        // answer's city.
        address.z(item.getQuestionPosInfo());

        EasyTextView useful = holder.getView(R.id.tv_useful_count);
        EasyTextView answer = holder.getView(R.id.tv_answer_count);
        // Only two counters exist for questions, each formatted through FormatUtils.formatInteger.
        useful.z(FormatUtils.formatInteger(item.getQuestionUsefulCount()));
        answer.z(FormatUtils.formatInteger(item.getQuestionAnswerCount()));
    }
}
