/*
 * Drives the collect screen. It sends a collect request for one row and reports the result to the
 * view by position. It also pages through collected answers, replacing the view's list on the
 * first page and appending on later ones. Both requests go through the injected CollectModel.
 * loadAnswers reads the inherited page and rows fields, so callers set those first, and it records
 * total only from page 1.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.CollectContract.CollectModel;
import app.contract2.CollectContract.CollectView;
import app.error.DefaultErrorObserver;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.form.set.SetCollectForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AnswerPresenter extends BasePresenter<CollectModel, CollectView> {

    @Inject
    public AnswerPresenter(CollectModel model) {
        super(model);
    }

    /**
     * The position is carried into both callbacks so the view updates just that row: success shows
     * it as added, failure as removed. No schedulers are applied here, so the callbacks run on
     * whatever thread the model's stream uses.
     */
    public void collect(SetCollectForm setCollectForm, final int position) {

        addDisposable(model.collect(setCollectForm)
                .subscribe(o -> onCollectSuccess(position, o), error -> onCollectError(position, error)));
    }


    public void loadAnswers() {

        // With page 2 and rows 10 the request map is {page=2, rows=10}, both values as strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));

        // doFinally runs dismissLoading after completion, error or disposal, so showCollectEmpty
        // follows the end of each load.
        model.fetchCollectedAnswers(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<AnswerEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<AnswerEntity> subject) {
                        // An empty page marks that no more data follows, but its rows are still
                        // passed to the view below.
                        if (subject.resultSize == 0) {
                            AnswerPresenter.this.setNoMoreData(true);
                        }

                        if (page == 1) {
                            total = subject.total;
                            view.showCollectList(subject.rows);
                        } else {
                            view.showCollectMore(subject.rows);
                        }
                    }
                });
    }

    private void dismissLoading() throws Throwable {
        view.showCollectEmpty();
    }


    private void onCollectSuccess(int position, CommonSubject commonSubject) throws Throwable {
        view.showCollectAdded(position);
    }

    private void onCollectError(int position, Throwable error) throws Throwable{
        view.showCollectRemoved(position);
    }
}
