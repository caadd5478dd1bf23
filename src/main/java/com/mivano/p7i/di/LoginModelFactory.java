/*
 * Dagger factory for AppGraph.provideLoginModel. Every get() builds a fresh UserAccountApiModel
 * through the module.
 */
package com.mivano.p7i.di;

import app.contract2.LoginContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

/**
 * Factory for the LoginModel binding of {@link AppGraph}.
 */
@DaggerGenerated
public final class LoginModelFactory implements Factory<LoginContract.LoginModel> {
    private final AppGraph appGraph;

    public LoginModelFactory(AppGraph appGraph) {
        this.appGraph = appGraph;
    }

    public static LoginModelFactory create(AppGraph appGraph) {
        return new LoginModelFactory(appGraph);
    }

    /**
     * checkNotNullFromProvides turns a null from the module into an immediate
     * NullPointerException.
     */
    public static LoginContract.LoginModel provideLoginModel(AppGraph appGraph) {
        return Preconditions.checkNotNullFromProvides(appGraph.provideLoginModel());
    }

    @Override
    public LoginContract.LoginModel get() {
        return provideLoginModel(appGraph);
    }
}
