/*
 * Registers injection for AliPayNoBindFragment. The map entry ties that exact class to a
 * subcomponent factory, and each create call builds a fresh fragment-scoped graph from MineModule
 * that fills the fragment's fields.
 */
package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.AliPayNoBindFragment;
import dagger.android.AndroidInjector;
import scope.FragmentScope;
import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

@Module(subcomponents =
        AliPayNoBindFragmentModule.AliPayNoBindFragmentSubcomponent.class)
public abstract class AliPayNoBindFragmentModule {

    private AliPayNoBindFragmentModule(){}

    @Binds
    @IntoMap
    @ClassKey(AliPayNoBindFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(AliPayNoBindFragmentSubcomponent.Builder builder);

    /**
     * The FragmentScope annotation lets MineModule's FragmentScope AliPay model binding be kept
     * once per subcomponent, which means once per injected fragment.
     */
    @Subcomponent (modules = MineModule.class)
    @FragmentScope
    public interface AliPayNoBindFragmentSubcomponent extends AndroidInjector<AliPayNoBindFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<AliPayNoBindFragment> {}
    }
}
