/*
 * Shows the blocks of a post editor in a draggable RecyclerView, picking a layout by item type:
 * text (1), image (2), video (3), position (4) or GIF (5). convert binds each row, stores its
 * holder in viewHolders under its adapter position, and for text blocks attaches a TextWatcher
 * that writes each edit back to the data item and reports the new length through EditItemListener.
 * setListener must be called before any text block binds, because convert and the watcher call the
 * listener without a null check. The hosting context must implement View.OnFocusChangeListener,
 * since each text block hands it focus changes by a cast.
 */
package com.mivano.p7i.mvp.ui.view.publish.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.dataobject.editor.EditContentEntity;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.text.ContentFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑器理内容的Adapter
 */
public class EditAdapter extends BaseMultiItemQuickAdapter<EditContentEntity, BaseViewHolder> implements DraggableModule {
    private EditItemListener listener;
    private String hintText;
    /**
     * Filled by convert, keyed by adapter position at bind time; rebinding a position replaces its
     * entry.
     */
    private Map<Integer, RecyclerView.ViewHolder> viewHolders = new HashMap<>();
    /**
     * Starts at 0, so the first selectItem call clears the flag on item 0; the data list must
     * therefore be non-empty.
     */
    private Integer selectedPosition = 0;
    private boolean autoFocus = true;

    public EditAdapter() {
        super(null);
        // These type codes must match the values EditContentEntity.getItemType returns and the
        // branches in convert.
        addItemType(1, R.layout.item_edit_text_layout);
        addItemType(2, R.layout.item_edit_image_layout);
        addItemType(3, R.layout.item_edit_video_layout);
        addItemType(4, R.layout.item_edit_pos_layout);
        addItemType(5, R.layout.item_edit_image_gif_layout);
    }

    public Map<Integer, RecyclerView.ViewHolder> getViewHolders() {
        return viewHolders;
    }

    /**
     * Moves the single selection flag, e.g. from 0 to selectItem(3): item 0 becomes false and item
     * 3 true, then every row is redrawn because two rows changed.
     */
    public void selectItem(int position) {
        getData().get(selectedPosition).setSelect(false);
        selectedPosition = position;
        getData().get(position).setSelect(true);
        notifyDataSetChanged();
    }

    public void setAutoFocus(boolean focus) {
        autoFocus = focus;
    }

    /**
     * 设置文本内容提示文字
     */
    public void setHintText(String text) {
        hintText = text;
    }

    @Override
    protected void convert(BaseViewHolder holder, EditContentEntity item) {
        // Holders are never recycled, so each one stays tied to one row and to the watcher kept in
        // its EditText tag.
        holder.setIsRecyclable(false);
        viewHolders.put(holder.getAdapterPosition(), holder);

        AppCompatImageButton removeBtn = holder.getView(R.id.btn_remove);
        removeBtn.setTag("remove");
        if (item.getItemType() == 1) {
            AppCompatEditText editText = holder.getView(R.id.et_text);
            // Only an editor holding a single block shows the custom hint and may take focus, and
            // onEditTextReady fires only when that hint is non-empty.
            if (getData().size() == 1) {
                if (!StringUtils.isEmpty(hintText)) {
                    editText.setHint(hintText);
                    if (autoFocus) {
                        editText.requestFocus();
                    }
                    listener.onEditTextReady(editText);
                }
            }
            else {
                editText.setHint("点我输入文字...");
            }
            editText.setText(ContentFormatter.format(getContext(), editText, item.getTextContent()));

            if (editText.isFocusable()) {
                // Puts the cursor after the last character of the bound text.
                editText.setSelection(editText.getText().length());
            }
            //对EditText进行清除操作
            if (editText.getTag() instanceof TextWatcher) {
                // The tag holds the watcher from an earlier bind of this view; removing it keeps a
                // single watcher writing to the data.
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
            }
            TextWatcher mTextW = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the position at edit time rather than bind time, so after a drag the
                    // text goes to the item's current index.
                    getData().get(holder.getAdapterPosition()).setTextContent(s.toString());
                    listener.onTextLengthChanged(s.length());
                }
            };

            editText.addTextChangedListener(mTextW);
            editText.setTag(mTextW);
            editText.setOnFocusChangeListener((View.OnFocusChangeListener) getContext());
        }
        else if (item.getItemType() == 2) {
            RoundedImageView image = holder.getView(R.id.image);
            Glide.with(getContext()).load(item.getImageUrl()).a(ImageLoader.defaultOptions()).a(image);
        }
        else if (item.getItemType() == 3) {
            JzvdStd video = holder.getView(R.id.video);
            // Uses the captured frame as the poster when one exists, otherwise the video URL
            // itself.
            Glide.with(getContext())
                    .load(item.getVideoCaptureUrl() == null ? item.getVideoUrl() : item.getVideoCaptureUrl())
                    .a(video.posterImageView);
            video.setUp(item.getVideoUrl(), null, 0);
        }
        else if (item.getItemType() == 4) {
            EasyTextView location = holder.getView(R.id.tv_address);
            location.b(item.getPosInfo());
        }
        else if (item.getItemType() == 5) {
            ImageView imageView = holder.getView(R.id.image);
            Glide.with(getContext())
                    .asGif()
                    .load(item.getImageUrl())
                    .a(ImageLoader.gifOptions())
                    .a(imageView);
        }

        // Sort numbers are 1-based: position 0 shows "1".
        holder.setText(R.id.tv_sort_num, holder.getAdapterPosition() + 1 + "");
    }

    public void setListener(EditItemListener listener) {
        this.listener = listener;
    }

    /**
     * 编辑器item事件回调接口
     */
    public interface EditItemListener {
        void onEditTextReady(AppCompatEditText editText);
        void onTextLengthChanged(int length);
        void onItemRemoved(int position);
        void onItemMoved(int position);
    }
}
