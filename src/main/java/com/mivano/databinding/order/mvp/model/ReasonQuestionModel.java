/*
 * Serves question reasons, a question lookup and a SetCommonByUserIdForm write. listReasonPage and
 * fetchReasonList both call ReasonApi.listQuestionReasons, and fetchReasonList keeps only the rows
 * and routes them through the RxCache entry "questionReasons". getQuestion reads one
 * QuestionEntity by id. setCommonByUser posts its form to QuestionApi.setQuestionByUserId as a
 * request body.
 */
package com.mivano.databinding.order.mvp.model;

import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.set.SetReasonForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.mvpmamba.net.base.CacheManager;

import app.mvp.contract2.ReasonContract;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;
import com.google.common.reflect.TypeToken;

public class ReasonQuestionModel extends BaseMvpModel implements ReasonContract.ReasonModel {

    @Override
    public Observable<CommonListSubject<ReasonEntity>> listReasonPage() {
        // This is the same endpoint fetchReasonList uses, but it returns the full list subject
        // rather than just its rows.
        return wrapObservable(obtainService(remote.ReasonApi.class).listQuestionReasons()
                .map(new ResponseDataMapper<>()));
    }

    @Override
    public Observable<CommonSubject> submitReason(SetReasonForm form) {
        return null;
    }

    @Override
    public Observable<QuestionEntity> getQuestion(final Long questionId) {
        // The id is passed to getQuestion as it is, and the mapper runs inside wrapObservable.
        return wrapObservable(obtainService(remote.QuestionApi.class).getQuestion(questionId)
                .map(new ResponseDataMapper<>()));
    }

    @Override
    public Observable<List<ReasonEntity>> fetchReasonList() {
        // The fetched list is routed through fetchCachedReasons under its own key "questionReasons",
        // separate from the key ReasonListModel and OrderReasonModel use for the same element type.
        return Observable.just(obtainService(remote.ReasonApi.class)
                        .listQuestionReasons()
                        .map(new ResponseDataMapper<>())
                        .map(new Function<CommonListSubject<ReasonEntity>, List<ReasonEntity>>() {
                    @Override
                    public List<ReasonEntity> apply(CommonListSubject<ReasonEntity> reasonListSubject) throws Exception {
                        // A null rows field would make RxJava's map fail with a
                        // NullPointerException, since map may not return null.
                        return reasonListSubject.rows;
                    }
                }))
                .flatMap(reasons -> fetchCachedReasons(reasons));
    }

    // Passes the reason list through the RxCache entry "questionReasons" and unwraps the cached data.
    private ObservableSource fetchCachedReasons(Observable<List<ReasonEntity>> reasons) throws Throwable {
        // The anonymous subclass keeps List<ReasonEntity> in its generic superclass, so the
        // argument survives erasure. 60 * 1000 is 60000, six times the 10000 ReasonListModel
        // passes for its key.
        return reasons.compose(CacheManager.getInstance().getRxCache()
                        .r("questionReasons", new TypeToken<List<ReasonEntity>>() {
                                    }.getType(),
                                com.zchu.rxcache.stategy.b_2.e(60 * 1000)))
                .map(response -> unwrapList(response));
    }

    /**
     * The value taken from response is cast to a raw List without any element check, so a wrong
     * element type only shows up where callers read the list.
     */
    private static List unwrapList(final com.zchu.rxcache.data.a_2 response) throws Throwable {
        return (List) response.a();
    }

    @Override
    public Observable<CommonSubject> setCommonByUser(SetCommonByUserIdForm form) {
        // The form is converted to parameters and then to a request body, and the reply is mapped
        // to CommonSubject inside wrapObservable.
        return wrapObservable(obtainService(remote.QuestionApi.class).setQuestionByUserId(toRequestBody(toParams(form)))
                .map(new ResponseDataMapper<>()));
    }

}
