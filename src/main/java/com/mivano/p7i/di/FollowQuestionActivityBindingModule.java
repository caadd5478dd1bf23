/*
 * Registers how FollowQuestionActivity is injected. The @Binds method enters the subcomponent's
 * factory into the injector map under FollowQuestionActivity.class, and the unscoped subcomponent
 * uses AppGraph to inject the activity.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.mvp.ui.view.star.FollowQuestionActivity;
import dagger.android.AndroidInjector;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.Subcomponent;

@Module(
    subcomponents = {FollowQuestionActivityBindingModule.FollowQuestionActivitySubcomponent.class}
)
public abstract class FollowQuestionActivityBindingModule {
  private FollowQuestionActivityBindingModule() {
  }

  // Binds the factory rather than a subcomponent, so each activity injection builds its own
  // subcomponent.
  @ClassKey(FollowQuestionActivity.class)
  @IntoMap
  @Binds
  abstract AndroidInjector.Factory<?> bindFollowQuestionActivityInjectorFactory(FollowQuestionActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {AppGraph.class}
  )
  public interface FollowQuestionActivitySubcomponent extends AndroidInjector<FollowQuestionActivity> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<FollowQuestionActivity> {
    }
  }
}
