/*
 * Wires the injection of NotifyFragment. The @Binds method enters this subcomponent's factory in
 * the class-keyed injector map, and the subcomponent injects MessageModule's repositories.
 */
package com.mivano.p7i.message.di;

import com.mivano.p7i.mvp.ui.view.message.NotifyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import scope.FragmentScope;

/**
 * The notification list's subcomponent, registered under NotifyFragment's class key.
 */
@Module(subcomponents = NotifyFragmentModule.NotifyFragmentSubcomponent.class)
public abstract class NotifyFragmentModule {

    /**
     * The constructor is private, so the class is used only for its annotations.
     */
    private NotifyFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(NotifyFragment.class)
    abstract AndroidInjector.Factory<?> bindNotifyFragmentBuilder(NotifyFragmentSubcomponent.Builder builder);

    /**
     * FragmentScope has no effect on MessageModule's unscoped providers, so they still build a new
     * repository per injection.
     */
    @FragmentScope
    @Subcomponent(modules = MessageModule.class)
    public interface NotifyFragmentSubcomponent extends AndroidInjector<NotifyFragment> {
        /**
         * The interface is named Builder but is a Subcomponent.Factory that receives the fragment
         * instance to inject.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NotifyFragment> {
        }
    }
}
