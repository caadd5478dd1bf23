/*
 * Dagger Factory for TaskListContract.TaskListModel; get() calls provideProxy, which asks
 * OrderModule.provideTaskListModel for a new TaskModel each time.
 */
package com.mivano.databinding.order.di;

import app.mvp.contract2.TaskListContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TaskListModelFactory implements Factory<TaskListContract.TaskListModel> {
    private final OrderModule module;

    public TaskListModelFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public TaskListContract.TaskListModel get() {
        return provideProxy(module);
    }

    public static TaskListModelFactory create(OrderModule module) {
        return new TaskListModelFactory(module);
    }

    public static TaskListContract.TaskListModel provideProxy(OrderModule instance) {
        // NullPointerException if provideTaskListModel returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideTaskListModel());
    }
}
