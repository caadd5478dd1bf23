/*
 * Dagger factory for PublishPresenter2. Each get call asks the provider for a model and returns a
 * new presenter built from it.
 */
package com.mivano.p7i.publish.mvp.presenter;

import app.publish.contract.AnswerEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PublishPresenterFactory2 implements Factory<PublishPresenter2> {
    /**
     * Read on every get call, so each presenter receives whatever model the provider supplies at
     * that moment.
     */
    private final Provider<AnswerEditContract.AnswerEditPresenter> modelProvider;

    public PublishPresenterFactory2(Provider<AnswerEditContract.AnswerEditPresenter> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static PublishPresenterFactory2 create(Provider<AnswerEditContract.AnswerEditPresenter> modelProvider) {
        return new PublishPresenterFactory2(modelProvider);
    }

    public static PublishPresenter2 newInstance(AnswerEditContract.AnswerEditPresenter model) {
        return new PublishPresenter2(model);
    }

    @Override
    public PublishPresenter2 get() {
        return newInstance(modelProvider.get());
    }
}
