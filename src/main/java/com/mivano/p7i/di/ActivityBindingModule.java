/*
 * Declares, through dagger.android, one injector for each listed fragment or activity. For each
 * abstract method, Dagger builds a subcomponent that includes AppGraph and puts its factory into
 * the Class-keyed map of AndroidInjector factories. A screen is then injected by looking up its
 * own class. AppComponent2 installs this module. The per-screen binding modules in this package
 * write out the same subcomponent shape by hand, and AppComponent2 does not list them.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.bottombar.BottomFragment;
import com.mivano.p7i.mvp.ui.view.edit.EditUserInfoActivity;
import com.mivano.p7i.mvp.ui.view.login.CodeInputActivity;
import com.mivano.p7i.mvp.ui.view.other.FeedBackActivity;
import com.mivano.p7i.mvp.ui.view.other.SettingActivity;
import com.mivano.databinding.mvp.ui.view.search.SearchActivity;
import com.mivano.p7i.mvp.ui.view.star.CollectAnswerActivity;
import com.mivano.p7i.mvp.ui.view.star.CollectGeoActivity;
import com.mivano.p7i.mvp.ui.view.star.FollowQuestionActivity;
import com.mivano.p7i.mvp.ui.view.test.TestFragment;
import com.mivano.p7i.mvp.ui.view.user.MyFolloweePeopleActivity;
import com.mivano.p7i.mvp.ui.view.user.MyFollowerPeopleActivity;
import com.mivano.p7i.mvp.ui.view.user.SearchUser2FollowActivity;
import com.mivano.p7i.mvp.ui.view.user.SearchUser2InviteActivity;
import dagger.android.ContributesAndroidInjector;
import dagger.Module;
import scope.FragmentScope;

/**
 * The methods have no bodies and only their annotations matter. Each return type becomes a map
 * key, so listing a class twice gives a duplicate key, which Dagger rejects. The same happens if
 * this module is installed next to a module that binds the same class.
 */
@Module
public abstract class ActivityBindingModule {
  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  @FragmentScope
  abstract BottomFragment bottomFragmentInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  @FragmentScope
  abstract TestFragment testFragmentInjector();

  /**
   * The activity entries carry no scope annotation, so each activity injection gets unscoped
   * bindings from AppGraph.
   */
  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract EditUserInfoActivity editUserInfoActivityInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract SettingActivity settingActivityInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract FeedBackActivity feedBackActivityInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract MyFollowerPeopleActivity myFollowerPeopleActivityInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract MyFolloweePeopleActivity myFolloweePeopleActivityInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract SearchUser2FollowActivity searchUser2FollowActivityInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract SearchUser2InviteActivity searchUser2InviteActivityInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract SearchActivity searchActivityInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract FollowQuestionActivity followQuestionActivityInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract CollectGeoActivity collectGeoActivityInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract CollectAnswerActivity collectAnswerActivityInjector();

  @ContributesAndroidInjector(
      modules = {AppGraph.class}
  )
  abstract CodeInputActivity codeInputActivityInjector();
}
