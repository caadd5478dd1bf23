/*
 * Loads a paged task list and cancels tasks for a list view. loadTasks writes the inherited page
 * and pageSize onto the caller's form. handleTaskList sorts the rows by gmtCreate in descending
 * order, then replaces the view's list when page is 1 and appends to it otherwise. cancelTask
 * sends a form holding only the id and reports success or an error message back along with the
 * clicked View and position. Subscriptions are held through addDisposable rather than a lifecycle
 * binding.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.TaskListContract;
import app.error.ApiException;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Ordering;
import com.mivano.laoyoutiao.ValueUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.form.base.SetCommonByUserIdForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.common.mvp.subject.CommonSubject;
import com.mivano.p7i.order.OrderResources;
import com.mivano.p7i.order.mvp.model.api.subject.TaskEntity;

import java.util.List;

import javax.inject.Inject;

public class TaskListPresenter extends BasePresenter<TaskListContract.TaskListModel, TaskListContract.TaskListView> {

    @Inject
    public TaskListPresenter(TaskListContract.TaskListModel model) {
        super(model);
    }

    public void loadTasks(GetCommonByUserIdForm getCommonByUserIdForm) {
        // This mutates the caller's form. page is read again in handleTaskList when the response
        // arrives, so if page changes before then, the replace-or-append choice follows the new
        // value.
        getCommonByUserIdForm.setPage(page);
        getCommonByUserIdForm.setRows(pageSize);
        addDisposable(
                model.listTasks(getCommonByUserIdForm)
                        .subscribe(commonListSubject -> {
                            handleTaskList(commonListSubject);
                        }, throwable -> {
                            // Failures go to ignoreError, whose body is empty, so a failed load
                            // gives the view no callback at all.
                            ignoreError(throwable);
                        })
        );
    }

    private void handleTaskList(CommonListSubject<TaskEntity> taskEntityCommonListSubject) throws Throwable {
        // A total of 0 only sets the empty flag. Execution continues, so the view still receives
        // the rows, which may be empty.
        if (taskEntityCommonListSubject.total == 0) {
            setEmpty(true);
        }
        if (page == 1) {
            view.showTasks(sortByLatest(taskEntityCommonListSubject.rows));
        } else {
            view.appendTasks(sortByLatest(taskEntityCommonListSubject.rows));
        }
    }

    private List<TaskEntity> sortByLatest(List<TaskEntity> rows) {
        // When ValueUtils.isEmptyList reports the list empty, the same reference is returned
        // unsorted.
        if (ValueUtils.isEmptyList(rows)) {
            return rows;
        }
        Ordering<TaskEntity> ordering = new Ordering<TaskEntity>() {
            @Override
            public int compare(TaskEntity o1, TaskEntity o2) {
                // The arguments are swapped so that larger gmtCreate values sort first: rows with
                // 100 and 300 come back as 300, then 100. Both values are unboxed, so a null
                // gmtCreate throws NullPointerException.
                return Long.compare(o2.getGmtCreate(), o1.getGmtCreate());
            }
        };
        // sortedCopy returns a new list and leaves rows untouched. Its sort is stable, so rows
        // with equal gmtCreate keep their incoming order.
        return ordering.sortedCopy(rows);
    }

    private static void ignoreError(Throwable throwable) throws Throwable {

    }

    public void cancelTask(Long qid, View v, int position) {
        final SetCommonByUserIdForm setCommonByUserIdForm = new SetCommonByUserIdForm();
        // Only the id is set; unlike QuestionReasonPresenter.updateQuestionStatus, clientStatus is
        // not set here.
        setCommonByUserIdForm.setId(qid);
        addDisposable(
                model.setCommonByUser(setCommonByUserIdForm)
                        .subscribe(commonSubject -> {
                            showCancelSuccess(v, position, commonSubject);
                        }, throwable -> {
                            showCancelError(v, position, throwable);
                        })
        );
    }

    private void showCancelError(View v, int position, Throwable throwable) throws Throwable {
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            Object data = apiException.getData();
            // With null data the fallback resource string is used. Otherwise data is round-tripped
            // through fastjson into a JSONObject and its clientInfo key is read, which gives null
            // when that key is absent.
            String clientInfo = data == null
                    ? (String) context.getText(OrderResources.string.haoxiangchuledianwenti)
                    : JSON.parseObject(JSON.toJSONString(data)).getString("clientInfo");
            view.onTaskLongClick(clientInfo, v, position);
        } else {
            // Any failure that is not an ApiException falls back to the same resource string.
            view.onTaskLongClick((String) context.getText(OrderResources.string.haoxiangchuledianwenti), v, position);
        }
    }

    /**
     * The response body is not inspected; any emission counts as success, and the fixed text goes
     * to onTaskClick with the row's View and position.
     */
    private void showCancelSuccess(View v, int position, CommonSubject commonSubject) throws Throwable {
        // 取消成功
        view.onTaskClick("取消成功", v, position);
    }

}
