/*
 * Sets up dagger.android injection for NoAdoptActivity: a subcomponent installing OrderModule,
 * plus a class-keyed map entry pointing to its factory.
 */
package com.mivano.databinding.order.di;

import com.mivano.databinding.order.mvp.view.NoAdoptActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NoAdoptActivityModule.NoAdoptActivitySubcomponent.class)
public abstract class NoAdoptActivityModule {
    private NoAdoptActivityModule() {
    }
    @Subcomponent(modules = {OrderModule.class})
    public interface NoAdoptActivitySubcomponent extends AndroidInjector<NoAdoptActivity> {
        @Subcomponent.Factory
        public interface Builder extends AndroidInjector.Factory<NoAdoptActivity> {
        }
    }

    @ClassKey(NoAdoptActivity.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<?> bindNoAdoptActivityInjector(NoAdoptActivitySubcomponent.Builder builder);
}
