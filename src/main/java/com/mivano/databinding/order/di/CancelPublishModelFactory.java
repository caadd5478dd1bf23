/*
 * Supplies ReasonContract.ReasonModel by delegating to OrderModule.provideCancelPublishModel on
 * every get(), which builds a new ReasonQuestionModel each time.
 */
package com.mivano.databinding.order.di;

import app.mvp.contract2.ReasonContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CancelPublishModelFactory implements Factory<ReasonContract.ReasonModel> {
    private final OrderModule module;

    public CancelPublishModelFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public ReasonContract.ReasonModel get() {
        return provideProxy(module);
    }

    public static CancelPublishModelFactory create(OrderModule module) {
        return new CancelPublishModelFactory(module);
    }

    // Static, so it can be called with a module instance and no factory object.
    public static ReasonContract.ReasonModel provideProxy(OrderModule instance) {
        // A null from the module method stops here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideCancelPublishModel());
    }
}
