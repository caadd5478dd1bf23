/*
 * Lists questions with pull-to-refresh and paging, fetched through QuestionPresenter with a single
 * shared query form. initData and onResume call refreshLayout.j(). The two listeners on the
 * refresh layout reset or advance the presenter's page and then call loadList, and rows come back
 * through showQuestions and appendQuestions. Tapping a row opens either the question detail or the
 * order detail. A result code from the opened screen, or the static needsRefresh flag, causes
 * another j() call.
 */
package com.mivano.p7i.mvp.ui.view.task;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.f.b;
import com.scwang.smartrefresh.layout.f.d_2;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.RewardTaskStatus;
import com.mivano.p7i.common.dataobject.form.base.GetCommonByUserIdForm;
import com.mivano.p7i.common.dataobject.net.MyQuestionSubject;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.feature.contract.QuestionContract;
import com.mivano.p7i.feature.presenter.QuestionPresenter;
import com.mivano.p7i.mvp.ui.adapter.list.MyQuestionAdapter;
import com.mivano.p7i.mvp.ui.view.detail.QuestionDetailActivity;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import java.util.List;

public class QuestionActivity extends MVPBaseActivity<QuestionPresenter> implements QuestionContract.QuestionView {
    private MyQuestionAdapter questionAdapter = new MyQuestionAdapter();
    /**
     * Reused for every request. This screen never changes it, so every page is requested with the
     * same criteria.
     */
    private GetCommonByUserIdForm queryForm = new GetCommonByUserIdForm();
    /**
     * Static so other screens can request ActivityUtils reload. It is consumed and reset in onResume, so each
     * request refreshes once.
     */
    public static boolean needsRefresh = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_question_layout;
    }

    @Override
    public boolean useListLayout() {
        return true;
    }

    @Override
    public void initData() {
        // initData issues no request of its own here; it only calls j() on the refresh layout.
        refreshLayout.j();
    }

    @Override
    public void initListeners() {
        recyclerView.addItemDecoration(DividerDecoration.create(getActivityContext()));
        recyclerView.setAdapter(questionAdapter);

        refreshLayout.a(new d_2() {
            @Override
            public void b(j_2 refreshlayout) {
                // The page is reset before loadList, so this listener always requests the
                // presenter's starting page with the same queryForm.
                presenter.resetPage();
                presenter.loadList(queryForm);
            }
        });

        refreshLayout.a(new b() {
            @Override
            public void a(j_2 refreshlayout) {
                // When the presenter reports the last page, nothing is loaded and the listener
                // returns without calling anything on the refresh layout.
                if (!presenter.isLastPage()) {
                    presenter.nextPage();
                    presenter.loadList(queryForm);
                }
            }
        });
        questionAdapter.a(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener receives a raw adapter, so each item is cast. The cast holds
                // because this class only ever passes MyQuestionSubject lists to the adapter.
                MyQuestionSubject item = (MyQuestionSubject) adapter.getItem(position);
                // Unrewarded questions open the question detail under "qid". Others open the order
                // detail under "QUESTION_ID", for ActivityUtils result with request code 0.
                if(item.getRewardStatus().equals(RewardTaskStatus.NO_REWARD.getCode())){
                    Intent intent = new Intent(getActivityContext(), QuestionDetailActivity.class);
                    intent.putExtra("qid", item.getId());
                    ActivityUtils.startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivityContext(), OrderDetailActivity.class);
                    intent.putExtra("QUESTION_ID", item.getId());
                    // onActivityResult never checks request code 0; it looks only at the result
                    // code.
                    ActivityUtils.startActivityForResult(getActivity(), intent, 0);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100001 from the opened screen causes ActivityUtils full reload of the list.
        if(resultCode == 100001){
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needsRefresh){
            refreshLayout.j();
            needsRefresh = false;
        }
    }


    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.builder().activityComponent(activityComponent).activityModule(new ActivityModule(this, getActivityContext())).build().inject(this);
    }

    @Override
    public void appendQuestions(List<MyQuestionSubject> comments) {
        // An empty page adds nothing and calls i() on the refresh layout. A non-empty one calls
        // g() and passes the rows to the adapter's a().
        if(comments.size() == 0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            questionAdapter.a(comments);
        }
    }

    @Override
    public void showQuestions(List<MyQuestionSubject> featureQuestions) {
        // c() is called on the refresh layout before either branch. With no rows the adapter gets
        // emptyView through f() and a null list through c(); otherwise the rows go to c().
        refreshLayout.c();
        if (featureQuestions.size() == 0){
            questionAdapter.f(emptyView);
            questionAdapter.c((List<MyQuestionSubject>) null);
        }
        else{
            questionAdapter.c(featureQuestions);
        }
    }
}
