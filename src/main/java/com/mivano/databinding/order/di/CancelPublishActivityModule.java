/*
 * Registers an injector for CancelPublishActivity: an OrderModule-backed subcomponent, and a
 * binding that files its factory in the dagger.android map keyed by activity class.
 */
package com.mivano.databinding.order.di;

import com.mivano.databinding.order.mvp.view.CancelPublishActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CancelPublishActivityModule.CancelPublishActivitySubcomponent.class)
public abstract class CancelPublishActivityModule {
    /**
     * Private constructor; the module is never instantiated, Dagger only reads its annotations.
     */
    private CancelPublishActivityModule() {
    }
    @Subcomponent(modules = {OrderModule.class})
    public interface CancelPublishActivitySubcomponent extends AndroidInjector<CancelPublishActivity> {
        @Subcomponent.Factory
        public interface Builder extends AndroidInjector.Factory<CancelPublishActivity> {
        }
    }

    /**
     * Keyed by CancelPublishActivity.class so injection of that activity finds this factory.
     */
    @ClassKey(CancelPublishActivity.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<?> bindCancelPublishActivityInjector(CancelPublishActivitySubcomponent.Builder builder);
}
