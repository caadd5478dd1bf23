/*
 * Binds top-level ReplyEntity items in a load-more list: formatted content, avatar, nickname,
 * relative time, a like button with its count, a reply button and a button that opens child
 * replies. User actions go out through two listener interfaces that are set after construction. A
 * like click first updates the entity and the count text, then reports the new state together with
 * the row's adapter position. The BottomSheetDialog given to the constructor is handed to each
 * row's ShineButton.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.VibrateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.dataobject.net.ReplyEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.common.widget.BottomSheetDialog;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 提问回复列表等
 */
public class ReplyAdapter extends BaseQuickAdapter<ReplyEntity, BaseViewHolder> implements LoadMoreModule {
    public ReplyAdapter(BottomSheetDialog dialog) {
        super(R.layout.item_reply_layout);
        this.dialog = dialog;
    }
    @Override
    public void convert(final BaseViewHolder holder,final ReplyEntity item) {
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setText(ContentFormatter.format(getContext(), tv_content, item.getContent()));
        // 回复按钮点击事件
        EasyTextView etv_reply = holder.getView(R.id.btn_reply);
        // 查看回复按钮点击事件
        EasyTextView etv_2 = holder.getView(R.id.btn_child);
        // Both lambdas call their listener without a null check, so setReplyListener and
        // setChildListener must be called before the user can tap a row.
        etv_reply.setOnClickListener(v -> replyListener.onReplyClick(item));
        etv_2.setOnClickListener(v -> childListener.onChildClick(item));
        // 点赞数量
        final TextView tv_like_count = holder.getView(R.id.like_count);
        // ShineButton设定
        final ShineButton sb = (ShineButton) holder.getView(R.id.shine_button);
        sb.setTag("like");
        sb.setFixDialog(dialog);
        addChildClickViewIds(R.id.shine_button);
        // At bind time, a liked reply with a count of 0 is raised to 1 in the entity itself, so
        // the number shown never contradicts the checked button. A status that is neither YES nor
        // NO leaves the button's checked state as the row's previous bind left it.
        if(YesNoFlag.YES.getCode().equals(item.getLikeStatus())) {
            sb.setChecked(true,false);
            if(item.getLikeCount() ==0){
                item.setLikeCount(1);
            }
        }
        else if(YesNoFlag.NO.getCode().equals(item.getLikeStatus())) {
            sb.setChecked(false,false);
        }
        // The click toggles the state locally before reporting it: liked with 5 likes becomes
        // unliked with 4, and unliked with 4 becomes liked with 5. The count is only decremented
        // when it is 1 or more, so it never goes below 0. If the status matches neither code,
        // nothing changes and no listener is called, but the count text is still refreshed.
        sb.setOnClickListener(v->{
            VibrateUtils.vibrate(100L);
            if(YesNoFlag.YES.getCode().equals(item.getLikeStatus()))
            {
                sb.setChecked(false,true);
                if(item.getLikeCount()>=1)
                {
                    item.setLikeCount(item.getLikeCount() - 1);
                }
                item.setLikeStatus(YesNoFlag.NO.getCode());
            }
            else if(YesNoFlag.NO.getCode().equals(item.getLikeStatus()))
            {
                sb.setChecked(true,true);
                item.setLikeCount(item.getLikeCount() + 1);
                item.setLikeStatus(YesNoFlag.YES.getCode());
            }
            tv_like_count.setText(FriendlyUtils.getNumAndUnit(item.getLikeCount()));
            // The state is read again from the entity, so the listener gets the state after the
            // toggle, along with the count view and holder.getAdapterPosition() of the row that
            // was clicked.
            if(YesNoFlag.YES.getCode().equals(item.getLikeStatus()))
            {
                replyListener.onLikeChanged(item.getId(), YesNoFlag.YES.getCode(), tv_like_count, holder.getAdapterPosition());
            }
            else if(YesNoFlag.NO.getCode().equals(item.getLikeStatus()))
            {
                replyListener.onLikeChanged(item.getId(), YesNoFlag.NO.getCode(), tv_like_count, holder.getAdapterPosition());
            }
        });
        tv_like_count.setText(FriendlyUtils.getNumAndUnit(item.getLikeCount()));
        // 头像
        CircleImageView civ = holder.getView(R.id.avatar);
        ImageLoader.load(getContext(), civ, item.getAvatar());
        // 查看回复按钮设定: 先赋值,再判断
        etv_2.c("(" + FriendlyUtils.getNumAndUnit(item.getReplyCount()) + ")");
        // A reply count of 0 hides the child button and any other count shows it. The explicit
        // VISIBLE matters because the view may have been hidden in a previous bind.
        if(item.getReplyCount() == 0)
        {
            etv_2.setVisibility(View.GONE);
        }
        else
        {
            etv_2.setVisibility(View.VISIBLE);
        }
        TextView tv_nick_name = holder.getView(R.id.tv_nickname);
        tv_nick_name.setText(item.getNickName());
        TextView tv_time = holder.getView(R.id.tv_time);
        tv_time.setText(FriendlyUtils.getFriendlyTime(item.getGmtCreate()));
    }
    // Dialog: 传给 ShineButton
    private BottomSheetDialog dialog = null;
    // 回复监听
    private OnReplyActionListener replyListener = null;
    /**
     * onLikeChanged receives the reply id, the new like code, the count view and the adapter
     * position.
     */
    public interface OnReplyActionListener {
        void onReplyClick(ReplyEntity entity);
        void onLikeChanged(Long replyId,Integer likeStatus,TextView tv,int position);
    }
    public void setReplyListener(OnReplyActionListener l)
    {
        replyListener = l;
    }

    // 子回复监听
    private OnChildClickListener childListener = null;
    public interface OnChildClickListener {
        void onChildClick(ReplyEntity item);
    }

    public void setChildListener(OnChildClickListener l)
    {
        childListener = l;
    }
}
