package com.mivano.p7i.detail.mvp.view.popup;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.qmuiteam.qmui.widget.QMUIWrapContentListView;
import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;

/**
 * 适配器列表弹窗
 * <p>
 * 用于显示由适配器提供内容的列表弹窗
 * </p>
 */
public class AdapterListPopup extends QMUINormalPopup {

    /**
     * 列表视图
     */
    private ListView listView;
    /**
     * 列表适配器
     */
    private BaseAdapter adapter;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param width   弹窗宽度
     * @param height  弹窗高度
     * @param adapter 列表适配器
     */
    public AdapterListPopup(Context context, int width, int height, BaseAdapter adapter) {
        // Only the adapter is kept here. The list view is not created until setupListView is
        // called.
        super(context, width, height);
        this.adapter = adapter;
    }

    /**
     * 初始化列表视图
     *
     * @param width            弹窗宽度
     * @param height           弹窗高度
     * @param onItemClickListener 点击事件监听器
     */
    public void setupListView(int width, int height, AdapterView.OnItemClickListener onItemClickListener) {
        // The width and height here size the list itself and are separate from those given to the
        // constructor.
        listView = new QMUIWrapContentListView(mContext, height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        listView.setLayoutParams(params);
        listView.setAdapter(adapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(onItemClickListener);
        // A null divider removes the lines between rows.
        listView.setDivider(null);
        view(listView);
    }

    /**
     * 获取列表视图
     *
     * @return 列表视图实例
     */
    public ListView getListView() {
        // This is null until setupListView has been called.
        return listView;
    }

    /** Closes the popup. */
    public void dismissPopup() {
        dismiss();
    }
}
