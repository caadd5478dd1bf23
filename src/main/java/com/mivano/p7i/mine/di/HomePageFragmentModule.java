/*
 * Registers injection for HomePageFragment. The class key maps to the factory of a fragment-scoped
 * subcomponent using MineModule, and each create call with a fragment builds a new graph that
 * fills its fields.
 */
package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.HomePageFragment;
import dagger.android.AndroidInjector;
import scope.FragmentScope;
import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

@Module(subcomponents =
        HomePageFragmentModule.HomePageFragmentSubcomponent.class)
public abstract class HomePageFragmentModule {

    private HomePageFragmentModule(){}

    @Binds
    @IntoMap
    @ClassKey(HomePageFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(HomePageFragmentSubcomponent.Builder builder);

    /**
     * Every model binding in MineModule is reachable from this subcomponent, but only the ones the
     * fragment actually injects are built.
     */
    @Subcomponent (modules = MineModule.class)
    @FragmentScope
    public interface HomePageFragmentSubcomponent extends AndroidInjector<HomePageFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<HomePageFragment> {}
    }
}
