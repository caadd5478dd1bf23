/*
 * Registers an injector factory for IndexFragment in the class-keyed map that dagger.android uses
 * to inject fragments. The subcomponent is fragment-scoped and installs HomeModule, so the
 * fragment can receive IndexContract.Model.
 */
package com.mivano.p7i.home.di;

import com.mivano.p7i.home.mvp.view.IndexFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import scope.FragmentScope;

@Module(subcomponents = {HomeSubcomponentModule.IndexFragmentSubcomponent.class})
public abstract class HomeSubcomponentModule {

    // The key IndexFragment.class lets the dispatching injector look up this Builder when an
    // IndexFragment asks to be injected.
    @Binds
    @IntoMap
    @ClassKey(IndexFragment.class)
    abstract AndroidInjector.Factory<?> bindIndexFragmentBuilder(IndexFragmentSubcomponent.Builder builder);

    // The module holds only abstract bindings, so it is never instantiated.
    private HomeSubcomponentModule() {
    }


    /**
     * 基于{@link IndexFragment}实例的子组件
     */
    @FragmentScope
    @Subcomponent(modules = {HomeModule.class})
    public interface IndexFragmentSubcomponent extends AndroidInjector<IndexFragment> {
        // This is declared as a Subcomponent.Factory even though it is named Builder.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<IndexFragment> {
        }
    }

}
