/*
 * Loads pages of geo collects into the view and deletes single collects, both through the injected
 * CollectGeoModel. A flag shared in memory through CacheMemoryUtils under the GEO_COLLECT name is
 * set to FALSE after a page is shown and to TRUE after a delete succeeds. The key therefore holds
 * TRUE from a successful delete until the next successful load. Failed loads and failed deletes
 * leave it unchanged.
 */
package com.mivano.p7i.mvp.presenter;

import android.view.View;

import app.contract2.CollectGeoContract.CollectGeoModel;
import app.contract2.CollectGeoContract.CollectGeoView;
import app.error.DefaultErrorObserver;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;
import com.mivano.p7i.common.constant.GeoCollectType;
import com.mivano.p7i.common.dataobject.form.get.GetCollectGeoForm;
import com.mivano.p7i.common.dataobject.form.set.DelCommonForm;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.home.mvp.model.api.subject.CollectGeoEntityList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class GeoCollectPresenter extends BasePresenter<CollectGeoModel, CollectGeoView> {

    @Inject
    public GeoCollectPresenter(CollectGeoModel model) {
        super(model);
    }


    public void loadGeoCollects(GetCollectGeoForm getCollectGeoForm) {

        // Writes the inherited page and rows into the caller's form before sending it, so the form
        // passed in is changed by this call.
        getCollectGeoForm.setPage(page);
        getCollectGeoForm.setRows(rows);

        model.fetchCollectGeoList(getCollectGeoForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CollectGeoEntityList>(context) {
                    @Override
                    public void onNext(CollectGeoEntityList list) {

                        if (list.resultSize == 0) {
                            GeoCollectPresenter.this.setNoMoreData(true);
                        }

                        // Page 1 replaces the view's list and later pages append, matching the
                        // page value written into the form.
                        if (page == 1) {
                            view.showCollectGeoList(list.rows);
                        } else {
                            view.showCollectGeoMore(list.rows);
                        }

                        CacheMemoryUtils.getInstance().put(GeoCollectType.GEO_COLLECT.name(), Boolean.FALSE);
                    }

                    // Overriding onError replaces DefaultErrorObserver's own error handling for
                    // this load.
                    @Override
                    public void onError(Throwable e) {
                        // 加载出错时不做处理
                    }

                });
    }

    /**
     * The View parameter hides the presenter's view field, which is why the field is reached as
     * this.view and GeoCollectPresenter.this.view below. On success the clicked View and the
     * position go back to the presenter's view together.
     */
    public void deleteGeoCollect(DelCommonForm delCommonForm, final int position,View view) {

        model.deleteCollect(delCommonForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.bindToLifecycle(this.view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject subject) {
                        GeoCollectPresenter.this.view.showCollectGeoMenu(position,view);
                        CacheMemoryUtils.getInstance().put(GeoCollectType.GEO_COLLECT.name(), Boolean.TRUE);
                    }
                });
    }

}
