/*
 * Dagger factory for FollowPresenter; each get() asks the provider for a model and builds a new
 * presenter with it.
 */
package com.mivano.p7i.mine.mvp.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import app.mvp.contract.FollowContract;

@DaggerGenerated
public final class FollowPresenter_Factory implements Factory<FollowPresenter> {
  /**
   * Despite its name, this provider supplies the follow model passed to the presenter's
   * constructor.
   */
  private final Provider<FollowContract.FollowModel> viewProvider;

  public FollowPresenter_Factory(Provider<FollowContract.FollowModel> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FollowPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static FollowPresenter_Factory create(
      Provider<FollowContract.FollowModel> viewProvider) {
    return new FollowPresenter_Factory(viewProvider);
  }

  public static FollowPresenter newInstance(FollowContract.FollowModel view) {
    return new FollowPresenter(view);
  }
}
