/*
 * Wraps MineModule's achievement-model provider as a Dagger Factory; create builds the factory
 * around one module instance. get calls the module every time, so each call returns a new
 * AchievementRepository, and a null from the module raises NullPointerException through
 * checkNotNullFromProvides.
 */
package com.mivano.p7i.mine.di;

import app.mvp.contract.AchievementContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ProvideAchievementModelFactory implements Factory<AchievementContract.AchievementModel> {
    /**
     * The module instance is held for the factory's whole life, and every get call goes through
     * it.
     */
    private final MineModule module;

    public ProvideAchievementModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public AchievementContract.AchievementModel get() {
        return Preconditions.checkNotNullFromProvides(module.provideAchievementModel());
    }

    public static ProvideAchievementModelFactory create(MineModule module) {
        return new ProvideAchievementModelFactory(module);
    }

    /**
     * This is the static twin of get(). Both call Preconditions.checkNotNullFromProvides on the module result.
     */
    public static AchievementContract.AchievementModel provideAchievementModel(MineModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAchievementModel());
    }
}
