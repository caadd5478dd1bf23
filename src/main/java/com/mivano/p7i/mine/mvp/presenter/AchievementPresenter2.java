/*
 * Loads one page of achievements through the model and gives the rows to the view, replacing the
 * list on the first page and adding to it on later pages. The presenter's current page and rows
 * values are copied into the form on each request, and failures are swallowed.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.AchievementContract;
import com.mivano.p7i.common.dataobject.form.get.GetAchievementForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.mvpmamba.mvp.BasePresenter;

import javax.inject.Inject;

public class AchievementPresenter2 extends BasePresenter<AchievementContract.AchievementModel, AchievementContract.AchievementView> {

    @Inject
    public AchievementPresenter2(AchievementContract.AchievementModel model) {
        super(model);
    }

    /**
     * Runs for each emitted result. A total of zero stops further paging, and the page check runs
     * regardless, so an empty first page still reaches showAchievements with its rows.
     */
    private void onAchievementsLoaded(CommonListSubject subject) throws Throwable {
        if (subject.total == 0) {
            setNoMoreData(true);
        }

        if (page == 1) {
            view.showAchievements(subject.rows);
        } else {
            view.appendAchievements(subject.rows);
        }
    }

    public void loadAchievements(GetAchievementForm getAchievementForm) {
        getAchievementForm.setPage(page);
        getAchievementForm.setRows(rows);

        addDisposable(model.fetchAchievements(getAchievementForm)
                .subscribe(
                        subject -> onAchievementsLoaded(subject),
                        throwable -> ignoreError(throwable)
                ));
    }

    private static void ignoreError(Throwable throwable) throws Throwable {
        // 不处理错误
    }
}
