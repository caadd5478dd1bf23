/*
 * MVP contract for avatar lists: the model fetches with an untyped parameter object and emits a
 * CommonListSubject of AvatarEntity, which the view gets through showAvatars.
 */
package mvp.contract;

import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.p7i.common.dataobject.net.AvatarEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import io.reactivex.rxjava3.core.Observable;

import com.mivano.mvpmamba.mvp.BaseModel;

import java.util.List;

public interface AvatarContract {
    interface AvatarView extends BaseView {
        void showAvatars(List<AvatarEntity> avatars);
    }

    interface AvatarModel extends BaseModel {
        Observable<CommonListSubject<AvatarEntity>> fetchAvatars(Object params);
    }
}
