/*
 * Registers DraftActivity with Dagger Android injection. The nested subcomponent installs
 * PublishBuilderModule, and the binding below adds that subcomponent's factory to the injector map
 * keyed by activity class, so a lookup by DraftActivity.class finds it.
 */
package com.mivano.app.publish.di;

import com.mivano.p7i.publish.mvp.ui.view.DraftActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DraftActivityModule.DraftActivitySubcomponent.class)
public abstract class DraftActivityModule {
    /**
     * The private constructor keeps this module from being instantiated, since it holds only
     * abstract bindings.
     */
    private DraftActivityModule() {}

    /** Inject your activity! */
    @Subcomponent(modules = PublishBuilderModule.class)
    public interface DraftActivitySubcomponent extends AndroidInjector<DraftActivity> {

        @Subcomponent.Factory
        interface Builder
                extends AndroidInjector.Factory<DraftActivity> {}
    }

    @ClassKey(DraftActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindDraftActivityInjector(
            DraftActivitySubcomponent.Builder factory);
}
