/*
 * Exposes MineModule's user-info provider to Dagger, either as a Factory built by create and read
 * with get, or through the static method that takes the module. The two paths stay in step because
 * each calls the same module method.
 */
package com.mivano.p7i.mine.di;

import app.mvp.contract.UserInfoContract;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds one MineModule and asks it for UserInfoModel. Each call yields a fresh repository, wrapped
 * by Preconditions.checkNotNullFromProvides.
 */
@DaggerGenerated
public final class ProvideUserInfoModelFactory implements Factory<UserInfoContract.UserInfoModel> {
    /**
     * This final field is the factory's only state, so a factory stays bound to one module for its
     * whole life.
     */
    private final MineModule module;

    public ProvideUserInfoModelFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public UserInfoContract.UserInfoModel get() {
        return Preconditions.checkNotNullFromProvides(module.provideUserInfoModel());
    }

    public static ProvideUserInfoModelFactory create(MineModule module) {
        return new ProvideUserInfoModelFactory(module);
    }

    public static UserInfoContract.UserInfoModel provideUserInfoModel(MineModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideUserInfoModel());
    }
}
