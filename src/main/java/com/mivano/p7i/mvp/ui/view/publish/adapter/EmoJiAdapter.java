/*
 * Shows one emoji image per string key, resolving each key to a drawable through EmojiRepository
 * within emoji set 1.
 */
package com.mivano.p7i.mvp.ui.view.publish.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.R;
import com.mivano.p7i.kitmoji.data.EmojiRepository;

/**
 * Emoji表情栏Adapter
 */
public class EmoJiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Fixed at 1 and passed with every key, so all emojis come from the same set.
     */
    private int emojiSet = 1;

    public EmoJiAdapter() {
        super(R.layout.item_emoji_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView image = holder.getView(R.id.image);
        image.setImageResource(EmojiRepository.getResId(emojiSet, item));
    }
}
