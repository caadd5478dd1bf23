/*
 * Supplies UserSettingModel objects from an AppGraph instance. get() delegates to the static
 * provideValue, so each request calls provideUserSettingModel() again, and the only state kept is
 * the module reference.
 */
package com.mivano.p7i.di;

import app.contract2.UserSettingContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserSettingModelFactory implements Factory<UserSettingContract.UserSettingModel> {
  private final AppGraph component;

  public UserSettingModelFactory(AppGraph component) {
    this.component = component;
  }

  public static UserSettingModelFactory create(AppGraph component) {
    return new UserSettingModelFactory(component);
  }

  /**
   * A null result from the module method raises NullPointerException instead of being handed on.
   */
  public static UserSettingContract.UserSettingModel provideValue(AppGraph component) {
    return Preconditions.checkNotNullFromProvides(component.provideUserSettingModel());
  }

  @Override
  public UserSettingContract.UserSettingModel get() {
    return provideValue(component);
  }
}
