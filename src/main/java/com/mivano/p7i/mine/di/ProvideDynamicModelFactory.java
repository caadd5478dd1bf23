/*
 * Exposes MineModule's dynamic-model provider to Dagger as a Factory: create wraps a module and
 * get asks it, while the static method does the same without a factory instance. No result is
 * cached, so each call gives a new DynamicRepository.
 */
package com.mivano.p7i.mine.di;

import app.mvp.contract.DynamicContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds one MineModule and asks it for DynamicModel. The instance path and the static path both go
 * through Preconditions.checkNotNullFromProvides.
 */
@DaggerGenerated
public final class ProvideDynamicModelFactory implements Factory<DynamicContract.DynamicModel> {
    /**
     * Set once in the constructor and never replaced, so every get call uses the same module.
     */
    private final MineModule module;

    public ProvideDynamicModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public DynamicContract.DynamicModel get() {
        return Preconditions.checkNotNullFromProvides(module.provideDynamicModel());
    }

    public static ProvideDynamicModelFactory create(MineModule module) {
        return new ProvideDynamicModelFactory(module);
    }

    public static DynamicContract.DynamicModel provideDynamicModel(MineModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDynamicModel());
    }
}
