package com.mivano.p7i.mine.di;

import app.mvp.contract.DynamicContract;
import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.q_2;

/**
 * Holds one MineModule and asks it for DynamicModel. The instance path and the static path both go
 * through q_2.f.
 */
@e_2
public final class ProvideDynamicModelFactory implements Factory<DynamicContract.DynamicModel> {
    private final MineModule module;

    public ProvideDynamicModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public DynamicContract.DynamicModel get() {
        return q_2.f(module.provideDynamicModel());
    }

    public static ProvideDynamicModelFactory create(MineModule module) {
        return new ProvideDynamicModelFactory(module);
    }

    /**
     * This needs no factory instance, but it must stay the same as get().
     */
    public static DynamicContract.DynamicModel provideDynamicModel(MineModule module) {
        return q_2.f(module.provideDynamicModel());
    }
}
