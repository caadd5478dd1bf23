/*
 * Dynamic-item lists fetched with a plain HashMap of string parameters; the model emits a
 * CommonListSubject and the view receives its lists through a show call and an append call.
 */
package app.mvp.contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.DynamicEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

public interface DynamicContract {

    interface DynamicModel extends BaseModel {
        /**
         * Declared with HashMap rather than Map, so only that class or its subclasses are
         * accepted.
         */
        Observable<CommonListSubject<DynamicEntity>> fetchDynamicList(HashMap<String,String>map);
    }

    interface DynamicView extends BaseView {
        void showDynamics(List<DynamicEntity> dataList);
        void appendDynamics(List<DynamicEntity> dataList);
    }
}
