/*
 * Exposes MineModule's money-record provider to Dagger, either as a Factory built by create and
 * read with get, or through the static method that takes the module. Nothing here is cached, so
 * each call returns a new object.
 */
package com.mivano.p7i.mine.di;

import app.mvp.contract.MoneyRecordContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds one MineModule and asks it for MoneyRecordModel. The object returned is a
 * CommonUserRepository, wrapped by Preconditions.checkNotNullFromProvides.
 */
@DaggerGenerated
public final class ProvideMoneyRecordModelFactory implements Factory<MoneyRecordContract.MoneyRecordModel> {
    private final MineModule module;

    public ProvideMoneyRecordModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public MoneyRecordContract.MoneyRecordModel get() {
        // The declared type is the money-record contract, so callers see only that interface and
        // not the repository class behind it.
        return Preconditions.checkNotNullFromProvides(module.provideMoneyRecordModel());
    }

    public static ProvideMoneyRecordModelFactory create(MineModule module) {
        return new ProvideMoneyRecordModelFactory(module);
    }

    public static MoneyRecordContract.MoneyRecordModel provideMoneyRecordModel(MineModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMoneyRecordModel());
    }
}
