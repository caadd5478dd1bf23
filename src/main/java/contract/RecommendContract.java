package contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.circle.mvp.model.api.subject.RecommendEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * The circle's recommend tab (RecommendFragment, RecommendPresenter).
 */
public interface RecommendContract {

    /**
     * The recommendations' data source, which the presenter holds as its model.
     */
    interface RecommendApi extends BaseModel {
        /**
         * One page of recommendations; params: "page", "rows".
         */
        Observable<CommonListSubject<RecommendEntity>> getRecommendList(Map<String, String> params);
    }

    interface RecommendView extends BaseView {
        /** Replaces the list with the first page. */
        void showRecommendList(List<RecommendEntity> recommendEntityList);

        /** Appends a later page. */
        void appendRecommendList(List<RecommendEntity> recommendEntityList);

        void onLoadError(Throwable ex);
    }
}
