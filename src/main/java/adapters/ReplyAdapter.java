package adapters;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.reply.mvp.model.api.subject.ReplyEntity;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.reply.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The comments of a question or an answer (ReplyFragment). A row shows its author, time, content,
 * like button and count, a reply button and, when it has replies, a button that opens them.
 */
public class ReplyAdapter extends BaseQuickAdapter<ReplyEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Row actions. onLikeClick gets the comment's like status before the tap; the screen changes
     * the row once the server has answered.
     */
    public interface OnItemActionListener {
        void onLikeClick(Long id, Integer type, TextView textView, int position);

        void onReplyClick(ReplyEntity comment);
    }

    /** A tap on a comment's reply count: show the replies under it. */
    public interface OnChildReplyClickListener {
        void onChildReplyClick(ReplyEntity item);
    }

    /** The dialog the list sits in; ShineButton draws its animation over it. */
    private final Dialog dialog;
    private OnItemActionListener itemActionListener;
    private OnChildReplyClickListener childReplyClickListener;

    public ReplyAdapter(Dialog dialog) {
        super(R.layout.item_reply_layout, null);
        this.dialog = dialog;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    public void setOnChildReplyClickListener(OnChildReplyClickListener listener) {
        this.childReplyClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReplyEntity item) {
        TextView content = holder.getView(R.id.tv_content);
        content.setText(ContentFormatter.format(getContext(), content, item.getContent()));
        holder.setText(R.id.tv_nickname, item.getNickName());
        holder.setText(R.id.tv_time, FormatUtils.formatRelativeTime(item.getGmtCreate()));

        CircleImageView avatar = holder.getView(R.id.avatar);
        GlideImageLoader.loadCircleAvatar(getContext(), avatar, item.getAvatar());

        EasyTextView replyButton = holder.getView(R.id.btn_reply);
        replyButton.setOnClickListener(v -> {
            if (itemActionListener != null) {
                itemActionListener.onReplyClick(item);
            }
        });

        // 查看回复: only comments that have replies show the button
        EasyTextView childButton = holder.getView(R.id.btn_child);
        int replyCount = item.getReplyCount() == null ? 0 : item.getReplyCount();
        childButton.c("(" + FormatUtils.formatInteger(replyCount) + ")");
        childButton.setVisibility(replyCount == 0 ? View.GONE : View.VISIBLE);
        childButton.setOnClickListener(v -> {
            if (childReplyClickListener != null) {
                childReplyClickListener.onChildReplyClick(item);
            }
        });

        TextView likeCount = holder.getView(R.id.like_count);
        likeCount.setText(FormatUtils.formatInteger(item.getLikeCount() == null ? 0 : item.getLikeCount()));
        ShineButton likeButton = holder.getView(R.id.shine_button);
        if (dialog != null) {
            likeButton.setFixDialog(dialog);
        }
        likeButton.setChecked(YesNoFlag.YES.getCode().equals(item.getLikeStatus()), false);
        likeButton.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (itemActionListener == null || position == -1) {
                return;
            }
            Integer status = YesNoFlag.YES.getCode().equals(item.getLikeStatus())
                    ? YesNoFlag.YES.getCode() : YesNoFlag.NO.getCode();
            itemActionListener.onLikeClick(item.getId(), status, likeCount, position);
        });
    }
}
