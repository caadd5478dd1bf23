package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.login.CodeInputActivity;
import dagger.android.AndroidInjector;

@x2.h_2(
    subcomponents = {CodeInputActivityBindingModule.CodeInputActivitySubcomponent.class}
)
public abstract class CodeInputActivityBindingModule {
  // Abstract with a private constructor, so it can be neither instantiated nor subclassed from
  // outside this class.
  private CodeInputActivityBindingModule() {
  }

  // Builder extends AndroidInjector.Factory<CodeInputActivity>, which is why it can be returned as
  // the wildcard factory type.
  @A2.a_2(CodeInputActivity.class)
  @A2.d_2
  @x2.a_2
  abstract AndroidInjector.Factory<?> bindCodeInputActivityInjectorFactory(CodeInputActivitySubcomponent.Builder builder);

  @x2.k_2(
      modules = {AppGraph.class}
  )
  public interface CodeInputActivitySubcomponent extends AndroidInjector<CodeInputActivity> {
    @x2.k_2.b_2
    public interface Builder extends AndroidInjector.Factory<CodeInputActivity> {
    }
  }
}
