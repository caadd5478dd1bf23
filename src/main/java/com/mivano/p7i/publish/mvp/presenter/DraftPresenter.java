/*
 * Loads drafts a page at a time and deletes single drafts, passing results to the draft list view.
 * Both requests run on the IO scheduler, report back on the Android main thread and are bound to
 * the view's lifecycle. Paging relies on the page and rows values inherited from BasePresenter:
 * page 1 replaces the shown list, and later pages append to it.
 */
package com.mivano.p7i.publish.mvp.presenter;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.publish.mvp.model.api.subject.DraftEntity;

import app.publish.contract.DraftListContract;
import app.error.DefaultErrorObserver;

import java.util.HashMap;

import javax.inject.Inject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DraftPresenter extends BasePresenter<DraftListContract.DraftListPresenter, DraftListContract.DraftListView> {

    @Inject
    public DraftPresenter(DraftListContract.DraftListPresenter model) {
        super(model);
    }

    /**
     * Run from deleteDraft's doFinally, so the progress indicator is hidden after success, error
     * or disposal alike.
     */
    private void hideLoadingAfterDelete() throws Throwable {
        view.hideDraftProgress();
    }

    /**
     * pos is not sent to the server. It is handed back unchanged to view.onDraftRemoved so the
     * view can drop the row at that position.
     */
    public void deleteDraft(Long id, int pos) {
        SetCommonByUserIdForm setCommonByUserForm = new SetCommonByUserIdForm();
        setCommonByUserForm.setId(id);
        model.deleteDraft(setCommonByUserForm).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoadingAfterDelete();
                }).compose(LifecycleUtils.bindToLifecycle(view)).subscribe(new DefaultErrorObserver<CommonSubject>(context) {
            @Override
            public void onNext(CommonSubject commonSubject) {
                view.onDraftRemoved(pos);
            }
        });
    }

    public void loadDrafts() {
        HashMap params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        model.loadDrafts(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            DraftPresenter.doNothing();
        }).compose(LifecycleUtils.bindToLifecycle(view)).subscribe(new DefaultErrorObserver<CommonListSubject<DraftEntity>>(context) {
            @Override
            public void onNext(CommonListSubject<DraftEntity> drafts) {
                // An empty page marks the end of the data, but the empty rows are still passed to
                // the view below.
                if (drafts.resultSize == 0) {
                    setNoMoreData(true);
                }
                if (page == 1) {
                    view.showDrafts(drafts.rows);
                } else {
                    view.appendDrafts(drafts.rows);
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideDraftProgress();
            }
        });
    }

    private static void doNothing() throws Throwable {

    }
}
