package com.mivano.p7i.detail.di;

import com.mivano.p7i.detail.mvp.view.QuestionDetailActivity;

import dagger.android.AndroidInjector;

import x2.h_2;
import x2.k_2;

@h_2(subcomponents = QuestionDetailSubcomponentModule.QuestionDetailSubcomponent.class)
public abstract class QuestionDetailSubcomponentModule {
    /**
     * The constructor is private because the class holds only abstract declarations and is never
     * instantiated.
     */
    private QuestionDetailSubcomponentModule() {}

    @k_2(modules = DetailModule.class)
    public interface QuestionDetailSubcomponent extends AndroidInjector<QuestionDetailActivity> {
        @k_2.b_2
        public interface QuestionDetailSubcomponentBuilder extends AndroidInjector.b_2<QuestionDetailActivity> {}
    }

    /**
     * The builder can be returned as the wildcard AndroidInjector.b_2 type because its interface
     * extends AndroidInjector.b_2<QuestionDetailActivity>.
     */
    @x2.a_2
    @A2.a_2(QuestionDetailActivity.class)
    @A2.d_2
    abstract AndroidInjector.b_2<?> bindQuestionDetailActivityInjectorFactory(
            QuestionDetailSubcomponent.QuestionDetailSubcomponentBuilder builder);
}
