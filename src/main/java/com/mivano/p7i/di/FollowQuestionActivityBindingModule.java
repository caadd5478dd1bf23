package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.star.FollowQuestionActivity;
import dagger.android.AndroidInjector;

@x2.h_2(
    subcomponents = {FollowQuestionActivityBindingModule.FollowQuestionActivitySubcomponent.class}
)
public abstract class FollowQuestionActivityBindingModule {
  // Abstract with a private constructor, so it can be neither instantiated nor subclassed from
  // outside this class.
  private FollowQuestionActivityBindingModule() {
  }

  // Builder extends AndroidInjector.Factory<FollowQuestionActivity>, which lets this method return
  // it as the wildcard factory type.
  @A2.a_2(FollowQuestionActivity.class)
  @A2.d_2
  @x2.a_2
  abstract AndroidInjector.Factory<?> bindFollowQuestionActivityInjectorFactory(FollowQuestionActivitySubcomponent.Builder builder);

  @x2.k_2(
      modules = {AppGraph.class}
  )
  public interface FollowQuestionActivitySubcomponent extends AndroidInjector<FollowQuestionActivity> {
    @x2.k_2.b_2
    public interface Builder extends AndroidInjector.Factory<FollowQuestionActivity> {
    }
  }
}
