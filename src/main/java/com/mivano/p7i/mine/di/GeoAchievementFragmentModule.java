/*
 * Registers injection for GeoAchievementFragment. The class key maps to the factory of a
 * fragment-scoped subcomponent built from MineModule, so each injection call creates one
 * subcomponent and fills that fragment's fields.
 */
package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.GeoAchievementFragment;
import dagger.android.AndroidInjector;
import scope.FragmentScope;
import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

@Module(subcomponents =
        GeoAchievementFragmentModule.GeoAchievementFragmentSubcomponent.class)
public abstract class GeoAchievementFragmentModule {

    private GeoAchievementFragmentModule(){}

    @Binds
    @IntoMap
    @ClassKey(GeoAchievementFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(GeoAchievementFragmentSubcomponent.Builder builder);

    @Subcomponent (modules = MineModule.class)
    @FragmentScope
    public interface GeoAchievementFragmentSubcomponent extends AndroidInjector<GeoAchievementFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<GeoAchievementFragment> {}
    }
}
