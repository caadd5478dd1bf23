/*
 * Renders a notification that one or more people answered a question. The message count decides
 * between a single-avatar layout and a stacked pair of avatars with a combined title. Both layouts
 * share the question text and an unread badge.
 */
package app.notify.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.kotlin.BaseNotifyProvider;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.message.mvp.ui.adapter.NotifyAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class NotifyAnswerProvider extends BaseNotifyProvider<NotifyEntity> {

    @Override
    public int getItemViewType() {
        return NotifyAdapter.TYPE_FOLLOW_ANSWER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_answer_layout;
    }

    @Override
    public void convert(@NonNull BadgeViewHolder holder, NotifyEntity item) {
        // All five views are fetched up front because both branches below toggle between the
        // single-avatar view and the multi-avatar container.
        CircleImageView firstAvatar = holder.getView(R.id.first_avatar);
        CircleImageView secondAvatar = holder.getView(R.id.second_avatar);
        TextView title = holder.getView(R.id.tv_title);
        CircleImageView onlyFirstAvatar = holder.getView(R.id.only_first_avatar);
        RelativeLayout multipleAvatar = holder.getView(R.id.multiple_avatar);

        // Each avatar in the pair is loaded only when StringUtils.isEmpty returns false for its URL.
        if (!StringUtils.isEmpty(item.getFirstAvatar())) {
            GlideImageLoader.loadCircleAvatar(getContext(), firstAvatar, item.getFirstAvatar());
        }
        if (!StringUtils.isEmpty(item.getSecondAvatar())) {
            GlideImageLoader.loadCircleAvatar(getContext(), secondAvatar, item.getSecondAvatar());
        }

        // A single answerer gets one avatar; several get the stacked pair
        if (item.getMsgCount() == 1) {
            multipleAvatar.setVisibility(View.GONE);
            onlyFirstAvatar.setVisibility(View.VISIBLE);
            // This view is loaded without the empty-URL check applied to the pair above.
            GlideImageLoader.loadCircleAvatar(getContext(), onlyFirstAvatar, item.getFirstAvatar());
            title.setText(item.getFirstNickName() + " 回答了问题");
        } else {
            multipleAvatar.setVisibility(View.VISIBLE);
            onlyFirstAvatar.setVisibility(View.GONE);
            // For example, first nickname A, second nickname B and msgCount 3 give "A、B 等3人回答了问题".
            title.setText(item.getFirstNickName() + "、" + item.getSecondNickName() + " 等"+item.getMsgCount()+"人回答了问题");
        }

        holder.setText(R.id.tv_question, item.getContent());
        // The badge is the count followed by a plus sign, so a msgCount of 3 shows "3+".
        holder.setText(R.id.tv_unread, item.getMsgCount() + "+");
    }
}
