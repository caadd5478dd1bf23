/*
 * Answer lists are fetched from a string-to-string map of query values rather than a typed form;
 * the model emits a list wrapper and the view takes plain lists to show or append.
 */
package app.mvp.contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

public interface AnswerContract {

    interface AnswerModel extends BaseModel {
        /**
         * The parameter is declared as HashMap, so callers holding another Map type must copy it
         * first.
         */
        Observable<CommonListSubject<AnswerEntity>> fetchAnswerList(HashMap<String,String>map);
    }

    interface AnswerView extends BaseView {
        void showAnswers(List<AnswerEntity> dataList);

        void appendAnswers(List<AnswerEntity> dataList);

    }

}
