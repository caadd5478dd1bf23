package com.mivano.databinding.order.mvp.model;

import com.mivano.p7i.common.dataobject.form.set.SetReasonForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.p7i.order.mvp.model.api.subject.ReasonEntity;
import com.mivano.mvpmamba.mvp.BaseMvpModel;
import com.mivano.mvpmamba.net.base.CacheManager;

import app.mvp.contract2.ReasonSubmitContract;

import functions.MapFunction;

import io.reactivex.rxjava3.core.I_2;
import io.reactivex.rxjava3.core.N_2;

import java.util.List;

/**
 * Reason model that also submits reasons. Its lists come from the generic listReasons.
 */
public class ReasonListModel extends BaseMvpModel implements ReasonSubmitContract.ReasonSubmitModel {
    @Override
    public I_2<CommonListSubject<ReasonEntity>> listReasonPage() {
        return wrapObservable(obtainService(remote.ReasonApi.class).listReasons()
                .R3(new ResponseDataMapper<>()));
    }

    @Override
    public I_2<CommonSubject> submitReason(SetReasonForm form) {
        return wrapObservable(obtainService(remote.ReasonApi.class).submitReason(toRequestBody(toParams(form)))
                .R3(new ResponseDataMapper<>()));
    }

    @Override
    public I_2<List<ReasonEntity>> fetchReasonList() {
        // Same pipeline as ReasonQuestionModel.fetchReasonList. It shares cache key "1" and the
        // element type with that model and with OrderReasonModel.
        return I_2.B3(obtainService(remote.ReasonApi.class)
                        .listReasons()
                        .R3(new ResponseDataMapper<>())
                        .R3(new MapFunction<CommonListSubject<ReasonEntity>, List<ReasonEntity>>() {
                    @Override
                    public List<ReasonEntity> apply(CommonListSubject<ReasonEntity> reasonListSubject) throws Exception {
                        // rows is returned as is, so a null rows field stays null.
                        return reasonListSubject.rows;
                    }
                }))
                .s2(reasons -> fetchCachedReasons(reasons));
    }

    // Passes the reason list through the RxCache entry "1" and unwraps the cached data.
    private N_2 fetchCachedReasons(I_2<List<ReasonEntity>> reasons) throws Throwable {
        // 10 * 1000 is 10000, one sixth of the 60000 the other two models pass for key "1".
        return reasons.s0(CacheManager.getInstance().getRxCache()
                        .r("1", new com.google.common.reflect.m_2<List<ReasonEntity>>() {
                                    }.C(),
                                com.zchu.rxcache.stategy.b_2.e(10 * 1000)))
                .R3(response -> unwrapList(response));
    }

    /**
     * Raw cast, so element types are not checked here.
     */
    private static List unwrapList(final com.zchu.rxcache.data.a_2 response) throws Throwable {
        return (List) response.a();
    }
}
