package com.mivano.p7i.detail.di;

import com.mivano.p7i.detail.mvp.view.SingleAnswerDetailActivity;

import dagger.android.AndroidInjector;

import x2.h_2;
import x2.k_2;

@h_2(subcomponents = SingleAnswerDetailSubcomponentModule.SingleAnswerDetailSubcomponent.class)
public abstract class SingleAnswerDetailSubcomponentModule {
    /**
     * The constructor is private because the class holds only abstract declarations and is never
     * instantiated.
     */
    private SingleAnswerDetailSubcomponentModule() {}

    @k_2(modules = DetailModule.class)
    public interface SingleAnswerDetailSubcomponent extends AndroidInjector<SingleAnswerDetailActivity> {
        @k_2.b_2
        public interface SingleAnswerDetailSubcomponentBuilder
                extends AndroidInjector.b_2<SingleAnswerDetailActivity> {}
    }

    /**
     * The builder can be returned as the wildcard AndroidInjector.b_2 type because its interface
     * extends AndroidInjector.b_2<SingleAnswerDetailActivity>.
     */
    @x2.a_2
    @A2.a_2(SingleAnswerDetailActivity.class)
    @A2.d_2
    abstract AndroidInjector.b_2<?> bindSingleAnswerDetailActivityInjectorFactory(
            SingleAnswerDetailSubcomponent.SingleAnswerDetailSubcomponentBuilder builder);
}
