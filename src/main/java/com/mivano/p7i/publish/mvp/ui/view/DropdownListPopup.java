/*
 * Shows a caller-supplied BaseAdapter as a borderless, scrollbar-free list inside a QMUI popup of
 * fixed size. The constructor only stores the adapter, and each show call builds a fresh list.
 * getListView therefore returns null before the first show and the newest list after it.
 */
package com.mivano.p7i.publish.mvp.ui.view;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;

/**
 * 下拉选择标签
 */
public class DropdownListPopup extends QMUINormalPopup {

    private BaseAdapter adapter;
    private ListView listView;

    public DropdownListPopup(Context context, int width, int height, BaseAdapter adapter) {
        super(context,width,height);
        this.adapter = adapter;

    }

    /**
     * The list is as wide as the anchor, and screenHeight is used both as the list's height cap
     * and as its layout height; row taps go to the given listener.
     */
    public void show(int anchorWidth, int screenHeight, AdapterView.OnItemClickListener itemClickListener) {
        listView = new QMUIWrapContentListView(mContext, screenHeight);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(anchorWidth, screenHeight);
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(itemClickListener);
        listView.setDivider(null);

        // Makes the new list the popup's content view, replacing any list from an earlier call.
        view(listView);
    }

    public ListView getListView() {
        return listView;
    }
}
