package com.mivano.p7i.mine.di;

import app.mvp.contract.CashContract;
import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.q_2;

/**
 * Holds one MineModule and asks it for CashModel. Both get() and the static method apply q_2.f.
 */
@e_2
public final class ProvideCashModelFactory implements Factory<CashContract.CashModel> {
    private final MineModule module;

    public ProvideCashModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public CashContract.CashModel get() {
        return q_2.f(module.provideCashModel());
    }

    public static ProvideCashModelFactory create(MineModule module) {
        return new ProvideCashModelFactory(module);
    }

    /**
     * This duplicates get(), so a change to either must be copied to the other.
     */
    public static CashContract.CashModel provideCashModel(MineModule module) {
        return q_2.f(module.provideCashModel());
    }
}
