/*
 * Wires the injection of ConversationListFragment. The @Binds method adds this subcomponent's
 * factory to the class-keyed injector map, and the subcomponent fills the fragment's members from
 * MessageModule.
 */
package com.mivano.p7i.message.di;

import com.mivano.p7i.mvp.ui.view.message.ConversationListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import scope.FragmentScope;

/**
 * The IM conversation list's subcomponent (the name is the one AppComponent gives it), registered
 * under ConversationListFragment's class key.
 */
@Module(subcomponents = NotifyDetailActivityModule.NotifyDetailActivitySubcomponent.class)
public abstract class NotifyDetailActivityModule {

    /**
     * The constructor is private, so the class is only used through its annotations and is never
     * instantiated.
     */
    private NotifyDetailActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ConversationListFragment.class)
    abstract AndroidInjector.Factory<?> bindConversationListFragmentBuilder(NotifyDetailActivitySubcomponent.Builder builder);

    /**
     * FragmentScope applies only to scoped bindings. MessageModule's providers have no scope, so
     * each injection still receives new repositories.
     */
    @FragmentScope
    @Subcomponent(modules = MessageModule.class)
    public interface NotifyDetailActivitySubcomponent extends AndroidInjector<ConversationListFragment> {
        /**
         * The interface is named Builder but declared as a Subcomponent.Factory. Through
         * AndroidInjector.Factory it creates the subcomponent from the fragment instance being
         * injected.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ConversationListFragment> {
        }
    }
}
