/*
 * Binds each reply into a row of item_reply_child_layout; the adapter starts with no data (null
 * list) and gets pages through BaseQuickAdapter's data methods, with LoadMoreModule turning on its
 * load-more paging. convert fills the texts and avatar, then wires the reply and like buttons to
 * the one listener set through setOnLikeClickListener. A like tap reports the reply's id, its
 * current status, the row's count view and its adapter position, so the screen can update that row
 * after the request returns.
 */
package adapter;

import android.app.Dialog;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.reply.mvp.model.api.subject.ReplyChildEntity;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.reply.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The replies under one comment (ReplyChildFragment): author, the user replied to, time, content,
 * like button and count, and a reply button.
 */
public class ReplyChildAdapter extends BaseQuickAdapter<ReplyChildEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Row actions. onLikeClick gets the reply's like status before the tap; the screen changes the
     * row once the server has answered.
     */
    public interface OnLikeClickListener {
        void onLikeClick(Long entityId, Integer likeStatus, TextView likeNum, int entityIndex);

        void onReplyClick(ReplyChildEntity entity);
    }

    /** The dialog the list sits in; ShineButton draws its animation over it. */
    private final Dialog dialog;
    /**
     * Read inside the click lambdas at tap time, so a listener set after rows are bound still gets
     * their taps; while null, taps do nothing.
     */
    private OnLikeClickListener likeClickListener;

    public ReplyChildAdapter(Dialog dialog) {
        super(R.layout.item_reply_child_layout, null);
        this.dialog = dialog;
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        this.likeClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReplyChildEntity item) {
        holder.setText(R.id.tv_nickname, item.getNickName());
        holder.setText(R.id.tv_to_nick_name, item.getToNickName());
        holder.setText(R.id.tv_time, FormatUtils.formatRelativeTime(item.getGmtCreate()));
        TextView content = holder.getView(R.id.tv_content);
        content.setText(ContentFormatter.format(getContext(), content, item.getContent()));

        CircleImageView avatar = holder.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), avatar, item.getAvatar());

        EasyTextView replyButton = holder.getView(R.id.btn_reply);
        replyButton.setOnClickListener(v -> {
            if (likeClickListener != null) {
                likeClickListener.onReplyClick(item);
            }
        });

        TextView likeCount = holder.getView(R.id.like_count);
        // A null like count shows as 0.
        likeCount.setText(FormatUtils.formatInteger(item.getLikeCount() == null ? 0 : item.getLikeCount()));
        ShineButton likeButton = holder.getView(R.id.shine_button);
        if (dialog != null) {
            likeButton.setFixDialog(dialog);
        }
        // Set from the bound item on every bind, because recycled rows would otherwise keep the
        // previous reply's state; a null status shows as not liked.
        likeButton.setChecked(YesNoFlag.YES.getCode().equals(item.getLikeStatus()), false);
        likeButton.setOnClickListener(v -> {
            // Read at tap time rather than bind time, since the row may have moved; -1 means the
            // row is no longer bound to an item, so the tap is dropped.
            int position = holder.getAdapterPosition();
            if (likeClickListener == null || position == -1) {
                return;
            }
            // Any status other than YES, null included, is sent as NO, so the listener only ever
            // sees one of the two codes.
            Integer status = YesNoFlag.YES.getCode().equals(item.getLikeStatus())
                    ? YesNoFlag.YES.getCode() : YesNoFlag.NO.getCode();
            // The count view is passed so the screen can rewrite this row's number directly
            // instead of rebinding the row.
            likeClickListener.onLikeClick(item.getId(), status, likeCount, position);
        });
    }
}
