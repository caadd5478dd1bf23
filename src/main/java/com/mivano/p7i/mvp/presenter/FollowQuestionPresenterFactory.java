/*
 * Dagger factory for FollowQuestionPresenter. It keeps a model provider and builds a new presenter
 * from a freshly fetched model each time get is called.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.FollowQuestionContract;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FollowQuestionPresenterFactory implements Factory<FollowQuestionPresenter> {
    private final Provider<FollowQuestionContract.FollowQuestionModel> modelProvider;

    public FollowQuestionPresenterFactory(Provider<FollowQuestionContract.FollowQuestionModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    /**
     * Static entry point that only wraps the provider; nothing is resolved until get is called.
     */
    public static FollowQuestionPresenterFactory create(
            Provider<FollowQuestionContract.FollowQuestionModel> modelProvider) {
        return new FollowQuestionPresenterFactory(modelProvider);
    }

    /**
     * Constructs a presenter directly from a given model, bypassing the provider.
     */
    public static FollowQuestionPresenter newInstance(FollowQuestionContract.FollowQuestionModel model) {
        return new FollowQuestionPresenter(model);
    }

    @Override
    public FollowQuestionPresenter get() {
        return newInstance(modelProvider.get());
    }
}
