/*
 * Declares injectors for the five publish activities in one module. For each
 * @ContributesAndroidInjector method, Dagger creates a subcomponent for the method's return type
 * with PublishBuilderModule installed, and adds that subcomponent's factory to the class-keyed
 * injector map. The methods are abstract and nothing calls them directly.
 */
package com.mivano.app.publish.di;

import com.mivano.p7i.publish.mvp.ui.view.DraftActivity;
import com.mivano.p7i.publish.mvp.ui.view.ModifyAnswerActivity;
import com.mivano.p7i.publish.mvp.ui.view.PublishAnswerActivity;
import com.mivano.p7i.publish.mvp.ui.view.PublishQuestionActivity;
import com.mivano.p7i.publish.mvp.ui.view.SimpleScannerActivity;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class PublishActivityModule{
    /**
     * The modules attribute sets which bindings this activity's subcomponent receives, so editing
     * it affects only PublishQuestionActivity.
     */
    @ContributesAndroidInjector(modules = PublishBuilderModule.class)
    abstract PublishQuestionActivity bindPublishQuestionActivityInjector();

    @ContributesAndroidInjector(modules = PublishBuilderModule.class)
    abstract SimpleScannerActivity bindSimpleScannerActivityInjector();

    @ContributesAndroidInjector(modules = PublishBuilderModule.class)
    abstract DraftActivity bindDraftActivityInjector();

    @ContributesAndroidInjector(modules = PublishBuilderModule.class)
    abstract PublishAnswerActivity bindPublishAnswerActivityInjector();

    @ContributesAndroidInjector(modules = PublishBuilderModule.class)
    abstract ModifyAnswerActivity bindModifyAnswerActivityInjector();

}
