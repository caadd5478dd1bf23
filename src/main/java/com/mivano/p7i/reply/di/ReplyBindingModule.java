/*
 * Declares Dagger Android injectors for ReplyFragment and ReplyChildFragment. Each one gets its
 * own fragment-scoped subcomponent that installs ReplyModule, so both fragments are built from the
 * same provider methods.
 */
package com.mivano.p7i.reply.di;

import com.mivano.p7i.reply.mvp.ui.view.ReplyChildFragment;
import com.mivano.p7i.reply.mvp.ui.view.ReplyFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import scope.FragmentScope;

@Module
public abstract class ReplyBindingModule {
    @FragmentScope
    @ContributesAndroidInjector(modules = ReplyModule.class)
    abstract ReplyFragment contributeReplyFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = ReplyModule.class)
    abstract ReplyChildFragment contributeReplyChildFragment();
}
