/*
 * Dagger Factory for AdoptContract.AdoptModel; get() goes through the static provideProxy to
 * OrderModule.provideAdoptModel, so each call yields a new AdoptOrderModel.
 */
package com.mivano.databinding.order.di;

import app.mvp.contract2.AdoptContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AdoptModelFactory implements Factory<AdoptContract.AdoptModel> {
    private final OrderModule module;

    public AdoptModelFactory(OrderModule module) {
        this.module = module;
    }

    @Override
    public AdoptContract.AdoptModel get() {
        return provideProxy(module);
    }

    public static AdoptModelFactory create(OrderModule module) {
        return new AdoptModelFactory(module);
    }

    public static AdoptContract.AdoptModel provideProxy(OrderModule instance) {
        // Throws NullPointerException if the @Provides method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideAdoptModel());
    }
}
