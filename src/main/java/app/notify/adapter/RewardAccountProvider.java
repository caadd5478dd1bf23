/*
 * Renders a reward-account notification by putting the raw content into the question line. The
 * rest of the row comes from the layout.
 */
package app.notify.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.kotlin.BaseNotifyProvider;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.message.mvp.ui.adapter.NotifyAdapter;

public class RewardAccountProvider extends BaseNotifyProvider<NotifyEntity> {

    @Override
    public int getItemViewType() {
        return NotifyAdapter.TYPE_REWARD_ACCOUNT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_reward_account_layout;
    }

    @Override
    public void convert(@NonNull BadgeViewHolder holder, NotifyEntity item) {
        TextView question = holder.getView(R.id.tv_question);

        // The content is set as plain text, without JSON or HTML parsing.
        question.setText(item.getContent());
    }
}
