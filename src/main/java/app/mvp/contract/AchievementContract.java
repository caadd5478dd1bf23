/*
 * Pairs a model and a view for achievement lists on the MVP base types. The model turns a
 * GetAchievementForm into an RxJava Observable of a list wrapper, and the view receives plain
 * lists of the same entity through a show call and an append call.
 */
package app.mvp.contract;

import com.mivano.mvpmamba.mvp.BaseModel;
import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.form.get.GetAchievementForm;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface AchievementContract {

    interface AchievementModel extends BaseModel {
        Observable<CommonListSubject<AchievementEntity>> fetchAchievements(GetAchievementForm getAchievementForm);
    }

    interface AchievementView extends BaseView {
        /**
         * Both view methods take identical list types, so the caller alone decides whether a
         * result replaces or extends what is shown.
         */
        void showAchievements(List<AchievementEntity> dataList);
        void appendAchievements(List<AchievementEntity> dataList);
    }
}
