/*
 * Declares both sides of a collected-answers screen. The model fetches answers from a string-keyed
 * query map and sends a collect form, each as an RxJava Observable that does nothing until
 * subscribed. The view splits the result into list, further-items and empty hooks, and reports
 * additions or removals by adapter position.
 */
package app.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.form.set.SetCollectForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

public interface CollectContract {
    interface CollectModel extends BaseModel {
        Observable<CommonListSubject<AnswerEntity>> fetchCollectedAnswers(HashMap<String, String> map);

        Observable<CommonSubject> collect(SetCollectForm form);
    }

    interface CollectView extends BaseView {
        void showCollectList(List<AnswerEntity> list);

        void showCollectMore(List<AnswerEntity> list);

        void showCollectEmpty();

        /**
         * The position is a boxed Integer, so an implementation that unboxes it must handle null.
         */
        void showCollectAdded(Integer adapterPosition);

        void showCollectRemoved(Integer adapterPosition);
    }
}
