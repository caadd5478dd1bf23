/*
 * Dagger Factory for OrderDoubtContract.OrderDoubtModel; get() reaches
 * OrderModule.provideQuestionModel via the static provideProxy, so each call yields a new
 * OrderDoubtModel.
 */
package com.mivano.databinding.order.di;

import app.mvp.contract2.OrderDoubtContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class QuestionModelFactory implements Factory<OrderDoubtContract.OrderDoubtModel> {
    private final OrderModule module;

    public QuestionModelFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public OrderDoubtContract.OrderDoubtModel get() {
        return provideProxy(module);
    }

    public static QuestionModelFactory create(OrderModule module) {
        return new QuestionModelFactory(module);
    }

    public static OrderDoubtContract.OrderDoubtModel provideProxy(OrderModule instance) {
        // A null from provideQuestionModel raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideQuestionModel());
    }
}
