package com.mivano.p7i.mine.di;

import app.mvp.contract.AliPayContract;
import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.q_2;

/**
 * Holds one MineModule and asks it for AliPayModel. Both access paths wrap the result in q_2.f the
 * same way.
 */
@e_2
public final class ProvideAliPayModelFactory implements Factory<AliPayContract.AliPayModel> {
    private final MineModule module;

    public ProvideAliPayModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public AliPayContract.AliPayModel get() {
        return q_2.f(module.provideAliPayModel());
    }

    public static ProvideAliPayModelFactory create(MineModule module) {
        return new ProvideAliPayModelFactory(module);
    }

    /**
     * This mirrors get() without a factory instance, so edit both together.
     */
    public static AliPayContract.AliPayModel provideAliPayModel(MineModule module) {
        return q_2.f(module.provideAliPayModel());
    }
}
