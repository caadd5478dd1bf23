/*
 * Loads a user's answers page by page. loadAnswers resolves the user id, builds a string map of
 * page, rows and userId, fetches through the model and registers the subscription with addDispose.
 * handleAnswerResult replaces the view's list on page 1 and appends on later pages, and errors are
 * only printed.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.AnswerContract;

import com.blankj.utilcode.util.SPStaticUtils;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.common.constant.UpdateEventType;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.utils.UserSession;

import java.util.HashMap;

import javax.inject.Inject;

public class AnswerListPresenter extends BasePresenter<AnswerContract.AnswerModel, AnswerContract.AnswerView> {

    @Inject
    public AnswerListPresenter(AnswerContract.AnswerModel answerModel) {
        super(answerModel);
    }

    private void handleAnswerResult(CommonListSubject answerListEntityCommonListSubject) throws Throwable {
        // Paging stops when this response held no rows (resultSize), not when the total is zero;
        // the rows still reach the view.
        if (answerListEntityCommonListSubject.resultSize == 0) {
            setNoMoreData(true);
        }
        if (page == 1) {

            // Page 1 first passes false for the UPDATE_MINE_ANSWER key to SPStaticUtils.put, and only then
            // replaces the list.
            SPStaticUtils.put(UpdateEventType.UPDATE_MINE_ANSWER.name(), false);
            view.showAnswers(answerListEntityCommonListSubject.rows);
        } else {
            view.appendAnswers(answerListEntityCommonListSubject.rows);
        }
    }

    private static void onAnswerError(Throwable th) throws Throwable {
        th.printStackTrace();
    }

    public void loadAnswers(Long id) {
        // An id that ValueUtils.isZeroLong flags falls back to UserSession's user id, so
        // loadAnswers(0L) lists that user's own answers.
        if (ValueUtils.isZeroLong(id)) {
            id = UserSession.getUserId();
        }
        HashMap<String, String> answerListForm = new HashMap<>();
        answerListForm.put("page", String.valueOf(page));
        answerListForm.put("rows", String.valueOf(rows));
        // String.valueOf on a Long that is still null yields the text null instead of throwing.
        answerListForm.put("userId", String.valueOf(id));
        addDispose(((AnswerContract.AnswerModel) model).fetchAnswerList(answerListForm).subscribe(listCommonSubject -> handleAnswerResult(listCommonSubject), th -> onAnswerError(th)));
    }
}
