/*
 * Hooks PublishQuestionActivity into Dagger Android injection. Its subcomponent installs
 * PublishBuilderModule, and the class-keyed map binding below lets the injector find that
 * subcomponent's factory from the activity's class.
 */
package com.mivano.app.publish.di;

import com.mivano.p7i.publish.mvp.ui.view.PublishQuestionActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = PublishQuestionActivityModule.PublishQuestionActivitySubcomponent.class)
public abstract class PublishQuestionActivityModule {
    private PublishQuestionActivityModule() {}

    /** Inject your activity! */
    @Subcomponent(modules = PublishBuilderModule.class)
    public interface PublishQuestionActivitySubcomponent extends AndroidInjector<PublishQuestionActivity> {

        @Subcomponent.Factory
        interface Builder
                extends AndroidInjector.Factory<PublishQuestionActivity> {}
    }

    /**
     * The map key must be the activity class itself; keying the entry under a different class
     * would make injection of PublishQuestionActivity find no factory.
     */
    @ClassKey(PublishQuestionActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindPublishQuestionActivityInjector(
            PublishQuestionActivitySubcomponent.Builder factory);
}
