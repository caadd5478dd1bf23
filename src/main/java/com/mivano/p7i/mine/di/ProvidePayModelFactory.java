package com.mivano.p7i.mine.di;

import app.mvp.contract.PayContract;
import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.q_2;

/**
 * Holds one MineModule and asks it for PayModel. Each call yields a new PayRepository wrapped by
 * q_2.f.
 */
@e_2
public final class ProvidePayModelFactory implements Factory<PayContract.PayModel> {
    private final MineModule module;

    public ProvidePayModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public PayContract.PayModel get() {
        return q_2.f(module.providePayModel());
    }

    public static ProvidePayModelFactory create(MineModule module) {
        return new ProvidePayModelFactory(module);
    }

    /**
     * This is the static twin of get(), so a change to one must be copied to the other.
     */
    public static PayContract.PayModel providePayModel(MineModule module) {
        return q_2.f(module.providePayModel());
    }
}
