/*
 * Registers an injector for AdoptActivity with dagger.android: a subcomponent that installs
 * OrderModule, plus a map binding from the activity class to that subcomponent's factory.
 */
package com.mivano.databinding.order.di;

import com.mivano.databinding.order.mvp.view.AdoptActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AdoptActivityModule.AdoptActivitySubcomponent.class)
public abstract class AdoptActivityModule {
    private AdoptActivityModule() {
    }
    @Subcomponent(modules = {OrderModule.class})
    public interface AdoptActivitySubcomponent extends AndroidInjector<AdoptActivity> {
        @Subcomponent.Factory
        public interface Builder extends AndroidInjector.Factory<AdoptActivity> {
        }
    }

    /**
     * Puts the factory into the injector map under AdoptActivity.class, the key used when an
     * AdoptActivity is injected.
     */
    @ClassKey(AdoptActivity.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAdoptActivityInjector(AdoptActivitySubcomponent.Builder builder);
}
