package contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.mvp.subject.ESPagerListSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * The circle's nearby tab (NearbyFragment, the circle's QuestionListPresenter): questions asked
 * near the user, paged by a server cursor.
 */
public interface QuestionContract {

    /**
     * The nearby questions' data source, which the presenter holds as its model.
     */
    interface QuestionApi extends BaseModel {
        /**
         * One page of questions near "lat"/"lng"; a load-more request carries the previous page's
         * "nextPageValue".
         */
        Observable<ESPagerListSubject<QuestionEntity>> getNearbyQuestions(Map<String, String> params);
    }

    interface QuestionView extends BaseView {
        /** Replaces the list with the first page. */
        void showQuestionList(List<QuestionEntity> rows);

        /** Appends a later page. */
        void appendQuestionList(List<QuestionEntity> rows);

        void showLoading();

        void hideLoading();

        /** Ends the pull-to-refresh animation. */
        void finishRefresh();

        void showError(Throwable throwable);
    }
}
