package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.bottombar.BottomFragment;
import dagger.android.AndroidInjector;

@x2.h_2(
    subcomponents = {BottomFragmentBindingModule.BottomFragmentSubcomponent.class}
)
public abstract class BottomFragmentBindingModule {
  // Abstract with a private constructor, so it can be neither instantiated nor subclassed from
  // outside this class.
  private BottomFragmentBindingModule() {
  }

  @A2.a_2(BottomFragment.class)
  @A2.d_2
  @x2.a_2
  abstract AndroidInjector.Factory<?> bindBottomFragmentInjectorFactory(BottomFragmentSubcomponent.Builder builder);

  // Carries the same extra annotation as bottomFragmentInjector in ActivityBindingModule.
  @p1.b_2
  @x2.k_2(
      modules = {AppGraph.class}
  )
  public interface BottomFragmentSubcomponent extends AndroidInjector<BottomFragment> {
    @x2.k_2.b_2
    public interface Builder extends AndroidInjector.Factory<BottomFragment> {
    }
  }
}
