/*
 * Loads the notification lists one page at a time and marks notifications read. The lists are
 * invites, nearby questions, answers, @ notices, weekly and past achievements, comments and good
 * questions. Each loader builds a form with getUserId() and the inherited page and pageSize, runs
 * the model call on io and returns to the main thread, bound to the view's lifecycle. On each
 * reply it sets the no-more-data flag for an empty page, stores total on page 1 and sends the rows
 * to a first-page or later-page view method. Invite, nearby-question and good-question rows first
 * go through a helper that sorts them newest first and fills in each item's distance from the
 * location saved in shared preferences.
 */
package com.mivano.p7i.message.mvp.presenter;

import app.error.DefaultErrorObserver;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;
import com.google.common.collect.ImmutableList;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.common.mvp.subject.NewAnswerEntity;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.dataobject.net.NotifyAUEntity;
import com.mivano.p7i.common.dataobject.net.NotifyCommentEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyGoodQuestionEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyInviteEntity;
import com.mivano.p7i.message.mvp.model.api.subject.NotifyNearQuestionEntity;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.mvpmamba.utils.LifecycleUtils;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import mvp.contract.NotifyCategoryContract;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * No method here changes page, so a caller sets page for the list it wants before calling that
 * list's loader. The same page, pageSize and total serve every loader.
 */
public class NotifyListPresenter extends BasePresenter<NotifyCategoryContract.NotifyCategoryModel, NotifyCategoryContract.NotifyCategoryView> {

    @Inject
    public NotifyListPresenter(NotifyCategoryContract.NotifyCategoryModel model) {
        super(model);
    }

    /**
     * Returns the nearby-question rows sorted by gmtCreate, newest first, each with its distance
     * filled in. Distance plays no part in the order.
     */
    private List<NotifyNearQuestionEntity> sortNearQuestionsByDistance(List<NotifyNearQuestionEntity> questionList) {
        ImmutableList<NotifyNearQuestionEntity> sortQuestionList = new Ordering<NotifyNearQuestionEntity>() {
            @Override
            public int compare(NotifyNearQuestionEntity goodQuestionEntity, NotifyNearQuestionEntity t1) {
                // The arguments are compared in reverse (t1 first), so larger timestamps sort
                // first; for example, gmtCreate 200 comes before 100. immutableSortedCopy leaves
                // questionList untouched but holds the same entity objects.
                return Long.compare(t1.getGmtCreate() , goodQuestionEntity.getGmtCreate());
            }
        }.immutableSortedCopy(questionList);
        //采用高德地图api计算出正确的
        double currentLat = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
        // Both coordinates are read as strings from shared preferences and parsed with
        // Double.valueOf, so a stored value it cannot parse throws before any distance is set.
        double currentLng = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
        // Collections2.transform returns a lazy view, so calculateNearQuestionDistance runs only
        // when Lists.newArrayList copies it, once per element in sorted order. The helper edits
        // each entity in place and returns it, so the result holds the caller's objects.
        Collection<NotifyNearQuestionEntity> questionEntityCollection = Collections2.transform(sortQuestionList, questionEntity -> calculateNearQuestionDistance(currentLat, currentLng, questionEntity));
        return Lists.newArrayList(questionEntityCollection);
    }

    /**
     * 信息界面排序好问题
     */
    private List<NotifyGoodQuestionEntity> sortGoodQuestionsByDistance(List<NotifyGoodQuestionEntity> questionList) {
        // Uses the same newest-first sort, preference-based location and lazy distance fill as
        // sortNearQuestionsByDistance, for good-question rows.
        ImmutableList<NotifyGoodQuestionEntity> sortQuestionList = new Ordering<NotifyGoodQuestionEntity>() {
            @Override
            public int compare(NotifyGoodQuestionEntity goodQuestionEntity, NotifyGoodQuestionEntity t1) {
                return Long.compare(t1.getGmtCreate() , goodQuestionEntity.getGmtCreate());
            }
        }.immutableSortedCopy(questionList);
        //采用高德地图api计算出正确的
        double currentLat = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
        double currentLng = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
        Collection<NotifyGoodQuestionEntity> questionEntityCollection = Collections2.transform(sortQuestionList, questionEntity -> calculateGoodQuestionDistance(currentLat, currentLng, questionEntity));
        return Lists.newArrayList(questionEntityCollection);
    }

    /**
     * Uses the same newest-first sort and distance fill as the other two sort helpers, for invite
     * rows.
     */
    private List<NotifyInviteEntity> sortInvitesByDistance(List<NotifyInviteEntity> questionList) {
        ImmutableList<NotifyInviteEntity> sortQuestionList = new Ordering<NotifyInviteEntity>() {
            @Override
            public int compare(NotifyInviteEntity goodQuestionEntity, NotifyInviteEntity t1) {
                return Long.compare(t1.getGmtCreate() , goodQuestionEntity.getGmtCreate());
            }
        }.immutableSortedCopy(questionList);
        //采用高德地图api计算出正确的
        double currentLat = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
        double currentLng = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
        Collection<NotifyInviteEntity> questionEntityCollection = Collections2.transform(sortQuestionList, questionEntity -> calculateInviteDistance(currentLat, currentLng, questionEntity));
        return Lists.newArrayList(questionEntityCollection);
    }

    /**
     * Sets the item's distance in place and returns the same item, so it can serve as a transform
     * function. If ValueUtils.isZeroDouble holds for either current coordinate, the distance
     * becomes null. Otherwise AMapUtils.calculateLineDistance gives the straight-line distance in
     * metres from the question's coordinates to the current point, stored as formatted by
     * FormatUtils.formatCompactFloat.
     */
    private static NotifyGoodQuestionEntity calculateGoodQuestionDistance(double currentLat, double currentLng, NotifyGoodQuestionEntity questionEntity)
    {
        if(ValueUtils.isZeroDouble(currentLat) || ValueUtils.isZeroDouble(currentLng))
            questionEntity.setDistance(null);
        else {
            float distance = AMapUtils.calculateLineDistance(new LatLng(questionEntity.getQuestionLat(), questionEntity.getQuestionLng()), new LatLng(currentLat, currentLng));
            questionEntity.setDistance(FormatUtils.formatCompactFloat(distance));
        }
        return questionEntity;
    }

    /**
     * Applies the same zero-coordinate rule and distance formula as calculateGoodQuestionDistance,
     * to an invite.
     */
    private static NotifyInviteEntity calculateInviteDistance(double currentLat, double currentLng, NotifyInviteEntity questionEntity)
    {
        if(ValueUtils.isZeroDouble(currentLat) || ValueUtils.isZeroDouble(currentLng))
            questionEntity.setDistance(null);
        else {
            float distance = AMapUtils.calculateLineDistance(new LatLng(questionEntity.getQuestionLat(), questionEntity.getQuestionLng()), new LatLng(currentLat, currentLng));
            questionEntity.setDistance(FormatUtils.formatCompactFloat(distance));
        }
        return questionEntity;
    }

    /**
     * Applies the same zero-coordinate rule and distance formula as calculateGoodQuestionDistance,
     * to a nearby question.
     */
    private static NotifyNearQuestionEntity calculateNearQuestionDistance(double currentLat, double currentLng, NotifyNearQuestionEntity questionEntity)
    {
        if(ValueUtils.isZeroDouble(currentLat) || ValueUtils.isZeroDouble(currentLng))
            questionEntity.setDistance(null);
        else {
            float distance = AMapUtils.calculateLineDistance(new LatLng(questionEntity.getQuestionLat(), questionEntity.getQuestionLng()), new LatLng(currentLat, currentLng));
            questionEntity.setDistance(FormatUtils.formatCompactFloat(distance));
        }
        return questionEntity;
    }

    /**
     * Every page is sorted and given distances before display. Page 1 stores total and passes the
     * rows to showMoreInvites, and page 2 and up pass them to showInvites. A page below 1 shows
     * nothing.
     */
    public void loadInvites(){
        GetCommonByUserIdForm getCommonByUserIdForm = new GetCommonByUserIdForm();
        getCommonByUserIdForm.setId(getUserId());
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        model.fetchInvites(getCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonListSubject<NotifyInviteEntity>>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<NotifyInviteEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<NotifyInviteEntity> data) {
                        // An empty page only sets the no-more-data flag. The dispatch below still
                        // runs, so the view receives an empty list.
                        if(data.resultSize == 0){
                            setNoMoreData(true);
                        }
                        if(page > 1){
                            view.showInvites(sortInvitesByDistance(data.rows));
                        }else if(page == 1){
                            total = data.total;
                            view.showMoreInvites(sortInvitesByDistance(data.rows));
                        }
                    }
                });
    }


    /**
     * 附近问题
     */
    public void loadNearQuestions(){
        // The form reads page now, so the request uses page at call time. The callback reads page
        // again when the reply arrives.
        GetCommonByUserIdForm getCommonByUserIdForm = new GetCommonByUserIdForm();
        getCommonByUserIdForm.setId(getUserId());
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        model.fetchNearQuestions(getCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonListSubject<NotifyNearQuestionEntity>>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<NotifyNearQuestionEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<NotifyNearQuestionEntity> data) {
                        if(data.resultSize == 0){
                            setNoMoreData(true);
                        }
                        // Page 2 and up go to showMoreNearQuestions, and page 1 stores total and
                        // goes to showNearQuestions. Both get the newest-first list with
                        // distances.
                        if(page > 1){
                            view.showMoreNearQuestions(sortNearQuestionsByDistance(data.rows));
                        }else if(page == 1){
                            total = data.total;
                            view.showNearQuestions(sortNearQuestionsByDistance(data.rows));
                        }
                    }
                });
    }

    /**
     * 回答通知列表
     */
    public void loadNewAnswers(){
        GetCommonByUserIdForm getCommonByUserIdForm = new GetCommonByUserIdForm();
        getCommonByUserIdForm.setId(getUserId());
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        model.fetchAnswers(getCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonListSubject<NewAnswerEntity>>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<NewAnswerEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<NewAnswerEntity> data) {
                        if(data.resultSize == 0){
                            setNoMoreData(true);
                        }
                        // This branch has no page > 1 test. Page 1 stores total and calls
                        // showAnswers; any other page, including 0 or below, calls showNewAnswers.
                        if(page == 1){
                            total = data.total;
                            view.showAnswers(data.rows);
                        }else{
                            view.showNewAnswers(data.rows);
                        }
                    }
                });
    }

    /**
     * Sends the model's markNotifyRead with the user id. Only a successful reply logs and calls
     * view.read().
     */
    public void markNotifyRead(){
        SetCommonByUserIdForm setCommonByUserIdForm = new SetCommonByUserIdForm();
        setCommonByUserIdForm.setId(getUserId());
        model.markNotifyRead(setCommonByUserIdForm)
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

    /**
     * Sends markAllCategoryRead with the user id. On success it logs and calls
     * showGoodQuestionsEmpty; on failure the view is not called.
     */
    public void markAllNotifyRead(){
        SetCommonByUserIdForm setCommonByUserIdForm = new SetCommonByUserIdForm();
        setCommonByUserIdForm.setId(getUserId());
        model.markAllCategoryRead(setCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonSubject>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonSubject>(context) {
                    @Override
                    public void onNext(CommonSubject data) {
                        AppLogger.logDebug("已读请求成功:"+getUserId());
                        view.showGoodQuestionsEmpty();
                    }
                });
    }

    /**
     * At图通知
     */
    public void loadAtNotices(){
        GetCommonByUserIdForm getCommonByUserIdForm = new GetCommonByUserIdForm();
        getCommonByUserIdForm.setId(getUserId());
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        model.fetchAUList(getCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonListSubject<NotifyAUEntity>>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<NotifyAUEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<NotifyAUEntity> data) {
                        if(data.resultSize == 0){
                            setNoMoreData(true);
                        }
                        // Rows are shown in server order, without sorting. Page 1 stores total and
                        // passes them to showMoreAUList, and page 2 and up pass them to
                        // showAUList.
                        if(page > 1){
                            view.showAUList(data.rows);
                        }else if(page == 1){
                            total = data.total;
                            view.showMoreAUList(data.rows);
                        }
                    }
                });
    }

    /**
     * 本周成就
     */
    public void loadAchievements(){
        GetCommonByUserIdForm getCommonByUserIdForm = new GetCommonByUserIdForm();
        getCommonByUserIdForm.setId(getUserId());
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        // This uses fetchAchievementsPage, while loadAchievementHistory uses fetchAchievements.
        model.fetchAchievementsPage(getCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonListSubject<AchievementEntity>>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<AchievementEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<AchievementEntity> data) {
                        if(data.resultSize == 0){
                            setNoMoreData(true);
                        }
                        if(page > 1){
                            view.showAchievements(data.rows);
                        }else if(page == 1){
                            total = data.total;
                            view.showMoreAchievements(data.rows);
                        }
                    }
                });
    }

    /**
     * 历史成就
     */
    public void loadAchievementHistory(){
        GetCommonByUserIdForm getCommonByUserIdForm = new GetCommonByUserIdForm();
        getCommonByUserIdForm.setId(getUserId());
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        // As in loadAchievements, page 1 goes to showMoreAchievements, which replaces the list, and
        // later pages go to showAchievements, which appends.
        model.fetchAchievements(getCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonListSubject<AchievementEntity>>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<AchievementEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<AchievementEntity> data) {
                        if(data.resultSize == 0){
                            setNoMoreData(true);
                        }
                        if(page > 1){
                            view.showAchievements(data.rows);
                        }else if(page == 1){
                            // total is only taken from the page-1 reply; later replies leave it
                            // unchanged.
                            total = data.total;
                            view.showMoreAchievements(data.rows);
                        }
                    }
                });
    }

    /**
     * 评论通知
     */
    public void loadCommentNotices(){
        GetCommonByUserIdForm getCommonByUserIdForm = new GetCommonByUserIdForm();
        getCommonByUserIdForm.setId(getUserId());
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        model.fetchComments(getCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonListSubject<NotifyCommentEntity>>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<NotifyCommentEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<NotifyCommentEntity> data) {
                        if(data.resultSize == 0){
                            setNoMoreData(true);
                        }
                        // Page 2 and up call showMoreComments, page 1 stores total and calls
                        // showComments, and rows stay in server order.
                        if(page > 1){
                            view.showMoreComments(data.rows);
                        }else if(page == 1){
                            total = data.total;
                            view.showComments(data.rows);
                        }
                    }
                });
    }

    /**
     * 好问题通知
     */
    public void loadGoodQuestionNotices(){
        GetCommonByUserIdForm getCommonByUserIdForm = new GetCommonByUserIdForm();
        getCommonByUserIdForm.setId(getUserId());
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        model.fetchGoodQuestions(getCommonByUserIdForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleUtils.<CommonListSubject<NotifyGoodQuestionEntity>>bindToLifecycle(view))
                .subscribe(new DefaultErrorObserver<CommonListSubject<NotifyGoodQuestionEntity>>(context) {
                    @Override
                    public void onNext(CommonListSubject<NotifyGoodQuestionEntity> data) {
                        if(data.resultSize == 0){
                            setNoMoreData(true);
                        }
                        if(page > 1){
                            // The saved location is read again on every reply, so a location saved
                            // between pages changes the distances shown on later pages.
                            view.showMoreGoodQuestions(sortGoodQuestionsByDistance(data.rows));
                        }else if(page == 1){
                            total = data.total;
                            view.showGoodQuestions(sortGoodQuestionsByDistance(data.rows));
                        }
                    }
                });
    }
}
