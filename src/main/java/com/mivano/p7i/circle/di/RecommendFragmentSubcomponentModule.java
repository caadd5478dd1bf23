/*
 * Declares the subcomponent that injects a RecommendFragment and binds its factory into the
 * dagger.android injector map. An injection request from the fragment finds this factory by class
 * key. The factory creates one subcomponent per fragment instance, which also owns that fragment's
 * scoped RecommendApi.
 */
package com.mivano.p7i.circle.di;

import com.mivano.p7i.circle.mvp.ui.view.RecommendFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import scope.FragmentScope;

/**
 * The RecommendFragment subcomponent that CircleActivitiesModule's injector stands for, registered
 * under RecommendFragment's class key.
 */
@Module(subcomponents = RecommendFragmentSubcomponentModule.RecommendFragmentSubcomponent.class)
public abstract class RecommendFragmentSubcomponentModule {

    /**
     * Only abstract bindings live here, so the module is never instantiated.
     */
    private RecommendFragmentSubcomponentModule() {
    }

    /**
     * Registered under RecommendFragment's class so the dispatching injector can find it.
     */
    @Binds
    @IntoMap
    @ClassKey(RecommendFragment.class)
    abstract AndroidInjector.Factory<?> bindRecommendFragmentBuilder(RecommendFragmentSubcomponent.Builder builder);

    /**
     * Scoped with FragmentScope, so the RecommendApi it provides is shared within one fragment's
     * injection and is not shared across fragments.
     */
    @FragmentScope
    @Subcomponent(modules = CircleModule.class)
    public interface RecommendFragmentSubcomponent extends AndroidInjector<RecommendFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<RecommendFragment> {
        }
    }
}
