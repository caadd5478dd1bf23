package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.other.FeedBackActivity;
import dagger.android.AndroidInjector;

@x2.h_2(
    subcomponents = {FeedBackActivityBindingModule.FeedBackActivitySubcomponent.class}
)
public abstract class FeedBackActivityBindingModule {
  // Abstract with a private constructor, so it can be neither instantiated nor subclassed from
  // outside this class.
  private FeedBackActivityBindingModule() {
  }

  // Builder extends AndroidInjector.Factory<FeedBackActivity>, so it fits the wildcard return
  // type.
  @A2.a_2(FeedBackActivity.class)
  @A2.d_2
  @x2.a_2
  abstract AndroidInjector.Factory<?> bindFeedBackActivityInjectorFactory(FeedBackActivitySubcomponent.Builder builder);

  @x2.k_2(
      modules = {AppGraph.class}
  )
  public interface FeedBackActivitySubcomponent extends AndroidInjector<FeedBackActivity> {
    @x2.k_2.b_2
    public interface Builder extends AndroidInjector.Factory<FeedBackActivity> {
    }
  }
}
