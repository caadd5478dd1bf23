/*
 * Supplies MyQuestionContract.MyQuestionModel by delegating to OrderModule.provideTaskModel, which
 * builds a new MyQuestionModel on each get().
 */
package com.mivano.databinding.order.di;

import app.mvp.contract2.MyQuestionContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TaskModelFactory implements Factory<MyQuestionContract.MyQuestionModel> {
    private final OrderModule module;

    public TaskModelFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public MyQuestionContract.MyQuestionModel get() {
        return provideProxy(module);
    }

    public static TaskModelFactory create(OrderModule module) {
        return new TaskModelFactory(module);
    }

    public static MyQuestionContract.MyQuestionModel provideProxy(OrderModule instance) {
        // checkNotNullFromProvides fails with NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideTaskModel());
    }
}
