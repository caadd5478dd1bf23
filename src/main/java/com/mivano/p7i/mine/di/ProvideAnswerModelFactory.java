package com.mivano.p7i.mine.di;

import app.mvp.contract.AnswerContract;
import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.q_2;

/**
 * Holds one MineModule and asks it for AnswerModel. Both get() and the static method pass the
 * result through the same q_2.f call.
 */
@e_2
public final class ProvideAnswerModelFactory implements Factory<AnswerContract.AnswerModel> {
    private final MineModule module;

    public ProvideAnswerModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public AnswerContract.AnswerModel get() {
        return q_2.f(module.provideAnswerModel());
    }

    public static ProvideAnswerModelFactory create(MineModule module) {
        return new ProvideAnswerModelFactory(module);
    }

    /**
     * This repeats get() without a factory instance, so keep the two bodies identical.
     */
    public static AnswerContract.AnswerModel provideAnswerModel(MineModule module) {
        return q_2.f(module.provideAnswerModel());
    }
}
