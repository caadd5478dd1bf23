/*
 * Dagger module that has dagger-android generate an injector subcomponent for each of the two
 * detail activities. Both subcomponents install DetailModule, so both activities receive the same
 * model bindings.
 */
package com.mivano.p7i.detail.di;

import com.mivano.p7i.detail.mvp.view.QuestionDetailActivity;
import com.mivano.p7i.detail.mvp.view.SingleAnswerDetailActivity;

import dagger.android.ContributesAndroidInjector;

import dagger.Module;

@Module
public abstract class DetailActivityBindingModule {
    @ContributesAndroidInjector(modules = DetailModule.class)
    abstract QuestionDetailActivity bindQuestionDetailActivity();

    @ContributesAndroidInjector(modules = DetailModule.class)
    abstract SingleAnswerDetailActivity bindSingleAnswerDetailActivity();
}
