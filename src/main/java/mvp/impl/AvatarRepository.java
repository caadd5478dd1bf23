/*
 * Network model for avatars: it asks createService for an AvatarApi, sends the parameters, wraps
 * the call with wrapRequest and maps the reply with ResponseDataMapper.
 */
package mvp.impl;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.net.AvatarEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;

import io.reactivex.rxjava3.core.Observable;

import mvp.contract.AvatarContract;
import mvp.api.AvatarApi;

public class AvatarRepository extends BaseMvpModel implements AvatarContract.AvatarModel {

    /**
     * Takes a plain Object, so the parameters go through toObjectParams rather than the toParams
     * used for forms elsewhere.
     */
    @Override
    public Observable<CommonListSubject<AvatarEntity>> fetchAvatars(Object params) {
        return wrapRequest(
            createService(AvatarApi.class)
                .getAvatarList(toObjectParams(params))
        ).map(new ResponseDataMapper<>());
    }
}
