/*
 * Declares the injector wiring for QuestionDetailActivity. A subcomponent installs DetailModule
 * and injects the activity. Its factory is bound into the multibound map of AndroidInjector
 * factories under the activity's class key, so injection for that activity finds this factory by
 * looking up the activity class.
 */
package com.mivano.p7i.detail.di;

import com.mivano.p7i.detail.mvp.view.QuestionDetailActivity;

import dagger.android.AndroidInjector;

import dagger.Module;
import dagger.Subcomponent;
import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = QuestionDetailSubcomponentModule.QuestionDetailSubcomponent.class)
public abstract class QuestionDetailSubcomponentModule {
    private QuestionDetailSubcomponentModule() {}

    @Subcomponent(modules = DetailModule.class)
    public interface QuestionDetailSubcomponent extends AndroidInjector<QuestionDetailActivity> {
        /**
         * Dagger implements this factory. Its create method, inherited from
         * AndroidInjector.Factory, takes the activity instance and returns the subcomponent that
         * injects it.
         */
        @Subcomponent.Factory
        public interface Builder extends AndroidInjector.Factory<QuestionDetailActivity> {}
    }

    /**
     * The builder can be returned as the wildcard AndroidInjector.Factory type because its interface
     * extends AndroidInjector.Factory<QuestionDetailActivity>.
     */
    @Binds
    @ClassKey(QuestionDetailActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindQuestionDetailActivityInjectorFactory(
            QuestionDetailSubcomponent.Builder builder);
}
