/*
 * Supplies the presenter implementations for the publish screens. Each @Provides method returns a
 * new model object typed as its contract's presenter interface, so injected code depends only on
 * the contract and not on the model class.
 */
package com.mivano.app.publish.di;

import app.publish.contract.AnswerScannerContract;
import app.publish.contract.DraftListContract;
import app.publish.contract.AnswerEditContract;
import app.publish.contract.QuestionPublishContract;
import dagger.Module;
import dagger.Provides;
import app.publish.impl.AnswerScannerModel;
import app.publish.impl.DraftListModel;
import app.publish.impl.AnswerEditModel;
import app.publish.impl.QuestionPublishModel;

/**
 * 为发布相关页面提供依赖的实现
 */
@Module
public class PublishBuilderModule {
    /**
     * The method has no scope annotation, so each injection request builds a separate
     * AnswerEditModel; returning null here would fail the not-null check in the matching factory.
     */
    @Provides
    AnswerEditContract.AnswerEditPresenter provideAnswerEditModel(){
        return new AnswerEditModel();
    }
    @Provides
    AnswerScannerContract.AnswerScannerPresenter provideAnswerScannerModel(){return new AnswerScannerModel(); }
    @Provides
    DraftListContract.DraftListPresenter provideDraftListModel(){return new DraftListModel();}
    @Provides
    QuestionPublishContract.QuestionPublishPresenter provideQuestionPublishModel(){return  new QuestionPublishModel();}
}
