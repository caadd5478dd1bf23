package com.mivano.p7i.mine.di;

import app.mvp.contract.AnswerContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds one MineModule and asks it for AnswerModel. Both get() and the static method pass the
 * result through the same Preconditions.checkNotNullFromProvides call.
 */
@DaggerGenerated
public final class ProvideAnswerModelFactory implements Factory<AnswerContract.AnswerModel> {
    private final MineModule module;

    public ProvideAnswerModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public AnswerContract.AnswerModel get() {
        return Preconditions.checkNotNullFromProvides(module.provideAnswerModel());
    }

    public static ProvideAnswerModelFactory create(MineModule module) {
        return new ProvideAnswerModelFactory(module);
    }

    /**
     * This repeats get() without a factory instance, so keep the two bodies identical.
     */
    public static AnswerContract.AnswerModel provideAnswerModel(MineModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAnswerModel());
    }
}
