/*
 * Registers SearchUser2FollowActivity with dagger.android. A subcomponent that installs AppGraph
 * is put into the injector map under the activity's class, so injecting that activity builds this
 * subcomponent and supplies it with AppGraph's models.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.user.SearchUser2FollowActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchUser2FollowActivityModule.SearchUser2FollowActivitySubcomponent.class)
public abstract class SearchUser2FollowActivityModule {

    private SearchUser2FollowActivityModule() {
    }

    @Subcomponent(modules = {AppGraph.class})
    public interface SearchUser2FollowActivitySubcomponent extends AndroidInjector<SearchUser2FollowActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SearchUser2FollowActivity> {
        }
    }

    @ClassKey(SearchUser2FollowActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchUser2FollowActivitySubcomponent.Builder builder);
}
