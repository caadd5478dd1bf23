/*
 * Renders a nearby-question notification by placing the raw content straight into the title view,
 * with no other fields bound.
 */
package app.notify.adapter;

import androidx.annotation.NonNull;

import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.kotlin.BaseNotifyProvider;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.message.mvp.ui.adapter.NotifyAdapter;

public class NearQuestionProvider extends BaseNotifyProvider<NotifyEntity> {

    @Override
    public int getItemViewType() {
        // The returned constant is the NotifyAdapter type this provider is registered to draw.
        return NotifyAdapter.TYPE_NEAR_QUESTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_near_question_layout;
    }

    @Override
    public void convert(@NonNull BadgeViewHolder holder, NotifyEntity item) {
        holder.setText(R.id.tv_title, item.getContent());
    }
}
