/*
 * Dagger Factory that builds an AnswerScannerPresenter from a provided AnswerScannerModel, which
 * the presenter's constructor takes as its AnswerScannerContract.AnswerScannerPresenter model.
 */
package com.mivano.p7i.publish.mvp.presenter;

import dagger.internal.Factory;

import app.publish.contract.AnswerScannerContract;

import javax.inject.Provider;
import app.publish.impl.AnswerScannerModel;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AnswerScannerPresenterFactory implements Factory<AnswerScannerPresenter> {
    private final Provider<AnswerScannerModel> viewProvider;

    public AnswerScannerPresenterFactory(Provider<AnswerScannerModel> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static AnswerScannerPresenterFactory create(
            Provider<AnswerScannerModel> viewProvider) {
        return new AnswerScannerPresenterFactory(viewProvider);
    }

    public static AnswerScannerPresenter newInstance(AnswerScannerModel repository) {
        return new AnswerScannerPresenter(repository);
    }

    @Override
    public AnswerScannerPresenter get() {
        // Each get call asks the provider for a model and constructs a new presenter, so no
        // presenter instance is kept here.
        return newInstance(viewProvider.get());
    }
}
