/*
 * Gives CancelTaskActivity its own injector subcomponent, which installs OrderModule, and
 * registers that subcomponent's factory under the activity class for dagger.android lookup.
 */
package com.mivano.databinding.order.di;

import com.mivano.databinding.order.mvp.view.CancelTaskActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CancelTaskActivityModule.CancelTaskActivitySubcomponent.class)
public abstract class CancelTaskActivityModule {
    private CancelTaskActivityModule() {
    }
    @Subcomponent(modules = {OrderModule.class})
    public interface CancelTaskActivitySubcomponent extends AndroidInjector<CancelTaskActivity> {
        // Dagger implements create(activity) from AndroidInjector.Factory to build one
        // subcomponent per injected activity.
        @Subcomponent.Factory
        public interface Builder extends AndroidInjector.Factory<CancelTaskActivity> {
        }
    }

    @ClassKey(CancelTaskActivity.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<?> bindCancelTaskActivityInjector(CancelTaskActivitySubcomponent.Builder builder);
}
