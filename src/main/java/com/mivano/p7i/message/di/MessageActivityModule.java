/*
 * Dagger Android creates a subcomponent and an injector for each abstract method here. The two
 * fragment ones carry FragmentScope, and the three notification detail activities get unscoped
 * ones.
 */
package com.mivano.p7i.message.di;

import com.mivano.p7i.message.mvp.ui.NotifyDetailAtActivity;
import com.mivano.p7i.message.mvp.ui.NotifyDetailCommonActivity;
import com.mivano.p7i.message.mvp.ui.NotifyDetailUserActivity;
import com.mivano.p7i.mvp.ui.view.message.ConversationListFragment;
import com.mivano.p7i.mvp.ui.view.message.NotifyFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import scope.FragmentScope;

/**
 * Injectors of the message tab's two pages and the notification detail screens, each built with
 * MessageModule.
 */
@Module
public abstract class MessageActivityModule {

    /**
     * MessageModule's providers carry no scope, so FragmentScope gives this fragment no shared
     * repositories. Each injection still builds new ones.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = MessageModule.class)
    abstract ConversationListFragment contributeConversationListFragmentInjector();

    @FragmentScope
    @ContributesAndroidInjector(modules = MessageModule.class)
    abstract NotifyFragment contributeNotifyFragmentInjector();

    /**
     * The detail activities have no scope annotation, so every injection asks MessageModule for
     * fresh repositories.
     */
    @ContributesAndroidInjector(modules = MessageModule.class)
    abstract NotifyDetailAtActivity contributeNotifyDetailAtActivityInjector();

    @ContributesAndroidInjector(modules = MessageModule.class)
    abstract NotifyDetailCommonActivity contributeNotifyDetailCommonActivityInjector();

    @ContributesAndroidInjector(modules = MessageModule.class)
    abstract NotifyDetailUserActivity contributeNotifyDetailUserActivityInjector();
}
