package k1;

import okhttp3.Response;

/**
 * Stand-in for UpYun's upload completion listener (com.upyun.library.listener.UpCompleteListener,
 * not served), under the obfuscated name the code uses. {@code a(isSuccess, response, error)} is
 * called once per upload on the main thread: isSuccess is the HTTP success of the upload,
 * response the HTTP answer (its body already read into memory, so it can be read on the main
 * thread; null when no answer came), error the failure when no answer came.
 */
public interface b_2 {

    void a(boolean isSuccess, Response response, Exception error);
}
