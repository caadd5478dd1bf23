/*
 * Registers SearchActivity with dagger.android. Its subcomponent installs AppGraph, and its
 * factory is placed in the injector map under the activity's class, so an injection request for
 * SearchActivity builds this subcomponent and fills the activity from AppGraph's models.
 */
package com.mivano.p7i.di;

import com.mivano.databinding.mvp.ui.view.search.SearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchActivityModule.SearchActivitySubcomponent.class)
public abstract class SearchActivityModule {

    private SearchActivityModule() {
    }

    /**
     * 给Dagger添加SubComponent
     */
    @Subcomponent(modules = {AppGraph.class})
    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SearchActivity> {
        }
    }

    /**
     * Adds the subcomponent factory to the class-keyed map that dagger.android searches for an
     * injector.
     */
    @ClassKey(SearchActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchActivitySubcomponent.Builder builder);


}
