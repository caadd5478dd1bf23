package com.mivano.p7i.mine.di;

import app.mvp.contract.AchievementContract;
import dagger.internal.e_2;
import dagger.internal.Factory;
import dagger.internal.q_2;

/**
 * Holds one MineModule and asks it for AchievementModel, which is AchievementRepository, not
 * AchievementQueryRepository.
 */
@e_2
public final class ProvideAchievementModelFactory implements Factory<AchievementContract.AchievementModel> {
    private final MineModule module;

    public ProvideAchievementModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public AchievementContract.AchievementModel get() {
        return q_2.f(module.provideAchievementModel());
    }

    public static ProvideAchievementModelFactory create(MineModule module) {
        return new ProvideAchievementModelFactory(module);
    }

    /**
     * This is the static twin of get(). Both call q_2.f on the module result.
     */
    public static AchievementContract.AchievementModel provideAchievementModel(MineModule module) {
        return q_2.f(module.provideAchievementModel());
    }
}
