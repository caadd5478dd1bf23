/*
 * Declares one feedback submission: the model sends a SetFeedBackForm as an Observable of
 * CommonSubject, and the view has separate hooks for success, error, a server message and ending
 * the loading state.
 */
package app.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.set.SetFeedBackForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.core.Observable;

public interface FeedbackContract {
    interface FeedbackModel extends BaseModel {
        Observable<CommonSubject> submitFeedback(SetFeedBackForm form);
    }

    interface FeedbackView extends BaseView {
        void dismissLoading();

        void showFeedbackSent();

        void showFeedbackError();

        void showFeedbackResult(String msg);
    }
}
