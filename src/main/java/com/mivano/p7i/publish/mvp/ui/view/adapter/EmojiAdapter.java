/*
 * Shows each emoji key string as an image in an item_emoji_layout row, getting the drawable from
 * SmileyRegistry. emojiPack stays at 1 because nothing in the class changes it, so every key is
 * looked up in pack 1.
 */
package com.mivano.p7i.publish.mvp.ui.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivano.p7i.common.utils.SmileyRegistry;
import com.mivano.p7i.publish.ResourceIds;

public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int emojiPack = 1;

    public EmojiAdapter() {
        super(ResourceIds.layout.item_emoji_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, String item) {
        ImageView ivEmoji = (ImageView) viewHolder.getView(ResourceIds.id.image);
        ivEmoji.setImageResource(SmileyRegistry.getSmileyResId(emojiPack, item));
    }
}
