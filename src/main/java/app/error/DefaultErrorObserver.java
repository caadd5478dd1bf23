/*
 * Fixes UiErrorObserver's display choices so that clientInfo from API errors gets no Snackbar and
 * goes to an empty showMessage, while other errors do show a Snackbar. onApiError and onError only
 * delegate to the superclass.
 */
package app.error;

import android.content.Context;

public abstract class DefaultErrorObserver<T> extends UiErrorObserver<T> {

    private Context context;

    public DefaultErrorObserver(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public boolean shouldShowToast() {
        return false;
    }

    @Override
    public boolean shouldShowSnackbar() {
        return true;
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
