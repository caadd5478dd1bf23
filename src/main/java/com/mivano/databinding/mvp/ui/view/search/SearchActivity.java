/*
 * Shows a paged list of query results and refreshes it as the user types. queryForm is the shared
 * state: loadData sets its coordinates, the text watcher sets its keyword, and both the watcher
 * and load-more send it to the presenter. showQueryResults replaces the list and
 * showMoreQueryResults appends to it. Tapping a result opens either a question or a single answer,
 * depending on its type code.
 */
package com.mivano.databinding.mvp.ui.view.search;

import app.contract2.QueryContract;
import app.listener.LayoutCallback;
import app.listener2.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivano.databinding.R;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.type.QuestionAnswerType;
import com.mivano.p7i.common.dataobject.form.get.GetQueryForm;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.mvp.model.api.subject.QueryResultEntity;
import com.mivano.p7i.mvp.presenter.QueryPresenter;
import com.mivano.p7i.mvp.ui.view.search.adapter.QueryResultAdapter;
import com.mivano.p7i.widget.myextend.ClearEditText;

import java.util.List;

/**
 * desc : 搜索界面
 */
@Route(path = "/app/SearchActivity")
public class SearchActivity 
                extends PresenterActivity<QueryPresenter> 
                implements QueryContract.QueryView {

    @BindView(R.id.et_search)
    ClearEditText et_search;

    private QueryResultAdapter searchAdapter = new QueryResultAdapter();
    private GetQueryForm queryForm = new GetQueryForm();

    /**
     * These stay 0.0 when no location is saved.
     */
    private double currentLat = 0.00;
    private double currentLng = 0.00;

    @Override
    public boolean isListEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131492942;
    }

    @Override
    public void showQueryResults(List<QueryResultEntity> list) {
        // Footer translation is switched on first so that a non-empty page restores it after an
        // empty page turned it off.
        refreshLayout.setEnableFooterTranslationContent(true);
        // An empty first page shows the empty view and clears the list.
        if (list.size() == 0) {
            searchAdapter.setEmptyView(pageHelper.getEmptyView());
            searchAdapter.setList(null);
            refreshLayout.setEnableFooterTranslationContent(false);
        } else {
            searchAdapter.setList(list);
        }
    }

    @Override
    public void showMoreQueryResults(List<QueryResultEntity> list) {
        // An empty further page only closes the footer; a non-empty one clears the no-more-data
        // state and appends the items.
        if (list.size() == 0) {
            refreshLayout.closeHeaderOrFooter();
        } else {
            refreshLayout.resetNoMoreData();
            searchAdapter.addData(list);
        }
    }

    @Override
    public void loadData() {
        // Only the latitude key is checked, and the longitude is read under the same assumption;
        // both are stored as strings, and a value that is not a number makes Double.valueOf throw.
        if (SPStaticUtils.contains(SharedPrefKey.CURRENT_LAT.name())) {
            currentLat = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
            currentLng = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
        }
        queryForm.setLat(currentLat);
        queryForm.setLng(currentLng);

        // Paging is reset here, but no query is sent until the user types a keyword.
        presenter.resetPage();
    }

    @Override
    public void setupViews() {
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        recyclerView.addItemDecoration(DividerFactory.createBoldDivider(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(searchAdapter);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit resets paging before querying, so a new keyword always
                // starts from the first page; empty text only clears the list.
                if (!StringUtils.isEmpty(s)) {
                    queryForm.setKeyword(s.toString());
                    presenter.resetPage();
                    presenter.queryPage(queryForm);
                } else {
                    searchAdapter.setList(null);
                }
            }
        });

        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyboard is hidden for every tap; a type that matches neither code opens
                // nothing.
                KeyboardUtils.hideSoftInput(getActivity());
                final QueryResultEntity item = (QueryResultEntity) adapter.getItem(position);
                if (item.getType().equals(QuestionAnswerType.QUESTION.getCode())) {
                    ArouterNavigator.openQuestionDetail(item.getObjId());
                } else if (item.getType().equals(QuestionAnswerType.ANSWER.getCode())) {
                    ArouterNavigator.openSingleAnswerDetail(item.getAid());
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new LayoutCallback() {
            @Override
            public void onAttach(@NonNull RefreshLayout refreshLayout) {
                // On the last page the footer is closed and no request is sent.
                if (presenter.isLastPage()) {
                    refreshLayout.closeHeaderOrFooter();
                } else {
                    // Until a keyword has been typed no request is sent and the page is not moved
                    // forward.
                    if(queryForm.getKeyword()==null) return;
                    presenter.nextPage();//加载更多
                    presenter.queryPage(queryForm);
                }
            }
        });

        // Focus and the soft keyboard are requested 200 ms after setup rather than at once.
        et_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_search.requestFocus();
                KeyboardUtils.showSoftInput(et_search);
            }
        }, 200);
    }


}
