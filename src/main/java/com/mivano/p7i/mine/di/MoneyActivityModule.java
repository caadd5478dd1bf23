/*
 * Registers injection for MoneyActivity. The class key maps to an unscoped subcomponent factory,
 * and each create call with an activity builds a graph from MineModule that fills the activity's
 * injected fields.
 */
package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.MoneyActivity;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

@Module(subcomponents =
        MoneyActivityModule.MoneyActivitySubcomponent.class)
public abstract class MoneyActivityModule {

    private MoneyActivityModule(){}

    @Binds
    @IntoMap
    @ClassKey(MoneyActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(MoneyActivitySubcomponent.Builder builder);

    @Subcomponent (modules = MineModule.class)
    public interface MoneyActivitySubcomponent extends AndroidInjector<MoneyActivity> {
        // The create method, inherited from AndroidInjector.Factory, takes the activity itself as
        // the seed instance.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<MoneyActivity> {}
    }
}
