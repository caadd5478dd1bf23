/*
 * Supplies SimpleModel objects from an AppGraph instance. Both get() and the static provideValue
 * call provideSimpleModel() on every request, and this class caches nothing.
 */
package com.mivano.p7i.di;

import app.contract2.SimpleContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SimpleModelFactory implements Factory<SimpleContract.SimpleModel> {
  private final AppGraph component;

  public SimpleModelFactory(AppGraph component) {
    this.component = component;
  }

  public static SimpleModelFactory create(AppGraph component) {
    return new SimpleModelFactory(component);
  }

  /**
   * A null result from the module method raises NullPointerException.
   */
  public static SimpleContract.SimpleModel provideValue(AppGraph component) {
    return Preconditions.checkNotNullFromProvides(component.provideSimpleModel());
  }

  @Override
  public SimpleContract.SimpleModel get() {
    return provideValue(component);
  }
}
