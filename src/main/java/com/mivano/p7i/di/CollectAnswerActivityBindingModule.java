package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.star.CollectAnswerActivity;
import dagger.android.AndroidInjector;

@x2.h_2(
    subcomponents = {CollectAnswerActivityBindingModule.CollectAnswerActivitySubcomponent.class}
)
public abstract class CollectAnswerActivityBindingModule {
  // Abstract with a private constructor, so it can be neither instantiated nor subclassed from
  // outside this class.
  private CollectAnswerActivityBindingModule() {
  }

  // Builder extends AndroidInjector.Factory<CollectAnswerActivity>, which lets this method return
  // it as the wildcard factory type.
  @A2.a_2(CollectAnswerActivity.class)
  @A2.d_2
  @x2.a_2
  abstract AndroidInjector.Factory<?> bindCollectAnswerActivityInjectorFactory(CollectAnswerActivitySubcomponent.Builder builder);

  @x2.k_2(
      modules = {AppGraph.class}
  )
  public interface CollectAnswerActivitySubcomponent extends AndroidInjector<CollectAnswerActivity> {
    @x2.k_2.b_2
    public interface Builder extends AndroidInjector.Factory<CollectAnswerActivity> {
    }
  }
}
