package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.user.MyFollowerPeopleActivity;
import dagger.android.AndroidInjector;

@x2.h_2(
    subcomponents = {MyFollowerPeopleActivityBindingModule.MyFollowerPeopleActivitySubcomponent.class}
)
public abstract class MyFollowerPeopleActivityBindingModule {
  // Abstract with a private constructor, so it can be neither instantiated nor subclassed from
  // outside this class.
  private MyFollowerPeopleActivityBindingModule() {
  }

  // Builder extends AndroidInjector.Factory<MyFollowerPeopleActivity>, which is why it can be
  // returned as the wildcard factory type here.
  @A2.a_2(MyFollowerPeopleActivity.class)
  @A2.d_2
  @x2.a_2
  abstract AndroidInjector.Factory<?> bindMyFollowerPeopleActivityInjectorFactory(MyFollowerPeopleActivitySubcomponent.Builder builder);

  @x2.k_2(
      modules = {AppGraph.class}
  )
  public interface MyFollowerPeopleActivitySubcomponent extends AndroidInjector<MyFollowerPeopleActivity> {
    @x2.k_2.b_2
    public interface Builder extends AndroidInjector.Factory<MyFollowerPeopleActivity> {
    }
  }
}
