/*
 * Registers injection for CashActivity. The map entry ties that class to a subcomponent factory,
 * and each create call builds a graph from MineModule to fill one activity's fields; this
 * subcomponent has no scope annotation.
 */
package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.CashActivity;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

@Module(subcomponents =
        CashActivityModule.CashActivitySubcomponent.class)
public abstract class CashActivityModule {

    /**
     * The private constructor blocks instances: Dagger reads only the annotations, and the
     * abstract binding needs no module object.
     */
    private CashActivityModule(){}

    @Binds
    @IntoMap
    @ClassKey(CashActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(CashActivitySubcomponent.Builder builder);

    @Subcomponent (modules = MineModule.class)
    public interface CashActivitySubcomponent extends AndroidInjector<CashActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<CashActivity> {}
    }
}
