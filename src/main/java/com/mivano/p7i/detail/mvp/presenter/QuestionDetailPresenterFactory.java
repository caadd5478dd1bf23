/*
 * Dagger factory for QuestionDetailPresenter. Each get() pulls a Model2 from the provider and
 * passes it to the @Inject constructor, so nothing is cached here. create wraps the constructor,
 * and newQuestionDetailPresenter builds a presenter directly from a model the caller already
 * holds.
 */
package com.mivano.p7i.detail.mvp.presenter;

import app.contract.AnswerContract;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class QuestionDetailPresenterFactory implements Factory<QuestionDetailPresenter> {
  private final Provider<AnswerContract.Model2> modelProvider;

  public QuestionDetailPresenterFactory(Provider<AnswerContract.Model2> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public QuestionDetailPresenter get() {
    return newQuestionDetailPresenter(modelProvider.get());
  }

  public static QuestionDetailPresenterFactory create(
      Provider<AnswerContract.Model2> modelProvider) {
    return new QuestionDetailPresenterFactory(modelProvider);
  }

  public static QuestionDetailPresenter newQuestionDetailPresenter(AnswerContract.Model2 model) {
    return new QuestionDetailPresenter(model);
  }
}
