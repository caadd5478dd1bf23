/*
 * Supplies FollowListModel objects from an AppGraph module instance. get() delegates to the static
 * provideValue, so both paths call provideFollowListModel() on each request, and this class keeps
 * no cached result.
 */
package com.mivano.p7i.di;

import app.contract2.FollowListContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FollowListModelFactory implements Factory<FollowListContract.FollowListModel> {
  private final AppGraph component;

  public FollowListModelFactory(AppGraph component) {
    this.component = component;
  }

  public static FollowListModelFactory create(AppGraph component) {
    return new FollowListModelFactory(component);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static FollowListContract.FollowListModel provideValue(AppGraph component) {
    return Preconditions.checkNotNullFromProvides(component.provideFollowListModel());
  }

  @Override
  public FollowListContract.FollowListModel get() {
    return provideValue(component);
  }
}
