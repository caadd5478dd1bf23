package http;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Every API call passes through here: the signed-in user's session token goes along as the
 * {@code token} header.
 */
public class ResponseHandler implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SPStaticUtils.getString(SharedPrefKey.API_TOKEN.name());
        if (token != null && !token.isEmpty()) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
