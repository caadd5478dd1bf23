/*
 * Loads a user's follow list one page at a time and marks follows as read, sending each result to
 * the view on the main thread. Both methods build a form with getUserId(), run the model request
 * on the io scheduler, switch to the main thread, bind the subscription to the view's lifecycle
 * and send errors to DefaultErrorObserver. The request uses the value of page at call time. The
 * callback checks page again when the reply arrives to choose between the first-page and
 * later-page view methods.
 */
package com.mivano.p7i.message.mvp.presenter;

import app.error.DefaultErrorObserver;

import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.UserInfo2FollowEntity;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;

import javax.inject.Inject;

import mvp.contract.FollowContract;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The fields page, pageSize and total, and context, view, model and getUserId(), are not declared
 * here, so they come from BasePresenter.
 */
public class FollowPresenter extends BasePresenter<FollowContract.FollowModel, FollowContract.FollowView> {

    @Inject
    public FollowPresenter(FollowContract.FollowModel model) {
        super(model);
    }

    /**
     * For page 1 it stores the server total and calls showFollowers. For page 2 and up it calls
     * showMoreFollowers. A page of 0 or below matches neither branch, so the view gets nothing.
     */
    public void loadFollowList(){
        GetCommonByUserIdForm getCommonByUserIdForm = new GetCommonByUserIdForm();
        getCommonByUserIdForm.setId(getUserId());
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        model.fetchFollowList(getCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonListSubject<UserInfo2FollowEntity>>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<UserInfo2FollowEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<UserInfo2FollowEntity> data) {
                        // An empty page (resultSize 0) only sets the no-more-data flag. The branch
                        // below still runs, so an empty page 1 still reaches showFollowers.
                        if(data.resultSize == 0){
                            setNoMoreData(true);
                        }
                        if(page > 1){
                            view.showMoreFollowers(data.rows);
                        }else if(page == 1){
                            total = data.total;
                            view.showFollowers(data.rows);
                        }
                    }
                });
    }

    /**
     * Only a successful reply logs and calls view.read(). A failure goes to DefaultErrorObserver
     * and the view is not told.
     */
    public void markFollowRead(){
        SetCommonByUserIdForm setCommonByUserIdForm = new SetCommonByUserIdForm();
        setCommonByUserIdForm.setId(getUserId());
        model.markFollowsRead(setCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonSubject>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject data) {
                        AppLogger.logDebug("已读请求成功:"+getUserId());
                        view.read();
                    }
                });
    }
}
