/*
 * Registers injection for AchievementFragment under the MineHeader names. The class key maps to a
 * fragment-scoped subcomponent factory, and each create call builds a graph from MineModule that
 * fills that fragment's fields.
 */
package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.AchievementFragment;
import dagger.android.AndroidInjector;
import scope.FragmentScope;
import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

@Module(subcomponents =
        MineHeaderFragmentModule.MineHeaderFragmentSubcomponent.class)
public abstract class MineHeaderFragmentModule {

    private MineHeaderFragmentModule(){}

    @Binds
    @IntoMap
    @ClassKey(AchievementFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(MineHeaderFragmentSubcomponent.Builder builder);

    /**
     * A new instance of this subcomponent is made for each injection, so FragmentScope bindings
     * are shared only within one fragment's graph.
     */
    @Subcomponent (modules = MineModule.class)
    @FragmentScope
    public interface MineHeaderFragmentSubcomponent extends AndroidInjector<AchievementFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<AchievementFragment> {}
    }
}
