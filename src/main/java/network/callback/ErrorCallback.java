/*
 * A single-method callback that reports a failure as a non-null Exception.
 */
package network.callback;

import androidx.annotation.NonNull;

/**
 * 错误回调
 */
public interface ErrorCallback {
    void onError(@NonNull final Exception e);
}
