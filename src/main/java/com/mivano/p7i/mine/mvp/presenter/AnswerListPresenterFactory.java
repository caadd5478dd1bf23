/*
 * Dagger factory for AnswerListPresenter: create wraps a provider of the answer model, and get
 * builds the presenter through newInstance with a model taken from it.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.AnswerContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AnswerListPresenterFactory implements Factory<AnswerListPresenter> {
    private final Provider<AnswerContract.AnswerModel> provider;

    public AnswerListPresenterFactory(Provider<AnswerContract.AnswerModel> provider) {
        this.provider = provider;
    }

    public static AnswerListPresenterFactory create(Provider<AnswerContract.AnswerModel> provider) {
        return new AnswerListPresenterFactory(provider);
    }

    public static AnswerListPresenter newInstance(AnswerContract.AnswerModel answerModel) {
        return new AnswerListPresenter(answerModel);
    }

    @Override
    public AnswerListPresenter get() {
        // Calls the provider each time, so every call returns a new presenter.
        return newInstance(this.provider.get());
    }
}
