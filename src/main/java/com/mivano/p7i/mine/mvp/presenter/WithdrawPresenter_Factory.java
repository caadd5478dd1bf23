/*
 * Dagger factory for WithdrawPresenter; each get() asks the provider for a model and builds a new
 * presenter with it.
 */
package com.mivano.p7i.mine.mvp.presenter;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import app.mvp.contract.CashContract;

@DaggerGenerated
public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  /**
   * Despite its name, this provider supplies the cash model passed to the presenter's constructor.
   */
  private final Provider<CashContract.CashModel> viewProvider;

  public WithdrawPresenter_Factory(Provider<CashContract.CashModel> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static WithdrawPresenter_Factory create(
      Provider<CashContract.CashModel> viewProvider) {
    return new WithdrawPresenter_Factory(viewProvider);
  }

  public static WithdrawPresenter newInstance(CashContract.CashModel view) {
    return new WithdrawPresenter(view);
  }
}
