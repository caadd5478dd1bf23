/*
 * Sets the application's activityInjector field from a provider. The constructor or create stores
 * the provider, and each injectMembers call asks it for an injector and passes that to
 * injectActivityInjector.
 */
package com.mivano.mvpmamba.app;

import com.mivano.p7i.application.P7IApplication;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

/**
 * Dagger's members injector of {@link P7IApplication}, written out like the other generated
 * classes in the sources.
 */
@DaggerGenerated
public final class P7IApplication_MembersInjector implements MembersInjector<P7IApplication> {

    private final Provider<DispatchingAndroidInjector<Object>> activityInjectorProvider;

    public P7IApplication_MembersInjector(Provider<DispatchingAndroidInjector<Object>> activityInjectorProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
    }

    public static MembersInjector<P7IApplication> create(
            Provider<DispatchingAndroidInjector<Object>> activityInjectorProvider) {
        return new P7IApplication_MembersInjector(activityInjectorProvider);
    }

    @Override
    public void injectMembers(P7IApplication instance) {
        // The provider is asked again on every call, so its scope decides whether each call gets
        // the same injector.
        injectActivityInjector(instance, activityInjectorProvider.get());
    }

    @InjectedFieldSignature("com.mivano.p7i.application.P7IApplication.activityInjector")
    public static void injectActivityInjector(P7IApplication instance,
                                              DispatchingAndroidInjector<Object> activityInjector) {
        // Assigns the field directly, which from this package needs it to be public in
        // P7IApplication.
        instance.activityInjector = activityInjector;
    }
}
