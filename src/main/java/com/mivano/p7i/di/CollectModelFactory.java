/*
 * Dagger factory for AppGraph.provideCollectModel. get() delegates to the static method on every
 * call, so each request builds a new CollectApiModel.
 */
package com.mivano.p7i.di;

import app.contract2.CollectContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

/**
 * Factory for the CollectModel binding of {@link AppGraph}.
 */
@DaggerGenerated
public final class CollectModelFactory implements Factory<CollectContract.CollectModel> {
    private final AppGraph appGraph;

    public CollectModelFactory(AppGraph appGraph) {
        this.appGraph = appGraph;
    }

    public static CollectModelFactory create(AppGraph appGraph) {
        return new CollectModelFactory(appGraph);
    }

    /**
     * checkNotNullFromProvides makes a null from the module fail at once with a
     * NullPointerException.
     */
    public static CollectContract.CollectModel provideCollectModel(AppGraph appGraph) {
        return Preconditions.checkNotNullFromProvides(appGraph.provideCollectModel());
    }

    @Override
    public CollectContract.CollectModel get() {
        return provideCollectModel(appGraph);
    }
}
