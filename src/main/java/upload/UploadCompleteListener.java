package upload;

import okhttp3.Response;

/**
 * Told once when an UpYun form upload ends. It is an UpYun completion listener (k1.b_2, the
 * stand-in of com.upyun.library.listener.UpCompleteListener), so it can be handed to the upload
 * engine; the engine's call is passed on to onComplete.
 */
public interface UploadCompleteListener extends k1.b_2 {

    /**
     * isSuccess is the HTTP success of the upload; response is the answer (null when none came);
     * error is the failure when no answer came.
     */
    void onComplete(boolean isSuccess, Response response, Exception error);

    @Override
    default void a(boolean isSuccess, Response response, Exception error) {
        onComplete(isSuccess, response, error);
    }
}
