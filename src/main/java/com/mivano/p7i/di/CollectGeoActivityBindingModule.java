package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.star.CollectGeoActivity;
import dagger.android.AndroidInjector;

@x2.h_2(
    subcomponents = {CollectGeoActivityBindingModule.CollectGeoActivitySubcomponent.class}
)
public abstract class CollectGeoActivityBindingModule {
  // Abstract with a private constructor, so it can be neither instantiated nor subclassed from
  // outside this class.
  private CollectGeoActivityBindingModule() {
  }

  // Builder extends AndroidInjector.Factory<CollectGeoActivity>, which is why it can be returned
  // as the wildcard factory type.
  @A2.a_2(CollectGeoActivity.class)
  @A2.d_2
  @x2.a_2
  abstract AndroidInjector.Factory<?> bindCollectGeoActivityInjectorFactory(CollectGeoActivitySubcomponent.Builder builder);

  @x2.k_2(
      modules = {AppGraph.class}
  )
  public interface CollectGeoActivitySubcomponent extends AndroidInjector<CollectGeoActivity> {
    @x2.k_2.b_2
    public interface Builder extends AndroidInjector.Factory<CollectGeoActivity> {
    }
  }
}
