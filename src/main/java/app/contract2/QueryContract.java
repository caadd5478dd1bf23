/*
 * Declares a search: the model sends a GetQueryForm and returns an Observable of QueryResultEntity
 * pages, and the view receives plain lists, with a separate hook for further results. There is no
 * empty or error hook.
 */
package app.contract2;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.get.GetQueryForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.mvp.model.api.subject.QueryResultEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface QueryContract {
    interface QueryModel extends BaseModel {
        Observable<CommonListSubject<QueryResultEntity>> searchQuery(GetQueryForm form);
    }

    interface QueryView extends BaseView {
        void showQueryResults(List<QueryResultEntity> list);

        void showMoreQueryResults(List<QueryResultEntity> list);
    }
}
