/*
 * Dagger factory for AppGraph.provideMainModel. Every get() builds a fresh MiscApiModel through
 * the module.
 */
package com.mivano.p7i.di;

import app.contract2.MainContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

/**
 * Factory for the MainModel binding of {@link AppGraph}.
 */
@DaggerGenerated
public final class MainModelFactory implements Factory<MainContract.MainModel> {
    private final AppGraph appGraph;

    public MainModelFactory(AppGraph appGraph) {
        this.appGraph = appGraph;
    }

    public static MainModelFactory create(AppGraph appGraph) {
        return new MainModelFactory(appGraph);
    }

    /**
     * checkNotNullFromProvides turns a null from the module into an immediate
     * NullPointerException.
     */
    public static MainContract.MainModel provideMainModel(AppGraph appGraph) {
        return Preconditions.checkNotNullFromProvides(appGraph.provideMainModel());
    }

    @Override
    public MainContract.MainModel get() {
        return provideMainModel(appGraph);
    }
}
