/*
 * Declares Dagger Android injectors for PlateListFragment, NewsFragment and PlateActivity. Each
 * gets a generated subcomponent that installs PlateModule to supply its contract models.
 */
package com.mivano.p7i.plate.di;

import com.mivano.p7i.plate.mvp.ui.view.NewsFragment;
import com.mivano.p7i.plate.mvp.ui.view.PlateActivity;
import com.mivano.p7i.plate.mvp.ui.view.PlateListFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import scope.FragmentScope;

@Module
public abstract class PlateActivitiesModule {

  @ContributesAndroidInjector(modules = {PlateModule.class})
  @FragmentScope
  abstract PlateListFragment contributeBInjector();

  @ContributesAndroidInjector(modules = {PlateModule.class})
  @FragmentScope
  abstract NewsFragment contributeCInjector();

  /**
   * Unlike the two fragment injectors, this one has no FragmentScope, so its subcomponent is
   * unscoped.
   */
  @ContributesAndroidInjector(modules = {PlateModule.class})
  abstract PlateActivity contributePlateActivityInjector();
}
