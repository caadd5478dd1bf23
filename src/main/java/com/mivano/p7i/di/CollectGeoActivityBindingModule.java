/*
 * Registers how CollectGeoActivity is injected. The subcomponent's factory is entered into the
 * injector map under CollectGeoActivity.class, and the unscoped subcomponent, built with AppGraph,
 * injects the activity.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.star.CollectGeoActivity;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.Subcomponent;

@Module(
    subcomponents = {CollectGeoActivityBindingModule.CollectGeoActivitySubcomponent.class}
)
public abstract class CollectGeoActivityBindingModule {
  private CollectGeoActivityBindingModule() {
  }

  // Binds the factory, so a new subcomponent is created for each injected activity.
  @ClassKey(CollectGeoActivity.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindCollectGeoActivityInjectorFactory(CollectGeoActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {AppGraph.class}
  )
  public interface CollectGeoActivitySubcomponent extends AndroidInjector<CollectGeoActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<CollectGeoActivity> {
    }
  }
}
