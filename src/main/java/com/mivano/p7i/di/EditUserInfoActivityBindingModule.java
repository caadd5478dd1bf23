/*
 * Registers how EditUserInfoActivity is injected. The @Binds method puts the subcomponent's
 * factory into the injector map under EditUserInfoActivity.class, and the unscoped subcomponent
 * draws its bindings from AppGraph.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.edit.EditUserInfoActivity;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.Subcomponent;

@Module(
    subcomponents = {EditUserInfoActivityBindingModule.EditUserInfoActivitySubcomponent.class}
)
public abstract class EditUserInfoActivityBindingModule {
  private EditUserInfoActivityBindingModule() {
  }

  // The key is the activity's class, because the injector map is looked up with that class when
  // the activity is injected.
  @ClassKey(EditUserInfoActivity.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindEditUserInfoActivityInjectorFactory(EditUserInfoActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {AppGraph.class}
  )
  public interface EditUserInfoActivitySubcomponent extends AndroidInjector<EditUserInfoActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<EditUserInfoActivity> {
    }
  }
}
