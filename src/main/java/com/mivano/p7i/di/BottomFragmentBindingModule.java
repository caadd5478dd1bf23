/*
 * Registers how BottomFragment is injected. The @Binds method puts the subcomponent's factory into
 * the injector map under BottomFragment.class. The subcomponent, scoped by @FragmentScope and
 * using AppGraph, then injects the fragment's fields.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.bottombar.BottomFragment;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.Subcomponent;
import scope.FragmentScope;

@Module(
    subcomponents = {BottomFragmentBindingModule.BottomFragmentSubcomponent.class}
)
public abstract class BottomFragmentBindingModule {
  // The private constructor means the module is never instantiated; Dagger only reads its
  // bindings.
  private BottomFragmentBindingModule() {
  }

  @ClassKey(BottomFragment.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindBottomFragmentInjectorFactory(BottomFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(
      modules = {AppGraph.class}
  )
  public interface BottomFragmentSubcomponent extends AndroidInjector<BottomFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<BottomFragment> {
    }
  }
}
