/*
 * Exposes MineModule's cash-model provider to Dagger. The component can hold a factory made by
 * create and call get, or call the static method with the module. Every call yields a new
 * CashRepository, since nothing here caches.
 */
package com.mivano.p7i.mine.di;

import app.mvp.contract.CashContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds one MineModule and asks it for CashModel. Both get() and the static method apply Preconditions.checkNotNullFromProvides.
 */
@DaggerGenerated
public final class ProvideCashModelFactory implements Factory<CashContract.CashModel> {
    private final MineModule module;

    public ProvideCashModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public CashContract.CashModel get() {
        // A null from the module throws NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideCashModel());
    }

    public static ProvideCashModelFactory create(MineModule module) {
        return new ProvideCashModelFactory(module);
    }

    public static CashContract.CashModel provideCashModel(MineModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCashModel());
    }
}
