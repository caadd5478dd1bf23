/*
 * A single callback that receives the enabled and refreshing flags together on each change.
 */
package app.listener;

/**
 * 状态改变监听
 */
public interface RefreshStateListener {

    void onChanged(boolean isEnabled,boolean isRefreshing);
}
