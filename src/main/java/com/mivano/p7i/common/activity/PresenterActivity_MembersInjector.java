/*
 * Dagger-generated injector that sets a PresenterActivity's presenter field from a Provider:
 * injectMembers asks the provider for a value and hands it to the static injectPresenter, which
 * assigns the field directly.
 */
package com.mivano.p7i.common.activity;

import com.mivano.mvpmamba.mvp.BasePresenter;

import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PresenterActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<PresenterActivity<P>> {
  private final Provider<P> provider;

  public PresenterActivity_MembersInjector(Provider<P> provider) {
    this.provider = provider;
  }

  public static <P extends BasePresenter> MembersInjector<PresenterActivity<P>> create(Provider<P> provider) {
    return new PresenterActivity_MembersInjector<P>(provider);
  }

  @InjectedFieldSignature("com.mivano.p7i.common.activity.MyActivity.mPresenter")
  public static <P extends BasePresenter> void injectPresenter(
      PresenterActivity<P> instance, P presenter) {
    // The field is protected and this class shares its package, so the direct assignment compiles;
    // any earlier value is replaced.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(PresenterActivity<P> instance) {
    injectPresenter(instance, provider.get());
  }
}
