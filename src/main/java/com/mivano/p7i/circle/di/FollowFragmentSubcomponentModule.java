/*
 * Declares the subcomponent that injects a FollowFragment and binds its factory into the
 * dagger.android injector map. An injection request from FollowFragment finds that factory by
 * class key, and the factory then builds a subcomponent for that one fragment.
 */
package com.mivano.p7i.circle.di;

import com.mivano.p7i.circle.mvp.ui.view.FollowFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import scope.FragmentScope;

/**
 * The FollowFragment subcomponent that CircleActivitiesModule's injector stands for, registered
 * under FollowFragment's class key.
 */
@Module(subcomponents = FollowFragmentSubcomponentModule.FollowFragmentSubcomponent.class)
public abstract class FollowFragmentSubcomponentModule {

    /**
     * The module is abstract and holds only bindings, so it is never instantiated.
     */
    private FollowFragmentSubcomponentModule() {
    }

    /**
     * The class key must match the fragment's runtime class, or the dispatching injector finds no
     * factory for it.
     */
    @Binds
    @IntoMap
    @ClassKey(FollowFragment.class)
    abstract AndroidInjector.Factory<?> bindFollowFragmentBuilder(FollowFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope lets this subcomponent hold CircleModule's scoped RecommendApi, one per
     * injected fragment.
     */
    @FragmentScope
    @Subcomponent(modules = CircleModule.class)
    public interface FollowFragmentSubcomponent extends AndroidInjector<FollowFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<FollowFragment> {
        }
    }
}
