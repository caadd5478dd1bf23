/*
 * Registers injection for MoneyRecordActivity. The class key maps to an unscoped subcomponent
 * factory using MineModule, which supplies the money-record model as a CommonUserRepository, and
 * each create call builds one graph for one activity.
 */
package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.MoneyRecordActivity;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.ClassKey;

@Module(subcomponents =
        MoneyRecordActivityModule.MoneyRecordActivitySubcomponent.class)
public abstract class MoneyRecordActivityModule {

    private MoneyRecordActivityModule(){}

    /**
     * The entry joins a map from class to injector factory, which is looked up with the runtime
     * class of the object being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(MoneyRecordActivity.class)
    abstract AndroidInjector.Factory<?> bindInjectorFactory(MoneyRecordActivitySubcomponent.Builder builder);

    @Subcomponent (modules = MineModule.class)
    public interface MoneyRecordActivitySubcomponent extends AndroidInjector<MoneyRecordActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<MoneyRecordActivity> {}
    }
}
