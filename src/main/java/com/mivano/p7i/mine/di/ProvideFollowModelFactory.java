/*
 * Exposes MineModule's follow-model provider to Dagger in two forms: a Factory instance built by
 * create and read through get, and a static method the component can call with the module
 * directly.
 */
package com.mivano.p7i.mine.di;

import app.mvp.contract.FollowContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds one MineModule and asks it for FollowModel. Each call yields a new FollowRepository
 * wrapped by Preconditions.checkNotNullFromProvides.
 */
@DaggerGenerated
public final class ProvideFollowModelFactory implements Factory<FollowContract.FollowModel> {
    private final MineModule module;

    public ProvideFollowModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public FollowContract.FollowModel get() {
        // checkNotNullFromProvides passes a non-null result through unchanged and throws
        // NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(module.provideFollowModel());
    }

    public static ProvideFollowModelFactory create(MineModule module) {
        return new ProvideFollowModelFactory(module);
    }

    public static FollowContract.FollowModel provideFollowModel(MineModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFollowModel());
    }
}
