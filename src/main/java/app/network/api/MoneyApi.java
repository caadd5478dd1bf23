/*
 * Retrofit declarations for a cash request, a balance read and a record list. The balance read
 * takes no parameters, the record list sends a string query map, and the cash request is a
 * multipart POST. Each call yields an RxJava Observable wrapping BaseResponse.
 */
package app.network.api;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.mine.mvp.model.api.subject.MoneyRecordEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface MoneyApi {
    /**
     * Takes a map of RequestBody values rather than strings. The result is only a CommonSubject status.
     */
    @Multipart
    @POST("money/cash")
    Observable<BaseResponse<CommonSubject>> postCash(@PartMap Map<String, RequestBody> params);

    /**
     * The only call here with no arguments; its result is a YEEntity rather than a list.
     */
    @GET("money/ye")
    Observable<BaseResponse<YEEntity>> fetchBalance();

    /**
     * Each map entry becomes one query parameter; the records come back wrapped in a
     * CommonListSubject.
     */
    @GET("money/record/list")
    Observable<BaseResponse<CommonListSubject<MoneyRecordEntity>>> fetchMoneyRecords(@QueryMap Map<String, String> params);
}
