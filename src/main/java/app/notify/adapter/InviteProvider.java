/*
 * Renders an invitation-to-answer notification. The title combines the inviter's first nickname
 * with a fixed phrase, and the raw content goes into the body.
 */
package app.notify.adapter;

import androidx.annotation.NonNull;

import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.kotlin.BaseNotifyProvider;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.message.mvp.ui.adapter.NotifyAdapter;

public class InviteProvider extends BaseNotifyProvider<NotifyEntity> {

    @Override
    public int getItemViewType() {
        return NotifyAdapter.TYPE_INVITE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_invite_layout;
    }

    @Override
    public void convert(@NonNull BadgeViewHolder holder, NotifyEntity item) {
        holder.setText(R.id.tv_title, item.getFirstNickName() + " 邀请你来答");
        // Content is set as plain text here, with no JSON or HTML handling, unlike the
        // good-question row.
        holder.setText(R.id.tv_content, item.getContent());
    }
}
