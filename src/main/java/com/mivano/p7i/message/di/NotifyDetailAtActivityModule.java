/*
 * Wires the injection of NotifyDetailAtActivity. The @Binds method puts this subcomponent's
 * factory into the class-keyed injector map, and the subcomponent takes its repositories from
 * MessageModule.
 */
package com.mivano.p7i.message.di;

import com.mivano.p7i.message.mvp.ui.NotifyDetailAtActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The @me notifications screen's subcomponent, registered under its class key.
 */
@Module(subcomponents = NotifyDetailAtActivityModule.NotifyDetailAtActivitySubcomponent.class)
public abstract class NotifyDetailAtActivityModule {

    /**
     * The constructor is private, so the module is read only through its annotations.
     */
    private NotifyDetailAtActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(NotifyDetailAtActivity.class)
    abstract AndroidInjector.Factory<?> bindNotifyDetailAtActivityBuilder(NotifyDetailAtActivitySubcomponent.Builder builder);

    /**
     * The subcomponent is unscoped, so each activity instance gets its own AtMeModel and the other
     * repositories.
     */
    @Subcomponent(modules = MessageModule.class)
    public interface NotifyDetailAtActivitySubcomponent extends AndroidInjector<NotifyDetailAtActivity> {
        /**
         * The interface is named Builder but is a Subcomponent.Factory that builds the
         * subcomponent from the activity instance.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NotifyDetailAtActivity> {
        }
    }
}
