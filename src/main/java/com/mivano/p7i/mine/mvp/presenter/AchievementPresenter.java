/*
 * Loads achievements page by page for the achievement view. loadAchievements writes the inherited
 * page and rows fields into the form, fetches through the model and registers the subscription
 * with addDispose. handleAchievementResult then replaces the view's list on page 1 and appends on
 * later pages, while errors reach an empty handler.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.AchievementPageContract;

import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.common.dataobject.form.get.GetAchievementForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;

import javax.inject.Inject;

public class AchievementPresenter extends BasePresenter<AchievementPageContract.AchievementPageModel, AchievementPageContract.AchievementPageView> {

    @Inject
    public AchievementPresenter(AchievementPageContract.AchievementPageModel achievementPageModel) {
        super(achievementPageModel);
    }

    private void handleAchievementResult(CommonListSubject commonListSubject) throws Throwable {
        // Paging stops only when the server's total is zero; the rows are still passed to the view
        // below.
        if (commonListSubject.total == 0) {
            setNoMoreData(true);
        }
        if (page == 1) {

            view.showAchievementList(commonListSubject.rows);
        } else {
            view.appendAchievementList(commonListSubject.rows);
        }
    }

    /**
     * Empty handler: a failed fetch changes neither the view nor the paging state.
     */
    private static void onAchievementError(Throwable throwable) throws Throwable {
    }

    public void loadAchievements(GetAchievementForm getAchievementForm) {
        getAchievementForm.setPage(page);
        getAchievementForm.setRows(rows);
        addDispose(((AchievementPageContract.AchievementPageModel) model).fetchAchievementList(getAchievementForm).subscribe(listCommonSubject -> handleAchievementResult(listCommonSubject), throwable -> onAchievementError(throwable)));
    }
}
