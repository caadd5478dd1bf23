package app.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.RefreshFooter;
import app.refresh.RefreshLayout;

/**
 * 顶部刷新工厂
 */
public interface HeaderFactory {

    /**
     * 创建顶部刷新视图
     * @param context 上下文
     * @param refreshLayout 刷新布局
     * @return 顶部刷新视图
     */
    @NonNull
    RefreshFooter createHeader(
            @NonNull Context context,
            @NonNull RefreshLayout refreshLayout
    );
}
