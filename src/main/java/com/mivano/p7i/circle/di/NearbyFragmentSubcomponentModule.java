/*
 * Declares the subcomponent that injects a NearbyFragment and binds its factory into the
 * dagger.android injector map. When NearbyFragment asks to be injected, the factory is looked up
 * by its class and creates a subcomponent for that instance.
 */
package com.mivano.p7i.circle.di;

import com.mivano.p7i.circle.mvp.ui.view.NearbyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import scope.FragmentScope;

/**
 * The NearbyFragment subcomponent that CircleActivitiesModule's injector stands for, registered
 * under NearbyFragment's class key.
 */
@Module(subcomponents = NearbyFragmentSubcomponentModule.NearbyFragmentSubcomponent.class)
public abstract class NearbyFragmentSubcomponentModule {

    /**
     * The module holds only abstract bindings and is never instantiated.
     */
    private NearbyFragmentSubcomponentModule() {
    }

    /**
     * The key is NearbyFragment's class, which the dispatching injector matches against the
     * requesting fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(NearbyFragment.class)
    abstract AndroidInjector.Factory<?> bindNearbyFragmentBuilder(NearbyFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope is required because CircleModule contains a FragmentScope binding.
     */
    @FragmentScope
    @Subcomponent(modules = CircleModule.class)
    public interface NearbyFragmentSubcomponent extends AndroidInjector<NearbyFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NearbyFragment> {
        }
    }
}
