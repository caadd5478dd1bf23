/*
 * Registers injection for MineFragment. The class key maps to a fragment-scoped subcomponent
 * factory, and each create call with a fragment builds a graph from MineModule and fills that
 * fragment's fields.
 */
package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.MineFragment;
import dagger.android.AndroidInjector;
import scope.FragmentScope;
import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

@Module(subcomponents =
        MineFragmentModule.MineFragmentSubcomponent.class)
public abstract class MineFragmentModule {

    /**
     * The constructor is private so nothing can instantiate the module; the abstract binding is
     * resolved from its annotations alone.
     */
    private MineFragmentModule(){}

    @Binds
    @IntoMap
    @ClassKey(MineFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(MineFragmentSubcomponent.Builder builder);

    @Subcomponent (modules = MineModule.class)
    @FragmentScope
    public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<MineFragment> {}
    }
}
