/*
 * Network model for the main notification list, mark-all-read and the unread count, each against
 * NotifyApi. Calls are wrapped with wrapRequest and mapped with ResponseDataMapper, although one
 * method applies these two steps in the reverse order.
 */
package mvp.impl;

import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.common.dataobject.net.MsgNotifyUnReadNumSubject;
import com.mivano.p7i.common.dataobject.net.NotifyEntity;

import io.reactivex.rxjava3.core.Observable;

import mvp.contract.NotifyContract;
import mvp.api.NotifyApi;

public class NotifyRepository extends BaseMvpModel implements NotifyContract.NotifyModel {

    /**
     * Reads with the form turned into parameters by toParams.
     */
    @Override
    public Observable<CommonListSubject<NotifyEntity>> fetchNotifies(GetCommonByUserIdForm form) {
        return wrapRequest(
            createService(NotifyApi.class)
                .getNotifyList(toParams(form))
        ).map(new ResponseDataMapper<>());
    }

    /**
     * Takes no form and sends no parameters. The mapper is applied to the raw service call inside
     * wrapRequest, the reverse of the other methods here, so moving it changes whether wrapRequest
     * receives mapped or unmapped items.
     */
    @Override
    public Observable<CommonSubject> markAllNotifyRead() {
        return wrapRequest(
            createService(NotifyApi.class)
                .markAllNotifyRead()
                .map(new ResponseDataMapper<>())
        );
    }

    /**
     * Takes no parameters; the mapped result is the count object itself, not a list wrapper.
     */
    @Override
    public Observable<MsgNotifyUnReadNumSubject> fetchUnReadCount() {
        return wrapRequest(
            createService(NotifyApi.class)
                .getUnReadNum()
        ).map(new ResponseDataMapper<>());
    }
}
