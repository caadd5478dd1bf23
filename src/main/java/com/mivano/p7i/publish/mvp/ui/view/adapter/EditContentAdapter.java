/*
 * Binds an editable list of EditContentEntity rows for the publish editor, choosing one of five
 * layouts by item type: text, image, video, position and GIF. Each bind stores the view holder
 * under its adapter position in viewHolders and shows a 1-based sort number. For text rows, every
 * edit is written back into the matching getData() entry and the new length is reported to
 * editListener. hintText and autoFocus affect only the single-entry text case, and selectItem
 * moves the select flag from the entry at selectedPosition to a new one.
 */
package com.mivano.p7i.publish.mvp.ui.view.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mivano.laoyoutiao.ViewVisibilityUtils;
import com.mivano.databinding.common.dataobject.editor.EditContentEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.player.VideoPlayer;
import com.mivano.p7i.publish.ResourceIds;

import java.util.HashMap;
import java.util.Map;
import com.chad.library.adapter.base.module.DraggableModule;

public class EditContentAdapter extends BaseMultiItemQuickAdapter<EditContentEntity, BaseViewHolder>
                                implements DraggableModule {
    //各位置的ViewHolder
    private Map<Integer, RecyclerView.ViewHolder> viewHolders = new HashMap<>();
    //选中的媒体索引
    private Integer selectedPosition = 0;
    //是否自动获取焦点
    private boolean autoFocus = true;
    //监听器
    private EditContentListener editListener;
    //编辑控件提示语
    private String hintText;

    /**
     * The list starts empty. Each number registered here is the item type that convert matches to
     * pick the row's binding branch.
     */
    public EditContentAdapter() {
        super(null);
        addItemType(1, ResourceIds.layout.item_edit_text_layout);
        addItemType(2, ResourceIds.layout.item_edit_image_layout);
        addItemType(3, ResourceIds.layout.item_edit_video_layout);
        addItemType(4, ResourceIds.layout.item_edit_pos_layout);
        addItemType(5, ResourceIds.layout.item_edit_image_gif_layout);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, EditContentEntity item) {
        // Each bind overwrites the entry for its position, so the map holds the holder last bound
        // at each position and grows up to the highest position bound.
        viewHolders.put(viewHolder.getAdapterPosition(), viewHolder);
        AppCompatImageButton btnRemove = (AppCompatImageButton) viewHolder.getView(ResourceIds.id.btn_remove);
        btnRemove.setTag("remove");
        if (item.getItemType() == 1) {
            AppCompatEditText etText = (AppCompatEditText) viewHolder.getView(ResourceIds.id.et_text);
            // The custom hint and the focus request apply only while getData() holds a single entry.
            // Otherwise a fixed hint is used.
            if (getData().size() == 1) {
                if (!StringUtils.isEmpty(hintText)) {
                    etText.setHint(hintText);
                    if (autoFocus) {
                        etText.requestFocus();
                    }
                    // This runs whenever there is one entry and a hint is set, even when autoFocus
                    // is false, so editListener must be set before the first bind.
                    editListener.onFocusRequested(etText);
                }
            } else {
                etText.setHint("点我输入文字...");
            }
            etText.setText(item.getTextContent());
            if (etText.isFocusable()) {
                // Setting the selection to the text length puts the cursor after the last
                // character; for empty text that is offset 0.
                etText.setSelection(etText.getText().length()); // 光标移到内容最后
            }
            // A recycled row keeps the watcher from its earlier bind in the view tag. Removing it
            // first leaves one watcher per field, so each edit is written back only once.
            if (etText.getTag() instanceof TextWatcher) {
                etText.removeTextChangedListener((TextWatcher) etText.getTag());
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The entry is looked up by the holder's current position at edit time, so
                    // after the row moves, the text lands in the entry now shown there.
                    getData().get(viewHolder.getAdapterPosition()).setTextContent(s.toString());
                    editListener.onTextLengthChanged(s.length());
                }
            };
            etText.addTextChangedListener(watcher);
            etText.setTag(watcher);
            // getContext() must implement View.OnFocusChangeListener, or this cast throws
            // ClassCastException.
            etText.setOnFocusChangeListener((View.OnFocusChangeListener) getContext());
        } else if (item.getItemType() == 2) {
            RoundedImageView ivImg = (RoundedImageView) viewHolder.getView(ResourceIds.id.image);
            // Image rows use a fixed 125 dp size; on a screen with density 2 this is 250 px.
            ViewVisibilityUtils.setViewSize(ivImg, ConvertUtils.dp2px(125F));
            Glide.with(getContext()).load(item.getImageUrl())
                    .apply(GlideImageLoader.defaultImageOptions())
                    .into(ivImg);
        } else if (item.getItemType() == 3) {
            JzvdStd videoPlayer = (JzvdStd) viewHolder.getView(ResourceIds.id.video);
            videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            videoPlayer.setUp(
                    item.getVideoUrl(),
                    null,
                    0, VideoPlayer.class);
            // The local capture is preferred, but it is only considered when getVideoCaptureUrl
            // passes the StringUtils.isEmpty check. Otherwise a frame is taken from the video itself.
            if (!StringUtils.isEmpty(item.getVideoCaptureUrl())) {
                if (!StringUtils.isEmpty(item.getLocalVideoCaptureUrl())) {
                    GlideImageLoader.loadImage(getContext(), videoPlayer.posterImageView, item.getLocalVideoCaptureUrl());
                } else {
                    GlideImageLoader.loadImage(getContext(), videoPlayer.posterImageView, item.getVideoCaptureUrl());
                }
            } else {
                // Glide's frame option is in microseconds, so 10000000 requests the frame at 10
                // seconds, center-cropped. The next call also targets the same poster view.
                Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions().frame(10000000L).centerCrop()).load(item.getVideoUrl()).into(videoPlayer.posterImageView);
                GlideImageLoader.loadVideoFrame(getContext(), item.getVideoUrl(), videoPlayer.posterImageView, 1000000L);
            }
        } else if (item.getItemType() == 4) {
            TextView tvAddress = (TextView) viewHolder.getView(ResourceIds.id.tv_address);
            tvAddress.setText(item.getPosInfo());
        } else if (item.getItemType() == 5) {
            ImageView ivImg = (ImageView) viewHolder.getView(ResourceIds.id.image);
            ViewVisibilityUtils.setViewSize(ivImg, ConvertUtils.dp2px(125F));
            // The GIF is loaded from the image URL with "!thumb" appended, using the no-cache
            // options instead of the defaults used for still images.
            Glide.with(getContext()).asGif().load(item.getImageUrl() + "!thumb")
                    .apply(GlideImageLoader.defaultImageOptionsNoCache())
                    .into(ivImg);
        }
        // Positions are 0-based, so the row at position 0 shows "1".
        viewHolder.setText(ResourceIds.id.tv_sort_num, "" + (viewHolder.getAdapterPosition() + 1));
    }

    public Map<Integer, RecyclerView.ViewHolder> getViewHolders() {
        return viewHolders;
    }

    public void setEditListener(EditContentListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Takes effect at the next bind of a text row; rows that are already bound are not refreshed.
     */
    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    /**
     * Both the old selectedPosition and the new position must be valid indexes into getData(). Every row
     * is rebound because two rows change.
     */
    public void selectItem(int position) {
        // selectedPosition starts at 0, so the first call clears entry 0; for example,
        // selectItem(2) then clears entry 0, sets entry 2 and stores 2.
        getData().get(selectedPosition).setSelect(false);
        selectedPosition = position;
        getData().get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public interface EditContentListener {
        /**
         * Receives the length of the whole edited field after each change, not the size of the
         * change.
         */
        void onTextLengthChanged(int length);
        void onFocusRequested(AppCompatEditText etText);
        void onPositionClick(int position);
        void onRemovePosition(int position);
    }
}
