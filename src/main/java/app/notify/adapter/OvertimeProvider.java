/*
 * Renders a timeout notification. The question line is bound from the content, and the title's
 * fixed text is chosen by comparing the entity type with two NotifyType codes.
 */
package app.notify.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.kotlin.BaseNotifyProvider;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.message.mvp.ui.adapter.NotifyAdapter;

public class OvertimeProvider extends BaseNotifyProvider<NotifyEntity> {

    @Override
    public int getItemViewType() {
        return NotifyAdapter.TYPE_OVERTIME;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_overtime_layout;
    }

    @Override
    public void convert(@NonNull BadgeViewHolder holder, NotifyEntity item) {
        TextView question = holder.getView(R.id.tv_question);
        question.setText(item.getContent());

        TextView title = holder.getView(R.id.tv_title);
        // The comparison uses equals, so getType must not return null. A type matching neither
        // code leaves the title text unchanged.
        if (item.getType().equals(NotifyType.QUESTION_OVERTIME.getCode())) {
            title.setText("您提的问题因为超时，悬赏金已返还");
        } else if (item.getType().equals(NotifyType.ORDER_OVERTIME.getCode())) {
            title.setText("您接受的任务未能在规定时间完成");
        }
    }
}
