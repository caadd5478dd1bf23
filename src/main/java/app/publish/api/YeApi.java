package app.publish.api;

import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.net.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;

/**
 * The wallet balance the reward choice is checked against (same endpoint as MoneyApi.fetchBalance).
 */
public interface YeApi {

    /**
     * 获取余额
     */
    @GET("money/ye")
    Observable<BaseResponse<YEEntity>> getYeInfo();
}
