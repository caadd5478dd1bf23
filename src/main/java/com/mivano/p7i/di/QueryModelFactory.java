/*
 * Supplies QueryModel objects from an AppGraph module. get() delegates to the static provideValue,
 * so each request calls provideQueryModel() again, and this class keeps no state beyond the
 * module.
 */
package com.mivano.p7i.di;

import app.contract2.QueryContract;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class QueryModelFactory implements Factory<QueryContract.QueryModel> {
  private final AppGraph component;

  public QueryModelFactory(AppGraph component) {
    this.component = component;
  }

  public static QueryModelFactory create(AppGraph component) {
    return new QueryModelFactory(component);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static QueryContract.QueryModel provideValue(AppGraph component) {
    return Preconditions.checkNotNullFromProvides(component.provideQueryModel());
  }

  @Override
  public QueryContract.QueryModel get() {
    return provideValue(component);
  }
}
