/*
 * Supplies UserInfoModel objects from an AppGraph module. get() forwards to the static
 * provideValue, so every request calls provideUserInfoModel() anew, and no result is stored here.
 */
package com.mivano.p7i.di;

import app.contract2.UserInfoContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UserInfoModelFactory implements Factory<UserInfoContract.UserInfoModel> {
  private final AppGraph component;

  public UserInfoModelFactory(AppGraph component) {
    this.component = component;
  }

  public static UserInfoModelFactory create(AppGraph component) {
    return new UserInfoModelFactory(component);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static UserInfoContract.UserInfoModel provideValue(AppGraph component) {
    return Preconditions.checkNotNullFromProvides(component.provideUserInfoModel());
  }

  @Override
  public UserInfoContract.UserInfoModel get() {
    return provideValue(component);
  }
}
