package com.mivano.p7i.publish.mvp.presenter;

import dagger.internal.Factory;

import app.publish.contract.QuestionPublishContract;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new PublishPresenter from the model the provider returns at
 * that moment, and nothing is cached here.
 */
@dagger.internal.e_2
public final class PublishPresenterFactory implements Factory<PublishPresenter> {
    private final Provider<QuestionPublishContract.QuestionPublishModel> viewProvider;

    public PublishPresenterFactory(Provider<QuestionPublishContract.QuestionPublishModel> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static PublishPresenterFactory create(
            Provider<QuestionPublishContract.QuestionPublishModel> viewProvider) {
        return new PublishPresenterFactory(viewProvider);
    }

    /**
     * Builds a presenter directly from a model, without going through the provider.
     */
    public static PublishPresenter newInstance(QuestionPublishContract.QuestionPublishModel repository) {
        return new PublishPresenter(repository);
    }

    @Override
    public PublishPresenter get() {
        return newInstance(viewProvider.get());
    }
}
