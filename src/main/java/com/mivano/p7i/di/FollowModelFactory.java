/*
 * Supplies FollowModel objects from an AppGraph instance. get() forwards to the static
 * provideValue, which calls provideFollowModel() on every request and caches nothing here.
 */
package com.mivano.p7i.di;

import app.contract2.FollowContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FollowModelFactory implements Factory<FollowContract.FollowModel> {
  private final AppGraph component;

  public FollowModelFactory(AppGraph component) {
    this.component = component;
  }

  public static FollowModelFactory create(AppGraph component) {
    return new FollowModelFactory(component);
  }

  /**
   * A null result from the module method raises NullPointerException.
   */
  public static FollowContract.FollowModel provideValue(AppGraph component) {
    return Preconditions.checkNotNullFromProvides(component.provideFollowModel());
  }

  @Override
  public FollowContract.FollowModel get() {
    return provideValue(component);
  }
}
