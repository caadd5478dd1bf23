/*
 * Registers how FeedBackActivity is injected. Its subcomponent factory is keyed by
 * FeedBackActivity.class in the injector map, and the unscoped subcomponent, using AppGraph, fills
 * the activity's fields.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.other.FeedBackActivity;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.Subcomponent;

@Module(
    subcomponents = {FeedBackActivityBindingModule.FeedBackActivitySubcomponent.class}
)
public abstract class FeedBackActivityBindingModule {
  private FeedBackActivityBindingModule() {
  }

  // Binds the factory, so every injection of the activity creates its own subcomponent.
  @ClassKey(FeedBackActivity.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindFeedBackActivityInjectorFactory(FeedBackActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {AppGraph.class}
  )
  public interface FeedBackActivitySubcomponent extends AndroidInjector<FeedBackActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<FeedBackActivity> {
    }
  }
}
