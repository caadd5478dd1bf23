/*
 * Dagger factory for AchievementPresenter: create wraps a provider of the page model, and get
 * pulls a model from it and passes it to newInstance, which calls the injected constructor
 * directly.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.AchievementPageContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AchievementPresenterFactory implements Factory<AchievementPresenter> {
    private final Provider<AchievementPageContract.AchievementPageModel> provider;

    public AchievementPresenterFactory(Provider<AchievementPageContract.AchievementPageModel> provider) {
        this.provider = provider;
    }

    public static AchievementPresenterFactory create(Provider<AchievementPageContract.AchievementPageModel> provider) {
        return new AchievementPresenterFactory(provider);
    }

    public static AchievementPresenter newInstance(AchievementPageContract.AchievementPageModel achievementPageModel) {
        return new AchievementPresenter(achievementPageModel);
    }

    @Override
    public AchievementPresenter get() {
        // The provider is asked again on every call, so presenters share a model only if the
        // provider returns the same one.
        return newInstance(this.provider.get());
    }
}
