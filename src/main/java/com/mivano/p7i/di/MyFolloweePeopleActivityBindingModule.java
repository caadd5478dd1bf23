package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.user.MyFolloweePeopleActivity;
import dagger.android.AndroidInjector;

@x2.h_2(
    subcomponents = {MyFolloweePeopleActivityBindingModule.MyFolloweePeopleActivitySubcomponent.class}
)
public abstract class MyFolloweePeopleActivityBindingModule {
  // Abstract with a private constructor, so it can be neither instantiated nor subclassed from
  // outside this class.
  private MyFolloweePeopleActivityBindingModule() {
  }

  // Builder extends AndroidInjector.Factory<MyFolloweePeopleActivity>, which is why it can be
  // returned as the wildcard factory type here.
  @A2.a_2(MyFolloweePeopleActivity.class)
  @A2.d_2
  @x2.a_2
  abstract AndroidInjector.Factory<?> bindMyFolloweePeopleActivityInjectorFactory(MyFolloweePeopleActivitySubcomponent.Builder builder);

  @x2.k_2(
      modules = {AppGraph.class}
  )
  public interface MyFolloweePeopleActivitySubcomponent extends AndroidInjector<MyFolloweePeopleActivity> {
    @x2.k_2.b_2
    public interface Builder extends AndroidInjector.Factory<MyFolloweePeopleActivity> {
    }
  }
}
