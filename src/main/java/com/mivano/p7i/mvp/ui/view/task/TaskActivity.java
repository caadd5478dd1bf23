/*
 * Shows answer tasks with pull-to-refresh and paging through TaskPresenter, using one shared query
 * form. The check box switches the form's status between AnswerTaskStatus.ING and null. initData
 * and every check change lead to refreshLayout.j(). The refresh and load-more listeners reset or
 * advance the presenter's page and call loadList with the form, and rows arrive through showTasks
 * and appendTasks. Tapping a task opens OrderDetailActivity with the task's order id. The receive
 * callbacks dismiss the info dialog and then update the button or the row.
 */
package com.mivano.p7i.mvp.ui.view.task;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.f.b;
import com.scwang.smartrefresh.layout.f.d_2;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.AnswerTaskStatus;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.net.TaskEntity;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.feature.contract.TaskContract;
import com.mivano.p7i.feature.presenter.TaskPresenter;
import com.mivano.p7i.mvp.ui.adapter.list.TaskReceiveAdapter;
import com.mivano.p7i.widget.loadview.LoadLayoutHelperView;
import com.mivano.p7i.widget.myview.view.P7ILoadingButton;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import java.util.List;

public class TaskActivity extends MVPBaseActivity<TaskPresenter> implements TaskContract.TaskView {
    private TaskReceiveAdapter taskAdapter = new TaskReceiveAdapter();
    /**
     * Shared by every request. Only its status changes: once in initListeners and again on each
     * check change.
     */
    private GetCommonByUserIdForm queryForm = new GetCommonByUserIdForm();
    @BindView(R.id.loadLayoutHelperView)
    LoadLayoutHelperView loadLayoutHelperView;
    @BindView(R.id.check)
    MaterialCheckBox check;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_layout;
    }

    @Override
    public boolean useListLayout() {
        return true;
    }

    @Override
    public void initData() {
        // Unlike QuestionActivity, this screen resets the page here as well as in the refresh
        // listener.
        presenter.resetPage();
        refreshLayout.j();
    }

    @Override
    public void initListeners() {
        // The status is set to ING here, whatever the check box's initial state is.
        queryForm.setStatus(AnswerTaskStatus.ING.getCode());
        recyclerView.addItemDecoration(DividerDecoration.create(getActivityContext()));
        recyclerView.setAdapter(taskAdapter);

        refreshLayout.a(new d_2() {
            @Override
            public void b(j_2 refreshlayout) {
                presenter.resetPage();
                presenter.loadList(queryForm);
            }
        });

        refreshLayout.a(new b() {
            @Override
            public void a(j_2 refreshlayout) {
                if (!presenter.isLastPage()) {
                    presenter.nextPage();
                    presenter.loadList(queryForm);
                }
            }
        });

        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked filters by ING and unchecked sets the status to null; either way j() is
                // then called on the refresh layout.
                if(isChecked){
                    queryForm.setStatus(AnswerTaskStatus.ING.getCode());
                }else {
                    queryForm.setStatus(null);
                }
                refreshLayout.j();
            }
        });

        taskAdapter.a(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter helper, View view, int position) {
                TaskEntity task = (TaskEntity) helper.getItem(position);
                Intent intent = new Intent(getActivityContext(), OrderDetailActivity.class);
                // The order screen is started under the key ORDER_ID with no result expected,
                // whereas QuestionActivity uses QUESTION_ID and waits for a result.
                intent.putExtra("ORDER_ID", task.getOrderId());
                ActivityUtils.startActivity(intent);
            }
        });

    }


    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder().activityComponent(activityComponent).activityModule(new ActivityModule(this, getActivityContext())).build().inject(this);
    }

    @Override
    public void appendTasks(List<TaskEntity> tasks) {
        // The loading view is hidden for every result, empty or not.
        loadLayoutHelperView.hide();
        if(tasks.size() == 0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            taskAdapter.a(tasks);
        }
    }

    @Override
    public void showTasks(List<TaskEntity> tasks) {
        refreshLayout.c();
        loadLayoutHelperView.hide();
        // An empty result also calls i() on the refresh layout, besides setting emptyView and a
        // null list on the adapter.
        if (tasks.size() == 0){
            refreshLayout.i();
            taskAdapter.f(emptyView);
            taskAdapter.c((List<TaskEntity>) null);
        }
        else{
            taskAdapter.c(tasks);
        }
    }

    @Override
    public void onReceiveSuccess(String msg, View view, int position) {
        ((P7ILoadingButton)view).showIdleState();
        dismissInfoDialog();
    }

    @Override
    public void onReceiveFailed(String msg, View view, int position) {
        dismissInfoDialog();
        showError(msg);
        // After the error is shown, the adapter's d() is called with the position of the failed
        // row.
        taskAdapter.d(position);
    }

}
