/*
 * Registers a fragment-scoped subcomponent for ReplyFragment that installs ReplyModule. Its
 * factory goes into Dagger Android's injector map, keyed by the ReplyFragment class.
 */
package com.mivano.p7i.reply.di;

import com.mivano.p7i.reply.mvp.ui.view.ReplyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import scope.FragmentScope;

@Module(subcomponents = ReplyFragmentModule.ReplyFragmentSubcomponent.class)
public abstract class ReplyFragmentModule {
    @FragmentScope
    @Subcomponent(modules = ReplyModule.class)
    public interface ReplyFragmentSubcomponent extends AndroidInjector<ReplyFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ReplyFragment> {}
    }

    private ReplyFragmentModule() { }

    /**
     * This is the map entry that AndroidInjection finds from the fragment's class. If a second
     * binding for ReplyFragment appears in one graph, Dagger reports a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(ReplyFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(ReplyFragmentSubcomponent.Builder builder);
}
