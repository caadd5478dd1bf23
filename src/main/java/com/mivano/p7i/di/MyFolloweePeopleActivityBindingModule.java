/*
 * Registers how MyFolloweePeopleActivity is injected. The subcomponent's factory goes into the
 * injector map under MyFolloweePeopleActivity.class, and the unscoped subcomponent, built with
 * AppGraph, fills the activity's fields.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.user.MyFolloweePeopleActivity;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.Subcomponent;

@Module(
    subcomponents = {MyFolloweePeopleActivityBindingModule.MyFolloweePeopleActivitySubcomponent.class}
)
public abstract class MyFolloweePeopleActivityBindingModule {
  private MyFolloweePeopleActivityBindingModule() {
  }

  // The class key must be the activity's own class, because the injector map is looked up with
  // that class, so each screen needs its own entry.
  @ClassKey(MyFolloweePeopleActivity.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindMyFolloweePeopleActivityInjectorFactory(MyFolloweePeopleActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {AppGraph.class}
  )
  public interface MyFolloweePeopleActivitySubcomponent extends AndroidInjector<MyFolloweePeopleActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<MyFolloweePeopleActivity> {
    }
  }
}
