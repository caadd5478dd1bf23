/*
 * Shows one sorted list of questions for an area, with pull-to-refresh and paged loading, and
 * opens a question's detail screen on tap. loadData copies the area code and sort type given to
 * the constructor into the shared form, and every refresh and load-more sends that same form.
 * Refresh calls resetPage first; load-more calls nextPage only while isLastPage() is false.
 * Results arrive through refreshQuestions and appendQuestions, and an EBReloadPlateEvent reloads
 * the list.
 */
package com.mivano.p7i.mvp.ui.view.plate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.f.d_2;
import com.mivano.p7i.R;
import com.mivano.databinding.common.dataobject.eventbus.EBReloadPlateEvent;
import com.mivano.p7i.common.dataobject.form.get.GetPlateForm;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.mvp.contract.LatestPlateContract;
import com.mivano.p7i.mvp.presenter.LatestPlatePresenter;
import com.mivano.p7i.mvp.ui.adapter.list.PlateAdapter;
import com.mivano.p7i.mvp.ui.view.detail.QuestionDetailActivity;
import com.mivano.p7i.widget.myview.view.divider.DividerDecoration;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import com.blankj.utilcode.util.ActivityUtils;

public class LatestPlateAnswerFragment extends MVPFragment<LatestPlatePresenter> implements LatestPlateContract.LatestPlateView {

    private String areaCode;
    private Integer sortType;
    private GetPlateForm form = new GetPlateForm();

    private PlateAdapter plateAdapter;

    /**
     * @param areaCode 地区码
     * @param sortType 排序类型
     */
    public LatestPlateAnswerFragment(String areaCode, Integer sortType) {
        this.areaCode = areaCode;
        this.sortType = sortType;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_plate_latest_answer_layout;
    }

    @Override
    public void loadData() {

        // form is filled here and then read as is by both listeners set in initView.
        form.setAreaCode(areaCode);
        form.setSortType(sortType);

        refreshLayout.j();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The adapter is kept in plateAdapter so the result methods can update it later.
        PlateAdapter adapter = this.plateAdapter = new PlateAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerDecoration.create(getContext()));
        adapter.a((OnItemClickListener) (baseAdapter, clickedView, position) -> {
            // The tapped question's qid goes to QuestionDetailActivity as the "qid" extra.
            QuestionEntity entity = (QuestionEntity) baseAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
            intent.putExtra("qid", entity.getQid());
            ActivityUtils.startActivity(intent);
        });

        refreshLayout.a(new d_2() {
            @Override
            public void b(j_2 refreshLayout) {
                presenter.resetPage();
                presenter.loadQuestions(form);
            }
        });

        refreshLayout.a(new com.scwang.smartrefresh.layout.f.b() {
            @Override
            public void a(j_2 refreshLayout) {
                // On the last page this listener makes no call at all, unlike the draft list,
                // which calls refreshLayout.i().
                if (!presenter.isLastPage()) {
                    presenter.nextPage();
                    presenter.loadQuestions(form);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(EBReloadPlateEvent event) {
        refreshLayout.j();
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        // Unlike the activities, this builds the module from the fragment alone, with no separate
        // context.
        AppComponentHolder.builder().activityComponent(activityComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void appendQuestions(List<QuestionEntity> list) {
        // A zero-size page calls refreshLayout.i() and adds nothing; otherwise g() runs and the
        // page goes to plateAdapter.a.
        if (list.size() == 0) {
            refreshLayout.i();
        } else {
            refreshLayout.g();
            this.plateAdapter.a((Collection<? extends QuestionEntity>) list);
        }
    }

    @Override
    public void refreshQuestions(List<QuestionEntity> list) {
        // c() runs for any result. An empty result only sets emptyView and never calls c(list).
        refreshLayout.c();
        if (list.size() == 0) {
            plateAdapter.f(emptyView);
        } else {
            plateAdapter.c(list);
        }
    }

    @Override
    public void onShowEmpty() {

    }

    @Override
    public void onHideEmpty() {

    }

    @Override
    public boolean hasRecyclerView() {
        return true;
    }

    @Override
    public boolean useLazyLoad() {
        return false;
    }

    @Override
    public boolean isAnimationEnabled() {
        return true;
    }

}
