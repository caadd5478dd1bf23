/*
 * Declares both sides of a list of collected geo entries. The model turns a query form into an
 * Observable of CollectGeoEntityList and a delete form into an Observable of CommonSubject. The
 * view receives plain entity lists, so a subscriber must unwrap the list wrapper before calling
 * it.
 */
package app.contract2;

import android.view.View;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.get.GetCollectGeoForm;
import com.mivano.p7i.common.dataobject.form.set.DelCommonForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.dataobject.net.CollectGeoEntity;
import com.mivano.p7i.home.mvp.model.api.subject.CollectGeoEntityList;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CollectGeoContract {
    interface CollectGeoModel extends BaseModel {
        Observable<CollectGeoEntityList> fetchCollectGeoList(GetCollectGeoForm form);

        Observable<CommonSubject> deleteCollect(DelCommonForm form);
    }

    interface CollectGeoView extends BaseView {
        void showCollectGeoList(List<CollectGeoEntity> list);

        void showCollectGeoMore(List<CollectGeoEntity> list);

        /**
         * Receives the tapped row's position together with its Android View, so an implementation
         * can anchor a menu to that view.
         */
        void showCollectGeoMenu(int position, View view);

        void showCollectGeoCleared();
    }
}
