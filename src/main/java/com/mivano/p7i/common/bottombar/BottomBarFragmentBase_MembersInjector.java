/*
 * Fills the presenter field of a bottom bar tab fragment from a provider. create wraps the
 * provider, and injectMembers gets one value from it per call and hands it to the static
 * injectPresenter, which writes the field.
 */
package com.mivano.p7i.common.bottombar;

import com.mivano.mvpmamba.mvp.BasePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

/**
 * Dagger's members injector of {@link BottomBarFragmentBase}, written out like the other
 * generated classes in the sources.
 */
@DaggerGenerated
public final class BottomBarFragmentBase_MembersInjector<P extends BasePresenter>
        implements MembersInjector<BottomBarFragmentBase<P>> {

    /**
     * Asked again on every injectMembers call, so the value each fragment gets depends on the
     * provider's scope.
     */
    private final Provider<P> presenterProvider;

    public BottomBarFragmentBase_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<BottomBarFragmentBase<P>> create(
            Provider<P> presenterProvider) {
        return new BottomBarFragmentBase_MembersInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(BottomBarFragmentBase<P> instance) {
        // The provider's value is stored as it is; the field is marked nullable and initPresenter
        // skips attaching when it is null.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so other injectors can set the field directly; the annotation names the field this
     * method writes.
     */
    @InjectedFieldSignature("com.mivano.p7i.common.bottombar.BottomBarFragmentBase.presenter")
    public static <P extends BasePresenter> void injectPresenter(BottomBarFragmentBase<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
