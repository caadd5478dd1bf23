/*
 * Drives the mentions screen: loadNotifies fetches a page of mention notifications for the current
 * user on the IO thread. Back on the main thread, it sorts them newest first, fills a distance for
 * question mentions, and hands them to the view as a first page or an appended page. markRead
 * sends the user's id to mark mentions read and notifies the view on success. Both subscriptions
 * are bound to the view's lifecycle, and the paging fields page, rows and total are inherited.
 */
package com.mivano.p7i.message.mvp.presenter;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.ImmutableList;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.constant.type.NotifyType;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.dataobject.net.NotifyAtMeEntity;

import app.error.DefaultErrorObserver;
import mvp.contract.AtMeContract;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NotifyAtMePresenter extends BasePresenter<AtMeContract.AtMeModel, AtMeContract.AtMeView> {
    @Inject
    public NotifyAtMePresenter(AtMeContract.AtMeModel model) {
        super(model);
    }

    /**
     * The caller must set page first: only page 1 records total and replaces the list, pages above
     * 1 append, and a page below 1 updates nothing.
     */
    public void loadNotifies() {
        GetCommonByUserIdForm form = new GetCommonByUserIdForm();
        form.setId(getId());
        form.setPage(page);
        form.setRows(rows);
        model.fetchAtMe(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<NotifyAtMeEntity>>(context) {

                    @Override
                    public void onNext(CommonListSubject<NotifyAtMeEntity> subject) {
                        // An empty result flags the end of paging but still falls through, so page
                        // 1 shows an empty list.
                        if (subject.resultSize == 0) {
                            setNoMoreData(true);
                        }
                        if (page > 1) {
                            view.showMoreAtMe(sortAndFillDistance(subject.rows));
                        } else if (page == 1) {
                            total = subject.total;
                            view.showAtMe(sortAndFillDistance(subject.rows));
                        }
                    }
                });
    }

    /**
     * Only the user's id is sent; the view's read() runs only after the server replies
     * successfully, so a failed request leaves the view unchanged.
     */
    public void markRead(){
        SetCommonByUserIdForm form = new SetCommonByUserIdForm();
        form.setId(getId());
        model.markAtMeRead(form)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context){
                    @Override
                    public void onNext(CommonSubject t) {
                        AppLogger.logDebug("已读请求成功:"+getId());
                        view.read();
                    }
                });
    }

    // Newest first, then each entry gets its distance from the current location
    private List<NotifyAtMeEntity> sortAndFillDistance(List<NotifyAtMeEntity> rows) {
        // Compares f2 to f1 to sort in descending order, so gmtCreate 200 comes before 100. Each
        // row needs a non-null gmtCreate, because Long.compare unboxes it.
        Ordering<NotifyAtMeEntity> ordering = new Ordering<NotifyAtMeEntity>() {
            @Override
            public int compare(NotifyAtMeEntity f1, NotifyAtMeEntity f2) {
                return Long.compare(f2.getGmtCreate(), f1.getGmtCreate());
            }
        };
        ImmutableList<NotifyAtMeEntity> sortedNotifies = ordering.immutableSortedCopy(rows);
        // The current location is stored as text in shared preferences and parsed here once for
        // the whole list.
        double lat = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
        double lng = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
        // transform is a lazy view; copying it into a new ArrayList runs applyDistance once per
        // entry, which mutates the entities themselves.
        Collection<NotifyAtMeEntity> transform = Collections2.transform(sortedNotifies, notifyAtMeEntity -> applyDistance(lat, lng, notifyAtMeEntity));
        return Lists.newArrayList(transform);
    }

    // Distance is only set for mentions in questions and when the current location is known
    private static NotifyAtMeEntity applyDistance(double lat, double lng,NotifyAtMeEntity entity){
        // Each entity needs a non-null type; any type other than AT_QUESTION has its distance
        // cleared.
        if(!entity.getType().equals(NotifyType.AT_QUESTION.getCode())){
            entity.setDistance(null);
            return entity;
        }
        // A zero latitude or longitude is treated as no known location.
        if (ValueUtils.isZeroDouble(lat) || ValueUtils.isZeroDouble(lng)) {
            entity.setDistance(null);
            return entity;
        }
        // Straight-line distance in metres between the question's point and the user's position.
        float distance = AMapUtils.calculateLineDistance(new LatLng(entity.getQuestionLat(),entity.getQuestionLng()),new LatLng(lat, lng));
        entity.setDistance(FormatUtils.formatCompactFloat(distance));
        return entity;
    }
}
