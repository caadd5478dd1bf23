package app.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.RefreshKernel;
import app.refresh.RefreshLayout;

/**
 * 底部刷新工厂
 */
public interface FooterFactory {

    /**
     * 创建底部刷新视图
     * @param context 上下文
     * @param refreshLayout 刷新布局
     * @return 底部刷新视图
     */
    @NonNull
    RefreshKernel createFooter(
            @NonNull Context context,
            @NonNull RefreshLayout refreshLayout
    );
}
