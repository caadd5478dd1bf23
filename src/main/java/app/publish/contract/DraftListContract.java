/*
 * Contract for a draft list: the view replaces or appends DraftEntity lists and shows an empty
 * state and progress, while the IModel side, implemented by DraftListModel, loads and deletes
 * drafts as Observables.
 */
package app.publish.contract;

import com.mivano.mvpmamba.mvp.BaseView;
import com.mivano.mvpmamba.mvp.IModel;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.publish.mvp.model.api.subject.DraftEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

public interface DraftListContract {

    interface DraftListView extends BaseView {
        void showEmptyState();
        void showDrafts(List<DraftEntity> data);
        void appendDrafts(List<DraftEntity> data);
        void showDraftProgress();
        void hideDraftProgress();
        /**
         * Called once a draft is removed, with a page number so the view can work out which part
         * of the list to refresh.
         */
        void onDraftRemoved(int page);
    }

    interface DraftListPresenter extends IModel {
        Observable<CommonListSubject<DraftEntity>> loadDrafts(HashMap<String, String> map);
        Observable<CommonSubject> deleteDraft(SetCommonByUserIdForm form);
    }
}
