package com.mivano.p7i.plate.di;

import com.mivano.p7i.plate.mvp.ui.view.PlateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * <p>
 * This is a Dagger2 module.we can use it to bind our Activity with the {@link
 * PlateActivitySubcomponentModule.PlateActivitySubcomponent}.
 * The Activity's type is as the generic type of {@link PlateActivitySubcomponentModule.PlateActivitySubcomponent}.
 * </p>
 * <p>
 * you can use {@link PlateActivitySubcomponent} to inject the {@link PlateActivity}.
 * </p>
 */
@Module(subcomponents = PlateActivitySubcomponentModule.PlateActivitySubcomponent.class)
public abstract class PlateActivitySubcomponentModule {

  /**
   * Holds only abstract bindings and is never instantiated.
   */
  private PlateActivitySubcomponentModule() {
  }

  /**
   * Registers the factory under PlateActivity's class key, so injecting that activity goes through
   * this subcomponent. Keys in this map must be unique per class.
   */
  @ClassKey(PlateActivity.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindPlateActivitySubcomponentBuilder

      (PlateActivitySubcomponent.
          Builder builder);

  /**
   * Unlike the fragment subcomponents this one has no scope, and models from PlateModule are
   * created anew for each injection.
   */
  @Subcomponent(
      modules = PlateModule.class
  )
  public interface PlateActivitySubcomponent extends AndroidInjector<PlateActivity> {

    @Subcomponent.Factory
    public interface Builder extends
        AndroidInjector.Factory<PlateActivity> {

    }

  }

}
