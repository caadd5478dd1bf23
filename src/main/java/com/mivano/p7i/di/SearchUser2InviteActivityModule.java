/*
 * Registers SearchUser2InviteActivity with dagger.android. A subcomponent that installs AppGraph
 * is put into the injector map under the activity's class, so injecting that activity builds this
 * subcomponent and supplies it with AppGraph's models.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.user.SearchUser2InviteActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchUser2InviteActivityModule.SearchUser2InviteActivitySubcomponent.class)
public abstract class SearchUser2InviteActivityModule {

    private SearchUser2InviteActivityModule() {
    }

    @Subcomponent(modules = {AppGraph.class})
    public interface SearchUser2InviteActivitySubcomponent extends AndroidInjector<SearchUser2InviteActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<SearchUser2InviteActivity> {
        }
    }

    @ClassKey(SearchUser2InviteActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchUser2InviteActivitySubcomponent.Builder builder);
}
