package com.mivano.p7i.mine.di;

import app.mvp.contract.AliPayContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds one MineModule and asks it for AliPayModel. Both access paths wrap the result in Preconditions.checkNotNullFromProvides the
 * same way.
 */
@DaggerGenerated
public final class ProvideAliPayModelFactory implements Factory<AliPayContract.AliPayModel> {
    private final MineModule module;

    public ProvideAliPayModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public AliPayContract.AliPayModel get() {
        return Preconditions.checkNotNullFromProvides(module.provideAliPayModel());
    }

    public static ProvideAliPayModelFactory create(MineModule module) {
        return new ProvideAliPayModelFactory(module);
    }

    /**
     * This mirrors get() without a factory instance, so edit both together.
     */
    public static AliPayContract.AliPayModel provideAliPayModel(MineModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAliPayModel());
    }
}
