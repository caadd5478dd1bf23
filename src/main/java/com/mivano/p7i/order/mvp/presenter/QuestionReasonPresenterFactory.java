/*
 * Dagger factory for QuestionReasonPresenter. Each get() call pulls a model from the stored
 * provider and constructs a new presenter. The static create and newInstance methods let generated
 * components build the factory or the presenter directly.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.ReasonContract;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class QuestionReasonPresenterFactory implements Factory<QuestionReasonPresenter> {
  private final Provider<ReasonContract.ReasonModel> provider;

  public QuestionReasonPresenterFactory(Provider<ReasonContract.ReasonModel> provider) {
    this.provider = provider;
  }

  @Override
  public QuestionReasonPresenter get() {
    // A new presenter is created on every call; whether the model is shared depends on how the
    // provider is scoped.
    return newInstance(provider.get());
  }

  public static QuestionReasonPresenterFactory create(
      Provider<ReasonContract.ReasonModel> provider) {
    return new QuestionReasonPresenterFactory(provider);
  }

  public static QuestionReasonPresenter newInstance(ReasonContract.ReasonModel model) {
    return new QuestionReasonPresenter(model);
  }
}
