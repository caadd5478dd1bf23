/*
 * Dagger factory that wraps AppGraph.provideCollectGeoModel. Each get() calls the module method
 * again, so no instance is cached and every request yields a new CollectGeoApiModel.
 */
package com.mivano.p7i.di;

import app.contract2.CollectGeoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

/**
 * Factory for the CollectGeoModel binding of {@link AppGraph}.
 */
@DaggerGenerated
public final class CollectGeoModelFactory implements Factory<CollectGeoContract.CollectGeoModel> {
    private final AppGraph appGraph;

    public CollectGeoModelFactory(AppGraph appGraph) {
        this.appGraph = appGraph;
    }

    public static CollectGeoModelFactory create(AppGraph appGraph) {
        return new CollectGeoModelFactory(appGraph);
    }

    /**
     * Usable without a factory instance. checkNotNullFromProvides throws a NullPointerException if
     * the module method returns null.
     */
    public static CollectGeoContract.CollectGeoModel provideCollectGeoModel(AppGraph appGraph) {
        return Preconditions.checkNotNullFromProvides(appGraph.provideCollectGeoModel());
    }

    @Override
    public CollectGeoContract.CollectGeoModel get() {
        return provideCollectGeoModel(appGraph);
    }
}
