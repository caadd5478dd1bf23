package contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * The circle's follow tab (FollowFragment, DynamicFeedPresenter): the activity feed of the users
 * the signed-in user follows.
 */
public interface DynamicFeedContract {

    /**
     * The feed's data source, which the presenter holds as its model.
     */
    interface DynamicFeedApi extends BaseModel {
        /**
         * One page of the feed; params: "page", "rows".
         */
        Observable<CommonListSubject<DynamicEntity>> getDynamicList(Map<String, String> params);
    }

    interface DynamicFeedView extends BaseView {
        /** Replaces the list with the first page. */
        void showDynamicList(List<DynamicEntity> dynamicEntities);

        /** Appends a later page. */
        void appendDynamicList(List<DynamicEntity> dynamicEntities);

        void showLoading();

        void hideLoading();
    }
}
