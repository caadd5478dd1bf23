package com.mivano.p7i.di;

import app.contract2.SimpleContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

/**
 * Keeps no SimpleModel here; each get() asks AppGraph anew, so whether instances are shared is
 * decided by AppGraph.
 */
@DaggerGenerated
public final class ComponentValueFactory7 implements Factory<SimpleContract.SimpleModel> {
  private final AppGraph component;

  public ComponentValueFactory7(AppGraph component) {
    this.component = component;
  }

  public static ComponentValueFactory7 create(AppGraph component) {
    return new ComponentValueFactory7(component);
  }

  /**
   * Static so no factory instance is needed; get() delegates here, giving both paths the same
   * behaviour.
   */
  public static SimpleContract.SimpleModel provideValue(AppGraph component) {
    return Preconditions.checkNotNullFromProvides(component.provideSimpleModel());
  }

  @Override
  public SimpleContract.SimpleModel get() {
    return provideValue(component);
  }
}
