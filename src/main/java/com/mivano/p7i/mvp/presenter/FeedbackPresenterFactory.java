/*
 * Dagger factory for FeedbackPresenter. get pulls a model from the stored provider and hands it to
 * newInstance, so each call to get builds a new presenter.
 */
package com.mivano.p7i.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.contract2.FeedbackContract;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    private final Provider<FeedbackContract.FeedbackModel> modelProvider;

    public FeedbackPresenterFactory(Provider<FeedbackContract.FeedbackModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static FeedbackPresenterFactory create(
            Provider<FeedbackContract.FeedbackModel> modelProvider) {
        return new FeedbackPresenterFactory(modelProvider);
    }

    /**
     * Builds a presenter from a model already at hand, bypassing the provider; get also goes
     * through this method.
     */
    public static FeedbackPresenter newInstance(FeedbackContract.FeedbackModel model) {
        return new FeedbackPresenter(model);
    }

    @Override
    public FeedbackPresenter get() {
        return newInstance(modelProvider.get());
    }
}
