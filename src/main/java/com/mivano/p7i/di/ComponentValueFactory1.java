package com.mivano.p7i.di;

import app.contract2.FollowContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

/**
 * Each get() asks AppGraph again and stores nothing here, so whether FollowModel instances are
 * shared depends on AppGraph.
 */
@DaggerGenerated
public final class ComponentValueFactory1 implements Factory<FollowContract.FollowModel> {
  private final AppGraph component;

  public ComponentValueFactory1(AppGraph component) {
    this.component = component;
  }

  public static ComponentValueFactory1 create(AppGraph component) {
    return new ComponentValueFactory1(component);
  }

  /**
   * Static so the value can be read without a factory instance; get() routes through here, keeping
   * both paths identical.
   */
  public static FollowContract.FollowModel provideValue(AppGraph component) {
    return Preconditions.checkNotNullFromProvides(component.provideFollowModel());
  }

  @Override
  public FollowContract.FollowModel get() {
    return provideValue(component);
  }
}
