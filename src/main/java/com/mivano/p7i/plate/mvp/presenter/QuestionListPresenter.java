/*
 * Loads pages of plate questions for a filter form and pushes them to the view, putting an ad row
 * first on page 1 when a locally stored config enables it. Page number and size come from the base
 * presenter and are written into the form before each request, so one form object can serve both
 * refresh and load-more.
 */
package com.mivano.p7i.plate.mvp.presenter;

import contract.QuestionListContract;

import com.mivano.laoyoutiao.MapUtils;
import com.mivano.mvpmamba.mvp.BasePresenter;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.AdType;
import com.mivano.p7i.common.dataobject.form.get.GetPlateForm;
import com.mivano.p7i.common.mvp.subject.CommonListSubject;
import com.mivano.p7i.plate.mvp.model.api.subject.QuestionWithAdEntity;
import com.mivano.p7i.sqlite.room.Config;
import com.mivano.p7i.sqlite.room.ConfigDatabase;

import java.util.List;

import javax.inject.Inject;

public class QuestionListPresenter
        extends BasePresenter<QuestionListContract.Model, QuestionListContract.View> {

    @Inject
    public QuestionListPresenter(QuestionListContract.Model model) {
        super(model);
    }

    public void loadQuestions(GetPlateForm form) {
        view.showLoading();
        // The form's paging fields are overwritten on every call, so callers change pages only
        // through the base presenter.
        form.setPage(pageNum);
        form.setRows(pageSize);

        addDisposable(model.fetchQuestions(MapUtils.toStringMap(form))
                           .subscribe(list -> onQuestionsLoaded(list),
                                   error -> onQuestionsError(error)));
    }


    /**
     * An empty page sets the no-more flag; page 1 goes through appendAdCard and replaces the list,
     * while later pages are appended unchanged.
     */
    private void onQuestionsLoaded(CommonListSubject<QuestionWithAdEntity> listSubject)
            throws Throwable {
        if (listSubject.resultSize == 0) {
            setNoMoreData(true);
        }
        if (pageNum == 1) {
            view.showRefreshedQuestions(appendAdCard(listSubject.rows));
        } else {
            view.showMoreQuestions(listSubject.rows);
        }
    }

    /**
     * 在列表中插入广告
     */
    private List<QuestionWithAdEntity> appendAdCard(List<QuestionWithAdEntity> rows) {
        // Looks up the config stored for AD_3; no row, or a row whose enable value equals the NO
        // code, leaves the list as it is.
        Config conf = ConfigDatabase.getInstance(context)
                                    .getConfigDao()
                                    .getByType(AdType.AD_3.getCode());
        if (conf == null) return rows;
        if (conf.getEnable().equals(YesNoFlag.NO.getCode())) return rows;

        // The extra text is split on commas: for "img,detail" the ad gets image "img" and detail
        // "detail", and is inserted at index 0 of the passed list itself.
        String[] configInfo = conf.getExtra().split(",");
        QuestionWithAdEntity adEntity = new QuestionWithAdEntity();
        adEntity.setAdType(1);
        adEntity.setImageUrl(configInfo[0]);
        adEntity.setDetailUrl(configInfo[1]);
        rows.add(0, adEntity);
        return rows;
    }

    private void onQuestionsError(Throwable error) throws Throwable {
        view.onLoadFailed();
    }
}
