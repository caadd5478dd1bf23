/*
 * Dagger factory for AnswerPresenter. create wraps a Provider of CollectModel, and get asks that
 * provider for a model on each call. It then passes the model to newInstance, which calls the
 * injected constructor directly, so every get returns a new presenter.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.CollectContract.CollectModel;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AnswerPresenterFactory implements Factory<AnswerPresenter> {

    private final Provider<CollectModel> provider;

    public AnswerPresenterFactory(Provider<CollectModel> provider) {
        this.provider = provider;
    }

    public static AnswerPresenterFactory create(Provider<CollectModel>
                                                          model) {
        return new AnswerPresenterFactory(model);
    }

    public static AnswerPresenter newInstance(CollectModel model) {
        return new AnswerPresenter(model);
    }

    @Override
    public AnswerPresenter get() {
        return newInstance(provider.get());
    }
}
