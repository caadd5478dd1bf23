package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.edit.EditUserInfoActivity;
import dagger.android.AndroidInjector;

@x2.h_2(
    subcomponents = {EditUserInfoActivityBindingModule.EditUserInfoActivitySubcomponent.class}
)
public abstract class EditUserInfoActivityBindingModule {
  // Abstract with a private constructor, so it can be neither instantiated nor subclassed from
  // outside this class.
  private EditUserInfoActivityBindingModule() {
  }

  // Builder extends AndroidInjector.Factory<EditUserInfoActivity>, which lets this method return
  // it as the wildcard factory type.
  @A2.a_2(EditUserInfoActivity.class)
  @A2.d_2
  @x2.a_2
  abstract AndroidInjector.Factory<?> bindEditUserInfoActivityInjectorFactory(EditUserInfoActivitySubcomponent.Builder builder);

  @x2.k_2(
      modules = {AppGraph.class}
  )
  public interface EditUserInfoActivitySubcomponent extends AndroidInjector<EditUserInfoActivity> {
    @x2.k_2.b_2
    public interface Builder extends AndroidInjector.Factory<EditUserInfoActivity> {
    }
  }
}
