/*
 * Registers how CodeInputActivity is injected. The subcomponent's factory goes into the injector
 * map under CodeInputActivity.class, and the subcomponent is unscoped and takes its bindings from
 * AppGraph.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.login.CodeInputActivity;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.Subcomponent;

@Module(
    subcomponents = {CodeInputActivityBindingModule.CodeInputActivitySubcomponent.class}
)
public abstract class CodeInputActivityBindingModule {
  private CodeInputActivityBindingModule() {
  }

  // Binds the factory rather than a subcomponent, so each injected activity gets a fresh
  // subcomponent.
  @ClassKey(CodeInputActivity.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindCodeInputActivityInjectorFactory(CodeInputActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {AppGraph.class}
  )
  public interface CodeInputActivitySubcomponent extends AndroidInjector<CodeInputActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<CodeInputActivity> {
    }
  }
}
