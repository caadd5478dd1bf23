/*
 * Registers SettingActivity with dagger.android. Its AppGraph-backed subcomponent factory is keyed
 * by the activity class in the injector map, so an injection request for SettingActivity builds
 * this subcomponent and injects the activity's model dependencies.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.other.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SettingActivityModule.SettingActivitySubcomponent.class)
public abstract class SettingActivityModule {

    private SettingActivityModule() {
    }

    /**
     * 给Dagger添加SubComponent
     */
    @Subcomponent(modules = {AppGraph.class})
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SettingActivity> {
        }
    }

    /**
     * Adds the subcomponent factory to the class-keyed map that dagger.android searches for an
     * injector.
     */
    @ClassKey(SettingActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingActivitySubcomponent.Builder builder);


}
