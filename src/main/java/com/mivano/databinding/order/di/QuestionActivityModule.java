/*
 * Registers QuestionActivity for dagger.android injection: a subcomponent installing OrderModule,
 * and a map entry from the activity class to its factory.
 */
package com.mivano.databinding.order.di;

import com.mivano.databinding.order.mvp.view.QuestionActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = QuestionActivityModule.QuestionActivitySubcomponent.class)
public abstract class QuestionActivityModule {
    /**
     * Private constructor; Dagger reads the annotations and never creates this class.
     */
    private QuestionActivityModule() {
    }
    @Subcomponent(modules = {OrderModule.class})
    public interface QuestionActivitySubcomponent extends AndroidInjector<QuestionActivity> {
        @Subcomponent.Factory
        public interface Builder extends AndroidInjector.Factory<QuestionActivity> {
        }
    }

    /**
     * Maps QuestionActivity.class to the subcomponent factory in the injector map.
     */
    @ClassKey(QuestionActivity.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<?> bindQuestionActivityInjector(QuestionActivitySubcomponent.Builder builder);
}
