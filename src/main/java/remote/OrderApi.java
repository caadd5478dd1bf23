package remote;

import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.BaseResponse;
import com.mivano.p7i.order.mvp.model.api.subject.MyTaskEntity;
import com.mivano.p7i.order.mvp.model.api.subject.OrderDetailEntity;
import com.mivano.p7i.order.mvp.model.api.subject.TaskEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the order (reward task) screens: task lists, an order's detail, adopting an
 * answer, doubting and cancelling a task.
 */
public interface OrderApi {

    /**
     * Adopts an answer for an order; the form is a SetAdoptForm.
     */
    @Multipart
    @POST("order/adopt")
    Observable<BaseResponse<CommonSubject>> submitAdopt(@PartMap Map<String, RequestBody> params);

    /**
     * The signed-in user's tasks, one page (GetMyTaskForm).
     */
    @GET("order/list/myTask")
    Observable<BaseResponse<CommonListSubject<MyTaskEntity>>> listMyTasks(@QueryMap Map<String, String> params);

    @GET("order/detail")
    Observable<BaseResponse<OrderDetailEntity>> getOrderDetail(@Query("id") Long id);

    /**
     * The same order as {@link #getOrderDetail}, without its answer list.
     */
    @GET("order/detail/summary")
    Observable<BaseResponse<OrderDetailEntity>> getOrderDetailSummary(@Query("id") Long id);

    /**
     * Raises a doubt about an order's result (SetOrderDoubtForm).
     */
    @Multipart
    @POST("order/doubt")
    Observable<BaseResponse<CommonSubject>> submitDoubt(@PartMap Map<String, RequestBody> params);

    /**
     * The tasks of a user, one page (GetCommonByUserIdForm).
     */
    @GET("order/list/task")
    Observable<BaseResponse<CommonListSubject<TaskEntity>>> listTasks(@QueryMap Map<String, String> params);

    /**
     * Cancels the task whose id the form carries (SetCommonByUserIdForm).
     */
    @Multipart
    @POST("order/task/cancel")
    Observable<BaseResponse<CommonSubject>> setTaskByUserId(@PartMap Map<String, RequestBody> params);
}
