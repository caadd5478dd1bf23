package contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.plate.mvp.model.api.subject.QuestionWithAdEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * A question tab of an area's plate (PlateListFragment, the plate's QuestionListPresenter).
 */
public interface QuestionListContract {

    interface Model extends BaseModel {
        /**
         * One page of the plate's questions, delivered on the main thread; params are a
         * GetPlateForm's fields.
         */
        Observable<CommonListSubject<QuestionWithAdEntity>> fetchQuestions(Map<String, String> params);
    }

    interface View extends BaseView {
        void showLoading();

        /** Replaces the list with the first page (the ad card, if any, first). */
        void showRefreshedQuestions(List<QuestionWithAdEntity> data);

        /** Appends a later page. */
        void showMoreQuestions(List<QuestionWithAdEntity> data);

        void onLoadFailed();
    }
}
