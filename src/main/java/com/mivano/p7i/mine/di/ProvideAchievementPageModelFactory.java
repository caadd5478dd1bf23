/*
 * Lets generated component code obtain the achievement-page model in two ways: through a Factory
 * instance made by create and read with get, or directly through the static method without a
 * factory object. Neither path caches, so each call produces a new repository.
 */
package com.mivano.p7i.mine.di;

import app.mvp.contract.AchievementPageContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds one MineModule and asks it for AchievementPageModel, which is backed by
 * AchievementQueryRepository. Both paths apply Preconditions.checkNotNullFromProvides.
 */
@DaggerGenerated
public final class ProvideAchievementPageModelFactory implements Factory<AchievementPageContract.AchievementPageModel> {
    private final MineModule module;

    public ProvideAchievementPageModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public AchievementPageContract.AchievementPageModel get() {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null model never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(module.provideAchievementPageModel());
    }

    public static ProvideAchievementPageModelFactory create(MineModule module) {
        return new ProvideAchievementPageModelFactory(module);
    }

    public static AchievementPageContract.AchievementPageModel provideAchievementPageModel(MineModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAchievementPageModel());
    }
}
