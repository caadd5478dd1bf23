/*
 * Registers how MyFollowerPeopleActivity is injected. The @Binds method keys the subcomponent's
 * factory by MyFollowerPeopleActivity.class in the injector map, and the unscoped subcomponent
 * takes its bindings from AppGraph.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.user.MyFollowerPeopleActivity;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.Subcomponent;

@Module(
    subcomponents = {MyFollowerPeopleActivityBindingModule.MyFollowerPeopleActivitySubcomponent.class}
)
public abstract class MyFollowerPeopleActivityBindingModule {
  private MyFollowerPeopleActivityBindingModule() {
  }

  // Binds the factory, so each injected activity gets a fresh subcomponent rather than a shared
  // one.
  @ClassKey(MyFollowerPeopleActivity.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindMyFollowerPeopleActivityInjectorFactory(MyFollowerPeopleActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {AppGraph.class}
  )
  public interface MyFollowerPeopleActivitySubcomponent extends AndroidInjector<MyFollowerPeopleActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<MyFollowerPeopleActivity> {
    }
  }
}
