/*
 * Declares one dagger.android injector for each of the circle tab's feed fragments. Dagger
 * generates a FragmentScope subcomponent for each, built from CircleModule.
 */
package com.mivano.p7i.circle.di;

import com.mivano.p7i.circle.mvp.ui.view.FollowFragment;
import com.mivano.p7i.circle.mvp.ui.view.NearbyFragment;
import com.mivano.p7i.circle.mvp.ui.view.RecommendFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import scope.FragmentScope;

/**
 * Injectors of the circle tab's three feed fragments, each built with CircleModule.
 */
@Module
public abstract class CircleActivitiesModule {

    /**
     * Because of the scope, each injected fragment gets its own single RecommendApi.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = {CircleModule.class})
    abstract RecommendFragment contributeRecommendFragmentInjector();

    @FragmentScope
    @ContributesAndroidInjector(modules = {CircleModule.class})
    abstract NearbyFragment contributeNearbyFragmentInjector();

    @FragmentScope
    @ContributesAndroidInjector(modules = {CircleModule.class})
    abstract FollowFragment contributeFollowFragmentInjector();
}
