/*
 * Loads the user's task list one page at a time. loadMyTasks writes the page and pageSize
 * inherited from BasePresenter into the form and requests a page from the model. The request runs
 * on the IO scheduler and the result is delivered on the main thread. The first page replaces the
 * view's list and later pages are appended. An empty page sets the no-more-data flag.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.error.DefaultErrorObserver;
import app.mvp.contract2.MyTaskContract;
import com.mivano.p7i.common.dataobject.form.get.GetMyTaskForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.order.mvp.model.api.subject.MyTaskEntity;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class MyTaskPresenter extends BasePresenter<MyTaskContract.MyTaskModel, MyTaskContract.MyTaskView> {
    @Inject
    public MyTaskPresenter(MyTaskContract.MyTaskModel model) {
        super(model);
    }

    /**
     * The caller must move page forward before calling for the next page. This method only copies
     * the current values into the form.
     */
    public void loadMyTasks(GetMyTaskForm form) {
        form.setPage(page);
        form.setRows(pageSize);

        model.listMyTasks(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<MyTaskEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<MyTaskEntity> subject) {
                        // Checks resultSize, not the rows, so an empty page still goes on to show
                        // or append its rows. For example, page 3 with resultSize 0 sets
                        // no-more-data and calls appendTasks.
                        if (subject.resultSize == 0)
                            setNoMoreData(true);

                        // page is read when the response arrives, not when the request was sent.
                        if (page == 1) {
                            view.showTasks(subject.rows);
                        } else {
                            view.appendTasks(subject.rows);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception goes straight to the view in place of
                        // DefaultErrorObserver's handling.
                        view.showError(e);
                    }
                });
    }
}
