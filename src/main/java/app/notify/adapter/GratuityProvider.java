/*
 * Renders a tip (gratuity) notification. JSON content supplies both the question title and the tip
 * amount. Plain content fills only the question line.
 */
package app.notify.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivano.p7i.kotlin.BadgeViewHolder;
import com.mivano.p7i.kotlin.BaseNotifyProvider;
import com.mivano.p7i.message.R;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;
import com.mivano.p7i.message.mvp.ui.adapter.NotifyAdapter;
import com.mivano.laoyoutiao.JsonUtils;

public class GratuityProvider extends BaseNotifyProvider<NotifyEntity> {

    @Override
    public int getItemViewType() {
        return NotifyAdapter.TYPE_GRATUITY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_notify_gratuity_layout;
    }

    @Override
    public void convert(@NonNull BadgeViewHolder holder, NotifyEntity item) {
        TextView question = holder.getView(R.id.tv_question);
        TextView title = holder.getView(R.id.tv_title);

        // For example, content {"questionTitle":"Q","money":"2.5"} puts Q in the question view and
        // sets the title to the fixed prefix followed by 2.5 and the currency character.
        if (JsonUtils.isJson(item.getContent())) {
            JSONObject jsonObject = JSON.parseObject(item.getContent());

            question.setText(jsonObject.getString("questionTitle"));
            // The money value is string-concatenated, so a missing money key shows the literal
            // text null inside the title.
            title.setText("打赏到账:" + jsonObject.getString("money") + "元");
        } else {
            // Non-JSON content fills only the question view, and the title is cleared.
            question.setText(item.getContent());
            title.setText("");
        }
    }
}
