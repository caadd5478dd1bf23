/*
 * Builds QuestionListPresenter instances for dependency injection from a provider of the question
 * API.
 */
package com.mivano.p7i.circle.mvp.presenter;

import javax.inject.Provider;

import contract.QuestionContract.QuestionApi;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class QuestionListPresenter_Factory implements Factory<QuestionListPresenter> {
    private final Provider<QuestionApi> provider;

    public QuestionListPresenter_Factory(Provider<QuestionApi> provider) {
        this.provider = provider;
    }

    @Override
    public QuestionListPresenter get() {
        // Asks the provider for an API on every call and returns a new presenter each time; no
        // instance is kept.
        return provideInstance(provider.get());
    }

    public static QuestionListPresenter_Factory create(Provider<QuestionApi> provider) {
        return new QuestionListPresenter_Factory(provider);
    }

    /**
     * Static path that constructs a presenter directly from a given API, with no provider
     * involved.
     */
    public static QuestionListPresenter provideInstance(QuestionApi questionApi) {
        return new QuestionListPresenter(questionApi);
    }
}
