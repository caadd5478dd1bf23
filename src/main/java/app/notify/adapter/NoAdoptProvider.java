/*
 * Renders a not-adopted notification. Only the question line is bound, taking the raw content as
 * plain text, while all other text comes from the layout.
 */
package app.notify.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.kotlin.BaseNotifyProvider;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.message.mvp.ui.adapter.NotifyAdapter;

public class NoAdoptProvider extends BaseNotifyProvider<NotifyEntity> {

    @Override
    public int getItemViewType() {
        return NotifyAdapter.TYPE_NO_ADOPT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_no_adopt_layout;
    }

    @Override
    public void convert(@NonNull BadgeViewHolder holder, NotifyEntity item) {
        TextView question = holder.getView(R.id.tv_question);
        // The content is shown as-is, without JSON or HTML parsing.
        question.setText(item.getContent());
    }
}
