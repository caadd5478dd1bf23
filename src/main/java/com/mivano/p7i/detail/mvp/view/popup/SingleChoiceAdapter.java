/*
 * Backs a single-choice list in which each given name becomes a ChoiceItem. The first item is
 * selected when the adapter is built. select moves the mark from the old index to the new one and
 * refreshes the list, and getView shows the check icon only on the selected row.
 */
package com.mivano.p7i.detail.mvp.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivano.p7i.detail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表适配器
 * <p>
 * 用于单选列表项的展示和选择
 * </p>
 */
public class SingleChoiceAdapter extends BaseAdapter {

    /**
     * 布局资源ID
     */
    private int layoutRes;
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 当前选中的索引
     */
    private Integer selectedIndex = 0;
    /**
     * 选择项列表
     */
    List<ChoiceItem> items = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param context    上下文对象
     * @param layoutRes  布局资源ID
     * @param itemNames  选项名称列表
     */
    public SingleChoiceAdapter(Context context, int layoutRes, List<String> itemNames) {
        // itemNames must hold at least one name, because the first item is read below. An empty
        // list throws IndexOutOfBoundsException.
        this.context = context;
        this.layoutRes = layoutRes;
        for (String name : itemNames) {
            ChoiceItem item = new ChoiceItem();
            item.setText(name);
            item.setSelected(false);
            items.add(item);
        }
        // This matches the starting selectedIndex of 0, so the first select call clears the right
        // item.
        items.get(0).setSelected(true);
    }

    /**
     * 选择指定索引的项
     *
     * @param currentIndex 当前索引
     */
    public void select(int currentIndex) {
        // The old mark is cleared before the new one is set, so choosing the same index again
        // leaves it selected. For example, with A, B and C and index 0 selected, select(2) clears
        // A, marks C and refreshes the list.
        items.get(selectedIndex).setSelected(false);
        this.selectedIndex = currentIndex;
        items.get(currentIndex).setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return (items == null) ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself is used as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The row is inflated against the parent without being attached, and its layout must
        // contain the tv_name and check ids.
        View convertView = LayoutInflater.from(context).inflate(layoutRes, viewGroup, false);
        ChoiceItem item = items.get(i);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        ImageView check = convertView.findViewById(R.id.check);
        tvName.setText(item.getText());
        // Both branches set the visibility, so the check icon matches the item's selected state
        // every time.
        if (item.isSelected()) {
            check.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 选择项
     */
    class ChoiceItem {
        /**
         * 选项文本
         */
        private String text;
        /**
         * 是否被选中
         */
        private boolean selected;

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
