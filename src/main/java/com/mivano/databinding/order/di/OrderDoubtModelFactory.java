/*
 * Supplies OrderDetailContract.OrderDetailModel by calling OrderModule.provideOrderDoubtModel from
 * get(), so each request builds a new OrderDetailModel.
 */
package com.mivano.databinding.order.di;

import app.mvp.contract2.OrderDetailContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OrderDoubtModelFactory implements Factory<OrderDetailContract.OrderDetailModel> {
    private final OrderModule module;

    public OrderDoubtModelFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public OrderDetailContract.OrderDetailModel get() {
        return provideProxy(module);
    }

    public static OrderDoubtModelFactory create(OrderModule module) {
        return new OrderDoubtModelFactory(module);
    }

    public static OrderDetailContract.OrderDetailModel provideProxy(OrderModule instance) {
        // checkNotNullFromProvides turns a null provider result into NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideOrderDoubtModel());
    }
}
