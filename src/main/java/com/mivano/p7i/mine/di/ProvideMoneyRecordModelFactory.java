package com.mivano.p7i.mine.di;

import app.mvp.contract.MoneyRecordContract;
import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.q_2;

/**
 * Holds one MineModule and asks it for MoneyRecordModel. The object returned is a
 * CommonUserRepository, wrapped by q_2.f.
 */
@e_2
public final class ProvideMoneyRecordModelFactory implements Factory<MoneyRecordContract.MoneyRecordModel> {
    private final MineModule module;

    public ProvideMoneyRecordModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public MoneyRecordContract.MoneyRecordModel get() {
        return q_2.f(module.provideMoneyRecordModel());
    }

    public static ProvideMoneyRecordModelFactory create(MineModule module) {
        return new ProvideMoneyRecordModelFactory(module);
    }

    /**
     * This is the static twin of get(), so edit both together.
     */
    public static MoneyRecordContract.MoneyRecordModel provideMoneyRecordModel(MineModule module) {
        return q_2.f(module.provideMoneyRecordModel());
    }
}
