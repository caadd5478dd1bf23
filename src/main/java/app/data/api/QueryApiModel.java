/*
 * Runs a keyword search. The GetQueryForm becomes a query map via toMap and is sent through
 * SearchApi.searchQuery inside wrapRequest. The reply is mapped by ResponseDataMapper to a list of
 * QueryResultEntity.
 */
package app.data.api;

import com.mivano.p7i.common.dataobject.form.get.GetQueryForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.mvp.model.api.subject.QueryResultEntity;
import com.mivano.p7i.common.net.ResponseDataMapper;
import com.mivano.mvpmamba.mvp.BaseMvpModel;

import app.contract2.QueryContract;
import network.api.SearchApi;

import io.reactivex.rxjava3.core.Observable;

/**
 * 功能描述: 关键词查询模块 Model
 */
public class QueryApiModel extends BaseMvpModel implements QueryContract.QueryModel {

    @Override
    public Observable<CommonListSubject<QueryResultEntity>> searchQuery(GetQueryForm form) {
        return this.wrapRequest(this.createService(SearchApi.class).searchQuery(toMap(form)))
                .map(new ResponseDataMapper<>());
    }
}
