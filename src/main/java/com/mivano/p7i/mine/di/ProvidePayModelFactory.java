/*
 * Exposes MineModule's pay-model provider to Dagger, either as a Factory instance made by create
 * and read with get, or through the static method when the component calls the module directly.
 */
package com.mivano.p7i.mine.di;

import app.mvp.contract.PayContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds one MineModule and asks it for PayModel. Each call yields a new PayRepository wrapped by
 * Preconditions.checkNotNullFromProvides.
 */
@DaggerGenerated
public final class ProvidePayModelFactory implements Factory<PayContract.PayModel> {
    private final MineModule module;

    public ProvidePayModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public PayContract.PayModel get() {
        return Preconditions.checkNotNullFromProvides(module.providePayModel());
    }

    public static ProvidePayModelFactory create(MineModule module) {
        return new ProvidePayModelFactory(module);
    }

    /**
     * Takes the same steps as get, for callers that hold only the module, and adds no caching.
     */
    public static PayContract.PayModel providePayModel(MineModule module) {
        return Preconditions.checkNotNullFromProvides(module.providePayModel());
    }
}
