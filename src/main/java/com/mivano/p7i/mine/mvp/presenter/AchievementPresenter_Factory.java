/*
 * Dagger factory for AchievementPresenter2; each get() takes a fresh model from the provider and
 * passes it to the constructor, so every call builds a new presenter.
 */
package com.mivano.p7i.mine.mvp.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import app.mvp.contract.AchievementContract;

@DaggerGenerated
public final class AchievementPresenter_Factory implements Factory<AchievementPresenter2> {
  /**
   * Despite its name, this provider supplies the achievement model, which is the presenter's only
   * constructor argument.
   */
  private final Provider<AchievementContract.AchievementModel> viewProvider;

  public AchievementPresenter_Factory(Provider<AchievementContract.AchievementModel> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AchievementPresenter2 get() {
    return newInstance(viewProvider.get());
  }

  public static AchievementPresenter_Factory create(
      Provider<AchievementContract.AchievementModel> viewProvider) {
    return new AchievementPresenter_Factory(viewProvider);
  }

  public static AchievementPresenter2 newInstance(AchievementContract.AchievementModel view) {
    return new AchievementPresenter2(view);
  }
}
