/*
 * Injects the presenter field of PresenterFragment from a Provider, in the form Dagger's members
 * injectors use.
 */
package com.mivano.p7i.common.fragment;

import com.mivano.mvpmamba.mvp.BasePresenter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * 为 {@link PresenterFragment} 注入 presenter
 */
@DaggerGenerated
public final class PresenterFragmentMembersInjector<P extends BasePresenter> implements MembersInjector<PresenterFragment<P>> {
    private final Provider<P> provider;
    public PresenterFragmentMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends BasePresenter> MembersInjector<PresenterFragment<P>> create(
            Provider<P> provider) {
        return new PresenterFragmentMembersInjector<>(provider);
    }

    @InjectedFieldSignature("com.mivano.p7i.common.fragment.MyFragment.mPresenter")
    public static  <P extends BasePresenter> void injectPresenter(PresenterFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(PresenterFragment<P> instance) {
        // Calls provider.get() on every injection, so whether instances are shared depends on the
        // provider.
        injectPresenter(instance, provider.get());
    }
}
