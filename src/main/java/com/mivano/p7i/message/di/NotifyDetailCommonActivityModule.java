/*
 * Wires the injection of NotifyDetailCommonActivity. The @Binds method maps this subcomponent's
 * factory under the activity's class in the injector map, and the subcomponent provides
 * MessageModule's repositories.
 */
package com.mivano.p7i.message.di;

import com.mivano.p7i.message.mvp.ui.NotifyDetailCommonActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The one-kind notification list screen's subcomponent, registered under its class key.
 */
@Module(subcomponents = NotifyDetailCommonActivityModule.NotifyDetailCommonActivitySubcomponent.class)
public abstract class NotifyDetailCommonActivityModule {

    /**
     * The constructor is private, so the class serves only as a holder of annotations.
     */
    private NotifyDetailCommonActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(NotifyDetailCommonActivity.class)
    abstract AndroidInjector.Factory<?> bindNotifyDetailCommonActivityBuilder(NotifyDetailCommonActivitySubcomponent.Builder builder);

    /**
     * The subcomponent has no scope, so every injected activity instance receives freshly built
     * repositories, including its NotifyCategoryModel.
     */
    @Subcomponent(modules = MessageModule.class)
    public interface NotifyDetailCommonActivitySubcomponent extends AndroidInjector<NotifyDetailCommonActivity> {
        /**
         * The interface is named Builder but declared as a Subcomponent.Factory, and it creates
         * the subcomponent from the activity being injected.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NotifyDetailCommonActivity> {
        }
    }
}
