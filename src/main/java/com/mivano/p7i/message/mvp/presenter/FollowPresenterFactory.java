/*
 * Dagger factory that builds a FollowPresenter from a provided FollowContract.FollowModel.
 */
package com.mivano.p7i.message.mvp.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import mvp.contract.FollowContract;

@DaggerGenerated
public final class FollowPresenterFactory implements Factory<FollowPresenter> {
  /**
   * The provider is queried on every get() call, so each presenter gets whatever model it returns
   * at that moment.
   */
  private final Provider<FollowContract.FollowModel> provider;

  public FollowPresenterFactory(Provider<FollowContract.FollowModel> provider) {
    this.provider = provider;
  }

  public static FollowPresenterFactory create(Provider<FollowContract.FollowModel> provider) {
    return new FollowPresenterFactory(provider);
  }

  /**
   * Static entry for code that already holds a model; get() also goes through it.
   */
  public static FollowPresenter newInstance(FollowContract.FollowModel model) {
    return new FollowPresenter(model);
  }

  @Override
  public FollowPresenter get() {
    return newInstance(provider.get());
  }
}
