/*
 * Wires the injection of NotifyDetailUserActivity. The @Binds method adds this subcomponent's
 * factory to the class-keyed injector map, and the subcomponent supplies MessageModule's
 * repositories to the activity.
 */
package com.mivano.p7i.message.di;

import com.mivano.p7i.message.mvp.ui.NotifyDetailUserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The new followers screen's subcomponent, registered under its class key.
 */
@Module(subcomponents = NotifyDetailUserActivityModule.NotifyDetailUserActivitySubcomponent.class)
public abstract class NotifyDetailUserActivityModule {

    /**
     * The constructor is private, so the module is only read through its annotations.
     */
    private NotifyDetailUserActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(NotifyDetailUserActivity.class)
    abstract AndroidInjector.Factory<?> bindNotifyDetailUserActivityBuilder(NotifyDetailUserActivitySubcomponent.Builder builder);

    /**
     * The subcomponent is unscoped, so a new FollowModel and the other repositories are built on
     * each injection.
     */
    @Subcomponent(modules = MessageModule.class)
    public interface NotifyDetailUserActivitySubcomponent extends AndroidInjector<NotifyDetailUserActivity> {
        /**
         * The interface is named Builder but is a Subcomponent.Factory that takes the activity
         * instance it injects.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NotifyDetailUserActivity> {
        }
    }
}
