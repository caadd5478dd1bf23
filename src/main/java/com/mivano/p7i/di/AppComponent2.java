/*
 * Root Dagger graph for the application. It is built once with the P7IApplication instance and is
 * annotated @Singleton. Each listed binding module adds Class-keyed injector factories, and
 * AndroidSupportInjectionModule collects them so that activities and fragments are injected by
 * their own class.
 */
package com.mivano.p7i.di;

import com.mivano.p7i.application.P7IApplication;
import com.mivano.p7i.circle.di.CircleActivitiesModule;
import com.mivano.p7i.detail.di.DetailActivityBindingModule;
import com.mivano.p7i.home.di.IndexFragmentModule;
import com.mivano.p7i.message.di.MessageActivityModule;
import com.mivano.p7i.mine.di.MineBindingModule;
import com.mivano.p7i.plate.di.PlateActivitiesModule;
import com.mivano.app.publish.di.PublishActivityModule;
import com.mivano.p7i.reply.di.ReplyBindingModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;
import dagger.Component;
import dagger.BindsInstance;

@Singleton
@Component(
    modules = {AndroidSupportInjectionModule.class, ReplyBindingModule.class, MessageActivityModule.class, PlateActivitiesModule.class, CircleActivitiesModule.class, MineBindingModule.class, PublishActivityModule.class, IndexFragmentModule.class, DetailActivityBindingModule.class, com.mivano.databinding.order.di.ActivityBindingModule.class, ActivityBindingModule.class}
)
public interface AppComponent2 {
  // Fills the @Inject members of the given application object; call it on the built component.
  void inject2(P7IApplication application);

  @Component.Builder
  public interface AppComponentBuilder {
    /**
     * build() throws IllegalStateException unless this method was called first.
     */
    @BindsInstance
    AppComponent2.AppComponentBuilder application(P7IApplication application);

    AppComponent2 build();
  }
}
