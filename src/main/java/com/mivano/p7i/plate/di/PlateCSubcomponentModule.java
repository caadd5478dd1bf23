package com.mivano.p7i.plate.di;

import com.mivano.p7i.plate.mvp.ui.view.NewsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import scope.FragmentScope;

/**
 * <p>
 * This is a Dagger2 module.we can use it to bind our Fragment with the {@link
 * PlateCSubcomponentModule.PlateCSubcomponent}.
 * The Fragment's type is as the generic type of {@link PlateCSubcomponentModule.PlateCSubcomponent}.
 * </p>
 */
@Module(subcomponents = PlateCSubcomponentModule.PlateCSubcomponent.class)

public abstract class PlateCSubcomponentModule {

    /**
     * Holds only abstract bindings and is never instantiated.
     */
    private PlateCSubcomponentModule() {
    }

    /**
     * Registers the factory under NewsFragment's class key, so injecting that fragment goes
     * through this subcomponent. Keys in this map must be unique per class.
     */
    @ClassKey(NewsFragment.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindPlateCSubcomponentBuilder(PlateCSubcomponent.PlateCSubcomponentBuilder
                                                          builder);

    /**
     * Models come from the unscoped PlateModule, so each injection still creates new ones despite
     * FragmentScope.
     */
    @FragmentScope
    @Subcomponent(
            modules = PlateModule.class
    )
    public interface PlateCSubcomponent extends AndroidInjector<NewsFragment> {

        @Subcomponent.Factory
        public interface PlateCSubcomponentBuilder
                extends AndroidInjector.Factory<NewsFragment> {

        }

    }
}
