package app.listener2;

import androidx.annotation.K_2;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 设置宫格列表-条目占位
 */
public interface SpanSizeLookup {
    /**
     * Returns how many grid spans the item at position occupies.
     */
    int getSpanSize(@K_2 GridLayoutManager layoutManager, int position, int viewType);
}
