package network.callback;

import androidx.annotation.K_2;

/**
 * 错误回调
 */
public interface ErrorCallback {
    /**
     * The failure is delivered as an Exception, never null.
     */
    void onError(@K_2 final Exception e);
}
