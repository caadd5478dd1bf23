/*
 * Answers, for a given View, whether it can still scroll in each vertical direction.
 */
package app.listener;

import android.view.View;

public interface ViewFilter {

    /**
     * 判断View是否可以向下移动
     * @return 此时View能否下拉
     */
    boolean canScrollDown(View v);

    /**
     * 判断View是否可以向上移动
     */
    boolean canScrollUp(View v);

}
