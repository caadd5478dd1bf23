/*
 * Dagger Factory for ReasonSubmitContract.ReasonSubmitModel; get() calls provideProxy, which asks
 * OrderModule.provideCancelTaskModel for a fresh ReasonListModel.
 */
package com.mivano.databinding.order.di;

import app.mvp.contract2.ReasonSubmitContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CancelTaskModelFactory implements Factory<ReasonSubmitContract.ReasonSubmitModel> {
    private final OrderModule module;

    public CancelTaskModelFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public ReasonSubmitContract.ReasonSubmitModel get() {
        return provideProxy(module);
    }

    public static CancelTaskModelFactory create(OrderModule module) {
        return new CancelTaskModelFactory(module);
    }

    public static ReasonSubmitContract.ReasonSubmitModel provideProxy(OrderModule instance) {
        // checkNotNullFromProvides rejects a null result from the @Provides method with
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideCancelTaskModel());
    }
}
