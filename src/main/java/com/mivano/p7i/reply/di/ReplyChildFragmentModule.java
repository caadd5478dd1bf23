/*
 * Registers a fragment-scoped subcomponent for ReplyChildFragment that installs ReplyModule. The
 * subcomponent's factory goes into Dagger Android's class-keyed map of injector factories, which
 * is how the fragment is injected by its runtime class.
 */
package com.mivano.p7i.reply.di;

import com.mivano.p7i.reply.mvp.ui.view.ReplyChildFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import scope.FragmentScope;

@Module(subcomponents = ReplyChildFragmentModule.ReplyChildFragmentSubcomponent.class)
public abstract class ReplyChildFragmentModule {
    @FragmentScope
    @Subcomponent(modules = ReplyModule.class)
    public interface ReplyChildFragmentSubcomponent extends AndroidInjector<ReplyChildFragment> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<ReplyChildFragment> {}
    }

    private ReplyChildFragmentModule() { }

    /**
     * The ClassKey is the map key that AndroidInjection looks up. If another binding for
     * ReplyChildFragment lands in the same graph, Dagger rejects it as a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(ReplyChildFragment.class)
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(ReplyChildFragmentSubcomponent.Builder builder);
}
