/*
 * Builds a 200 by 150 dp QMUI popup holding a horizontally scrolling grid of smileys, preferring
 * to open above its anchor and drawn with a shadow. initEmojiView inflates the content, attaches a
 * new adapter and fills it, so it must run before the popup is displayed, and each call rebuilds
 * view and adapter. Taps on a cell reach the caller's listener.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import app.listener2.OnItemChildClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;
import com.mivano.p7i.common.utils.SmileyRegistry;
import com.mivano.p7i.publish.R;
import com.mivano.p7i.publish.mvp.ui.view.adapter.EmojiAdapter;

public class EmojiPopup extends QMUINormalPopup {

    private RecyclerView recyclerView;
    private EmojiAdapter emojiAdapter;
    private Context context;

    public EmojiPopup(Context context) {
        super(context,ConvertUtils.dp2px(200), ConvertUtils.dp2px(150));
        this.context=context;
    }

    public void initEmojiView(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        // The library click listener is adapted to the child-click interface by method reference,
        // so both overloads share one setup path.
        initEmojiView((OnItemChildClickListener) listener::onItemClick);
    }

    public void initEmojiView(OnItemChildClickListener listener){
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_emoji_layout, null);
        view(contentView);
        preferredDirection(DIRECTION_TOP);
        shadow(true);

        // With HORIZONTAL orientation the span count of 4 is the number of rows, and columns are
        // added sideways as items grow.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);

        emojiAdapter = new EmojiAdapter();
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(emojiAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Each key of the smiley map for set 1 becomes one cell, in the order the map iterates its
        // keys.
        for (String key : SmileyRegistry.getSmileyMap(1).keySet()) {
            emojiAdapter.addData(key);
        }

        // Taps on a whole emoji cell are what the screens listen for.
        emojiAdapter.setOnItemClickListener(listener::onItemChildClick);

    }

}
