/*
 * Groups the model and view for the current user's questions: the model takes a
 * GetCommonByUserIdForm and emits a CommonListSubject through an RxJava Observable.
 */
package app.mvp.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.MyQuestionSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MyQuestionContract {
    interface MyQuestionView extends BaseView {
        /**
         * Both view methods take a plain List, so the CommonListSubject from the model has to be
         * unwrapped before it reaches them.
         */
        void showMyQuestions(List<MyQuestionSubject> list);
        void appendMyQuestions(List<MyQuestionSubject> list);

    }

    interface MyQuestionModel extends BaseModel {
        Observable<CommonListSubject<MyQuestionSubject>> listMyQuestions(GetCommonByUserIdForm form);
    }
}
