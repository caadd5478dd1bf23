/*
 * Wires PublishAnswerActivity into Dagger Android injection. The nested subcomponent supplies the
 * bindings from PublishBuilderModule, and its factory is bound into the injector map under the
 * activity's class.
 */
package com.mivano.app.publish.di;

import com.mivano.p7i.publish.mvp.ui.view.PublishAnswerActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = PublishAnswerActivityModule.PublishAnswerActivitySubcomponent.class)
public abstract class PublishAnswerActivityModule {
    private PublishAnswerActivityModule() {}

    /** Inject your activity! */
    @Subcomponent(modules = PublishBuilderModule.class)
    public interface PublishAnswerActivitySubcomponent extends AndroidInjector<PublishAnswerActivity> {
        /**
         * This is the factory type the injector map holds. Dagger implements it, and create builds
         * a subcomponent that injects the one PublishAnswerActivity instance passed in.
         */
        @Subcomponent.Factory
        interface Builder
                extends AndroidInjector.Factory<PublishAnswerActivity> {}
    }

    @ClassKey(PublishAnswerActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindPublishAnswerActivityInjector(
            PublishAnswerActivitySubcomponent.Builder factory);
}
