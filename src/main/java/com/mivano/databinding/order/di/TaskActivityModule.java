/*
 * Registers TaskActivity with dagger.android: an OrderModule-backed subcomponent plus a map
 * binding keyed by the activity class.
 */
package com.mivano.databinding.order.di;

import com.mivano.databinding.order.mvp.view.TaskActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TaskActivityModule.TaskActivitySubcomponent.class)
public abstract class TaskActivityModule {
    private TaskActivityModule() {
    }
    @Subcomponent(modules = {OrderModule.class})
    public interface TaskActivitySubcomponent extends AndroidInjector<TaskActivity> {
        @Subcomponent.Factory
        public interface Builder extends AndroidInjector.Factory<TaskActivity> {
        }
    }

    /**
     * Dagger fills the body: TaskActivity.class maps to the subcomponent factory.
     */
    @ClassKey(TaskActivity.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<?> bindTaskActivityInjector(TaskActivitySubcomponent.Builder builder);
}
