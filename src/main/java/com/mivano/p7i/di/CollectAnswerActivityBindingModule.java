/*
 * Registers how CollectAnswerActivity is injected. The @Binds method keys the subcomponent's
 * factory by CollectAnswerActivity.class in the injector map, and the unscoped subcomponent uses
 * AppGraph to fill the activity's fields.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.star.CollectAnswerActivity;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.Subcomponent;

@Module(
    subcomponents = {CollectAnswerActivityBindingModule.CollectAnswerActivitySubcomponent.class}
)
public abstract class CollectAnswerActivityBindingModule {
  private CollectAnswerActivityBindingModule() {
  }

  // The class key must match the activity's own class, because the injector map is looked up with
  // that class.
  @ClassKey(CollectAnswerActivity.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindCollectAnswerActivityInjectorFactory(CollectAnswerActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {AppGraph.class}
  )
  public interface CollectAnswerActivitySubcomponent extends AndroidInjector<CollectAnswerActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<CollectAnswerActivity> {
    }
  }
}
