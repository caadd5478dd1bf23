/*
 * Registers injection for DynamicFragment. The class key maps to this module's subcomponent
 * factory, whose create call takes the fragment, builds a fragment-scoped graph from MineModule
 * and fills the fragment's injected fields.
 */
package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.DynamicFragment;
import dagger.android.AndroidInjector;
import scope.FragmentScope;
import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

@Module(subcomponents =
        DynamicFragmentModule.DynamicFragmentSubcomponent.class)
public abstract class DynamicFragmentModule {

    private DynamicFragmentModule(){}

    @Binds
    @IntoMap
    @ClassKey(DynamicFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(DynamicFragmentSubcomponent.Builder builder);

    @Subcomponent (modules = MineModule.class)
    @FragmentScope
    public interface DynamicFragmentSubcomponent extends AndroidInjector<DynamicFragment> {
        // Although named Builder, this is declared as a Subcomponent.Factory, so its only method
        // is create, inherited from AndroidInjector.Factory, which takes the fragment.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<DynamicFragment> {}
    }
}
