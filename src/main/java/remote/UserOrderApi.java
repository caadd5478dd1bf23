package remote;

import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Retrofit service for the signed-in user's own marks on an order.
 */
public interface UserOrderApi {

    /**
     * Marks the order whose id the form carries as read (SetCommonByUserIdForm).
     */
    @Multipart
    @POST("order/read")
    Observable<BaseResponse<CommonSubject>> setOrderByUserId(@PartMap Map<String, RequestBody> params);
}
