package com.mivano.p7i.plate.di;

import com.mivano.p7i.plate.mvp.ui.view.PlateListFragment;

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
 * PlateBSubcomponentModule.PlateBSubcomponent}.
 * The Fragment's type is as the generic type of {@link PlateBSubcomponentModule.PlateBSubcomponent}.
 * </p>
 */
@Module(subcomponents = PlateBSubcomponentModule.PlateBSubcomponent.class)

public abstract class PlateBSubcomponentModule {

  /**
   * Holds only abstract bindings and is never instantiated.
   */
  private PlateBSubcomponentModule() {
  }

  /**
   * Registers the factory under PlateListFragment's class key, so injecting that fragment goes
   * through this subcomponent. Keys in this map must be unique per class.
   */
  @ClassKey(PlateListFragment.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindPlateBSubcomponentBuilder(PlateBSubcomponent.PlateBSubcomponentBuilder
      builder);

  /**
   * Models come from the unscoped PlateModule, so each injection still creates new ones.
   */
  @FragmentScope
  @Subcomponent(
      modules = PlateModule.class
  )
  public interface PlateBSubcomponent extends AndroidInjector<PlateListFragment> {

    @Subcomponent.Factory
    public interface PlateBSubcomponentBuilder extends AndroidInjector.Factory<PlateListFragment> {

    }

  }

}
