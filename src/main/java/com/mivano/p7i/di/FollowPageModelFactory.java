/*
 * Supplies FollowPageModel objects from an AppGraph module. Both get() and the static provideValue
 * call provideFollowPageModel() on each request, and this class stores no result between calls.
 */
package com.mivano.p7i.di;

import app.contract2.FollowPageContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class FollowPageModelFactory implements Factory<FollowPageContract.FollowPageModel> {
  private final AppGraph component;

  public FollowPageModelFactory(AppGraph component) {
    this.component = component;
  }

  public static FollowPageModelFactory create(AppGraph component) {
    return new FollowPageModelFactory(component);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static FollowPageContract.FollowPageModel provideValue(AppGraph component) {
    return Preconditions.checkNotNullFromProvides(component.provideFollowPageModel());
  }

  @Override
  public FollowPageContract.FollowPageModel get() {
    return provideValue(component);
  }
}
