/*
 * Dagger factory that builds QuestionDetailPresenter2 from a provider of ActionContract.Model2;
 * get and create go through newInstance, which calls the presenter's injected constructor.
 */
package com.mivano.p7i.detail.mvp.presenter;

import app.contract.ActionContract;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class QuestionDetailPresenterFactory2 implements Factory<QuestionDetailPresenter2> {
    private final Provider<ActionContract.Model2> provider;

    public QuestionDetailPresenterFactory2(Provider<ActionContract.Model2> provider) {
        this.provider = provider;
    }

    @Override
    public QuestionDetailPresenter2 get() {
        // Each get() call asks the provider for a model and returns a new presenter.
        return newInstance(provider.get());
    }

    public static QuestionDetailPresenterFactory2 create(Provider<ActionContract.Model2> provider) {
        return new QuestionDetailPresenterFactory2(provider);
    }

    public static QuestionDetailPresenter2 newInstance(ActionContract.Model2 model) {
        return new QuestionDetailPresenter2(model);
    }
}
