/*
 * Declares a fragment-scoped injector for IndexFragment through ContributesAndroidInjector, with
 * HomeModule installed, so Dagger builds the matching subcomponent and map entry itself.
 */
package com.mivano.p7i.home.di;

import com.mivano.p7i.home.mvp.view.IndexFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import scope.FragmentScope;

@Module
public abstract class IndexFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector(modules = {HomeModule.class})
    abstract IndexFragment bindIndexFragment();

}
