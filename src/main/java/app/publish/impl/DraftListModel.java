/*
 * Backs the draft list with two DraftApi calls, each passed through wrapRequest and mapped by
 * ResponseDataMapper.
 */
package app.publish.impl;

import app.publish.api.DraftApi;
import app.publish.contract.DraftListContract;
import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.publish.mvp.model.api.subject.DraftEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;

public class DraftListModel extends BaseMvpModel implements DraftListContract.DraftListPresenter {

    /**
     * The map goes to DraftApi.list as is, without convertForm or createBody, and the result is a
     * CommonListSubject of DraftEntity.
     */
    @Override
    public Observable<CommonListSubject<DraftEntity>> loadDrafts(HashMap<String, String> map) {
        return wrapRequest(obtainService(DraftApi.class)
                .list(map))
                .map(new ResponseDataMapper<>());
    }

    /**
     * Deletion sends the converted SetCommonByUserIdForm as a created body; the edit and publish
     * models write drafts through DraftApi.save on the same API.
     */
    @Override
    public Observable<CommonSubject> deleteDraft(SetCommonByUserIdForm form) {
        return wrapRequest(obtainService(DraftApi.class)
                .delete(createBody(convertForm(form))))
                .map(new ResponseDataMapper<>());
    }
}
