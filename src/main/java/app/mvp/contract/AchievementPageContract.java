/*
 * Achievement list contract with the same shape as AchievementContract: a form goes into the
 * model, which emits an Observable of CommonListSubject, and the view gets plain AchievementEntity
 * lists.
 */
package app.mvp.contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.get.GetAchievementForm;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface AchievementPageContract {

    interface AchievementPageModel extends BaseModel {
        Observable<CommonListSubject<AchievementEntity>> fetchAchievementList(GetAchievementForm getAchievementForm);
    }

    interface AchievementPageView extends BaseView {

        /**
         * Show and append share one signature, so which one a result goes to is the caller's
         * choice, not enforced here.
         */
        void showAchievementList(List<AchievementEntity> dataList);

        void appendAchievementList(List<AchievementEntity> dataList);

    }
}
