/*
 * Dagger Factory for PublishPresenter. It stores a provider of QuestionPublishModel and passes
 * each provided model to the presenter's constructor, whose parameter type is
 * QuestionPublishContract.QuestionPublishPresenter.
 */
package com.mivano.p7i.publish.mvp.presenter;

import dagger.internal.Factory;

import app.publish.contract.QuestionPublishContract;

import javax.inject.Provider;
import app.publish.impl.QuestionPublishModel;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PublishPresenterFactory implements Factory<PublishPresenter> {
    private final Provider<QuestionPublishModel> viewProvider;

    public PublishPresenterFactory(Provider<QuestionPublishModel> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static PublishPresenterFactory create(
            Provider<QuestionPublishModel> viewProvider) {
        return new PublishPresenterFactory(viewProvider);
    }

    public static PublishPresenter newInstance(QuestionPublishModel repository) {
        return new PublishPresenter(repository);
    }

    @Override
    public PublishPresenter get() {
        // Nothing is cached: every get builds a new presenter around the model the provider
        // returns.
        return newInstance(viewProvider.get());
    }
}
