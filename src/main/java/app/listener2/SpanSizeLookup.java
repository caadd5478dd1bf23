/*
 * Supplies how many grid spans a list item takes, given the GridLayoutManager, the item position
 * and its view type.
 */
package app.listener2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 设置宫格列表-条目占位
 */
public interface SpanSizeLookup {
    int getSpanSize(@NonNull GridLayoutManager layoutManager, int position, int viewType);
}
