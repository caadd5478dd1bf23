/*
 * Dagger Factory for AdoptReasonContract.AdoptReasonModel; get() routes through the static
 * provideProxy to OrderModule.provideOrderDetailModel, producing a new OrderReasonModel per call.
 */
package com.mivano.databinding.order.di;

import app.mvp.contract2.AdoptReasonContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class OrderDetailModelFactory implements Factory<AdoptReasonContract.AdoptReasonModel> {
    private final OrderModule module;

    public OrderDetailModelFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public AdoptReasonContract.AdoptReasonModel get() {
        return provideProxy(module);
    }

    public static OrderDetailModelFactory create(OrderModule module) {
        return new OrderDetailModelFactory(module);
    }

    public static AdoptReasonContract.AdoptReasonModel provideProxy(OrderModule instance) {
        // Fails with NullPointerException if the provider yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideOrderDetailModel());
    }
}
