/*
 * Binds ReplyChildEntity items in a load-more list: the sender's and target's nicknames, formatted
 * content, avatar, relative time, a reply button, and a like button with its count. The like
 * handling follows the same bind-time correction and click toggle as ReplyAdapter. A single
 * listener, set through setListener after construction, receives both reply and like events.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import android.widget.TextView;

import com.blankj.utilcode.util.VibrateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.net.ReplyChildEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.widget.BottomSheetDialog;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReplyChildAdapter extends BaseQuickAdapter<ReplyChildEntity, BaseViewHolder> implements LoadMoreModule {
    // 回复监听
    private OnReplyChildActionListener listener = null;
    public ReplyChildAdapter(BottomSheetDialog dialog) {
        super(R.layout.item_reply_child_layout);
        this.dialog = dialog;
    }
    @Override
    public void convert(BaseViewHolder holder, final  ReplyChildEntity entity) {
        // 昵称
        holder.setText(R.id.tv_nickname,entity.getNickName());
        // 回复对象昵称
        holder.setText(R.id.tv_to_nick_name,entity.getToNickName());
        // 内容
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setText(ContentFormatter.format(getContext(), tv_content, entity.getContent()));
        // 回复按钮
        EasyTextView etv = holder.getView(R.id.btn_reply);
        // The listener is called without a null check, so setListener must run before a row can be
        // tapped.
        etv.setOnClickListener(v -> listener.onReplyClick(entity));
        // 头像
        CircleImageView civ = holder.getView(R.id.avatar);
        // 点赞数量
        final TextView tv_like_count = holder.getView(R.id.like_count);
        // ShineButton设定
        final ShineButton sb = (ShineButton) holder.getView(R.id.shine_button);
        sb.setTag("like");
        sb.setFixDialog(dialog);
        addChildClickViewIds(R.id.shine_button);

        // 点赞
        if(YesNoFlag.YES.getCode().equals(entity.getLikeStatus())) {
            sb.setChecked(true,false);
            // getLikeCount() is the receiver of equals, so it must not be null here. A liked child
            // reply with 0 likes is raised to 1 in the entity, so the count and the button agree.
            if(entity.getLikeCount().equals(0)){
                entity.setLikeCount(1);
            }
        }
        else if(YesNoFlag.NO.getCode().equals(entity.getLikeStatus())) {
            sb.setChecked(false,false);
        }
        // The click toggles the entity state first, for example liked with 3 becomes unliked with
        // 2. It then refreshes the count text and reports the new code with the clicked row's
        // adapter position. A status that matches neither code changes nothing and reports
        // nothing.
        sb.setOnClickListener(v->{
            VibrateUtils.vibrate(100L);
            if(YesNoFlag.YES.getCode().equals(entity.getLikeStatus()))
            {
                sb.setChecked(false,true);
                if(entity.getLikeCount() >=1)
                {
                    entity.setLikeCount(entity.getLikeCount() - 1);
                }
                entity.setLikeStatus(YesNoFlag.NO.getCode());
            }
            else if(YesNoFlag.NO.getCode().equals(entity.getLikeStatus()))
            {
                sb.setChecked(true,true);
                entity.setLikeCount(entity.getLikeCount() + 1);
                entity.setLikeStatus(YesNoFlag.YES.getCode());
            }
            tv_like_count.setText(FriendlyUtils.getNumAndUnit(entity.getLikeCount()));
            if(YesNoFlag.YES.getCode().equals(entity.getLikeStatus()))
            {
                listener.onLikeChanged(entity.getId(), YesNoFlag.YES.getCode(), tv_like_count, holder.getAdapterPosition());
            }
            else if(YesNoFlag.NO.getCode().equals(entity.getLikeStatus()))
            {
                listener.onLikeChanged(entity.getId(), YesNoFlag.NO.getCode(), tv_like_count, holder.getAdapterPosition());
            }
        });
        // The count is set on every bind, after any raise above, so a recycled row never keeps the
        // previous item's number.
        tv_like_count.setText(FriendlyUtils.getNumAndUnit(entity.getLikeCount()));

        ImageLoader.load(getContext(), civ, entity.getAvatar());
        // 相对时间
        TextView tv_time = holder.getView(R.id.tv_time);
        tv_time.setText(FriendlyUtils.getFriendlyTime(entity.getGmtCreate()));
    }

    // Dialog: 传给 ShineButton
    private BottomSheetDialog dialog = null;

    /**
     * onLikeChanged passes the child reply id, the new like code, the count view and the row's
     * adapter position.
     */
    public interface OnReplyChildActionListener {
        void onReplyClick(ReplyChildEntity item);
        void onLikeChanged(Long replyChildId,Integer likeStatus,TextView tv,int position);
    }

    public void setListener(OnReplyChildActionListener l)
    {
        this.listener = l;
    }
}
