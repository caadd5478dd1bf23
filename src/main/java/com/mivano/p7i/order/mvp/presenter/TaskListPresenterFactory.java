/*
 * Dagger factory for TaskListPresenter. It holds the model provider, and each get() call resolves
 * a model from it and constructs a new presenter. The static create and newInstance methods build
 * the factory or the presenter directly.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.TaskListContract;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class TaskListPresenterFactory implements Factory<TaskListPresenter> {
  private final Provider<TaskListContract.TaskListModel> provider;

  public TaskListPresenterFactory(Provider<TaskListContract.TaskListModel> provider) {
    this.provider = provider;
  }

  @Override
  public TaskListPresenter get() {
    return newInstance(provider.get());
  }

  public static TaskListPresenterFactory create(
      Provider<TaskListContract.TaskListModel> provider) {
    return new TaskListPresenterFactory(provider);
  }

  public static TaskListPresenter newInstance(TaskListContract.TaskListModel model) {
    return new TaskListPresenter(model);
  }
}
