/*
 * Runs a paged search and annotates each result with its distance from the device's stored
 * location before handing the page to the view. queryPage writes the inherited page and pageSize
 * into the form, and handleQueryResult reads them again to close paging and to choose between
 * replacing and appending. The distance pass changes the result entities in place and returns them
 * in a new list.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.QueryContract;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.p7i.common.dataobject.form.get.GetQueryForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.mvp.model.api.subject.QueryResultEntity;

import java.util.List;

import javax.inject.Inject;

public class QueryPresenter extends BasePresenter<QueryContract.QueryModel, QueryContract.QueryView> {

    @Inject
    public QueryPresenter(QueryContract.QueryModel model) {
        super(model);
    }

    /**
     * If ValueUtils counts either coordinate as zero, the distance is cleared on every entry.
     * Otherwise only QUESTION entries get a straight-line distance from their question coordinates
     * to the device, formatted by FormatUtils; entries of other types keep whatever distance they
     * already carry.
     */
    private static QueryResultEntity fillDistance(double currentLat, double currentLnt, QueryResultEntity queryResultEntity) {

        if (ValueUtils.isZeroDouble(currentLat) || ValueUtils.isZeroDouble(currentLnt)) {
            queryResultEntity.setDistance(null);
        } else {
            if (queryResultEntity.getType().equals(QuestionAnswerType.QUESTION.getCode())) {
                float distance = AMapUtils.calculateLineDistance(new LatLng(queryResultEntity.getQuestionLat(), queryResultEntity.getQuestionLng())
                        , new LatLng(currentLat, currentLnt));
                queryResultEntity.setDistance(FormatUtils.formatCompactFloat(distance));
            }
        }
        return queryResultEntity;
    }

    /**
     * Both coordinates are read once per list. An absent or empty value is read as zero. Other
     * stored strings must parse as doubles, or Double.valueOf throws before any entry is touched.
     */
    private List<QueryResultEntity> fillDistances(List<QueryResultEntity> queryResultEntities) {

        double currentLat = parseCoordinate(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
        double currentLnt = parseCoordinate(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));

        // Collections2.transform only creates a lazy view. Copying it with Lists.newArrayList is
        // what runs fillDistance, once per entry, at this point.
        return Lists.newArrayList(Collections2.transform(queryResultEntities, queryResultEntity -> fillDistance(currentLat, currentLnt, queryResultEntity)));
    }

    /**
     * Returns 0.0 instead of throwing for an absent value, and fillDistance then treats that as no
     * location.
     */
    private static double parseCoordinate(String value) {
        if (value == null || value.isEmpty()) {
            return 0d;
        }
        return Double.valueOf(value);
    }

    /**
     * 搜索查询
     */
    public void queryPage(GetQueryForm getQueryForm) {
        getQueryForm.setPage(page);
        getQueryForm.setRows(pageSize);

        // Errors are only printed. The view gets no callback and paging state is unchanged.
        addDisposable(model.searchQuery(getQueryForm)
                .subscribe((commonSubject) -> handleQueryResult(commonSubject),
                        throwable -> logError(throwable))
        );
    }

    private static void logError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }


    /**
     * Paging stops once the loaded pages cover the total. Distances are filled in both branches, so rows must be
     * QueryResultEntity.
     */
    private void handleQueryResult(CommonListSubject commonSubject) throws Throwable {
        //显示数据
        if (commonSubject.total <= page * pageSize) {
            setNoMoreData(true);
        }

        if (page == 1) {
            view.showQueryResults(fillDistances(commonSubject.rows));
        } else {
            view.showMoreQueryResults(fillDistances(commonSubject.rows));
        }
    }
}
