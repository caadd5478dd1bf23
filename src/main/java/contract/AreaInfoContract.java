package contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.net.AreaInfoEntity;

import io.reactivex.rxjava3.core.Observable;

/**
 * The area plate screen (PlateActivity): the area's name and picture above its question and news
 * tabs.
 */
public interface AreaInfoContract {

    interface Model extends BaseModel {
        Observable<AreaInfoEntity> getAreaInfo(String areaCode);
    }

    interface View extends BaseView {
        /**
         * Shows the area's name and picture and enables asking a question there.
         */
        void showAreaInfo(AreaInfoEntity areaInfo);
    }
}
