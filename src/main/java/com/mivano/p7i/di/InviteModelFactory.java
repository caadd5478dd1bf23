/*
 * Supplies InviteModel objects from an AppGraph instance. get() calls the static provideValue,
 * which asks provideInviteModel() for a new result on every request and keeps nothing.
 */
package com.mivano.p7i.di;

import app.contract2.InviteContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class InviteModelFactory implements Factory<InviteContract.InviteModel> {
  private final AppGraph component;

  public InviteModelFactory(AppGraph component) {
    this.component = component;
  }

  public static InviteModelFactory create(AppGraph component) {
    return new InviteModelFactory(component);
  }

  /**
   * A null result from the module method raises NullPointerException.
   */
  public static InviteContract.InviteModel provideValue(AppGraph component) {
    return Preconditions.checkNotNullFromProvides(component.provideInviteModel());
  }

  @Override
  public InviteContract.InviteModel get() {
    return provideValue(component);
  }
}
