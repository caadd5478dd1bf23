package com.mivano.p7i.di;

import app.contract2.FollowPageContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

/**
 * Each get() calls provideValue and therefore AppGraph again, so this class never caches a
 * FollowPageModel of its own.
 */
@DaggerGenerated
public final class ComponentValueFactory5 implements Factory<FollowPageContract.FollowPageModel> {
  private final AppGraph component;

  public ComponentValueFactory5(AppGraph component) {
    this.component = component;
  }

  public static ComponentValueFactory5 create(AppGraph component) {
    return new ComponentValueFactory5(component);
  }

  /**
   * Static so the value is reachable without constructing a factory; get() funnels through this
   * same method.
   */
  public static FollowPageContract.FollowPageModel provideValue(AppGraph component) {
    return Preconditions.checkNotNullFromProvides(component.provideFollowPageModel());
  }

  @Override
  public FollowPageContract.FollowPageModel get() {
    return provideValue(component);
  }
}
