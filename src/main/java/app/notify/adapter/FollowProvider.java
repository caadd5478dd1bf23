/*
 * Supplies the layout for rows of NotifyAdapter's default view type, a follow notification.
 * convert looks up the icon container but writes nothing to the row, so everything shown comes
 * from the layout itself.
 */
package app.notify.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.kotlin.BaseNotifyProvider;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.message.mvp.ui.adapter.NotifyAdapter;

public class FollowProvider extends BaseNotifyProvider<NotifyEntity> {

    /**
     * The returned constant is what pairs this provider with NotifyAdapter rows of the default
     * type.
     */
    @Override
    public int getItemViewType() {
        return NotifyAdapter.TYPE_DEFAULT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_follow_layout;
    }

    @Override
    public void convert(@NonNull BadgeViewHolder holder, NotifyEntity item) {
        RelativeLayout icon = holder.getView(R.id.icon);
    }
}
