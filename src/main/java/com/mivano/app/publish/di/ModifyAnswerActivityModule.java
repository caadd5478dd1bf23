/*
 * Makes ModifyAnswerActivity injectable through Dagger Android. A subcomponent for that activity
 * carries PublishBuilderModule's presenter providers, and its factory is contributed to the
 * class-keyed injector map.
 */
package com.mivano.app.publish.di;

import com.mivano.p7i.publish.mvp.ui.view.ModifyAnswerActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = ModifyAnswerActivityModule.ModifyAnswerActivitySubcomponent.class)
public abstract class ModifyAnswerActivityModule {
    private ModifyAnswerActivityModule() {}

    /** Inject your activity! */
    @Subcomponent(modules = PublishBuilderModule.class)
    public interface ModifyAnswerActivitySubcomponent extends AndroidInjector<ModifyAnswerActivity> {
        @Subcomponent.Factory
        interface Builder
                extends AndroidInjector.Factory<ModifyAnswerActivity> {}
    }

    @ClassKey(ModifyAnswerActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindModifyAnswerActivityInjector(
            ModifyAnswerActivitySubcomponent.Builder factory);
}
