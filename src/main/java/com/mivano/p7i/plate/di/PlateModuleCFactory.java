/*
 * Exposes PlateModule.providePlateCModel as a Factory<NewsListContract.Model>. The stored module
 * is passed to the static proxy on each get call, which yields a new news model every time.
 */
package com.mivano.p7i.plate.di;

import contract.NewsListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

/**
 * A factory of {@link PlateModule}
 */
@DaggerGenerated
public final class PlateModuleCFactory implements Factory<NewsListContract.Model> {

    private final PlateModule module;

    public PlateModuleCFactory(PlateModule module) {
        this.module = module;
    }

    public static PlateModuleCFactory create(PlateModule module) {
        return new PlateModuleCFactory(module);
    }

    public static NewsListContract.Model proxyProvidePlateCModel(PlateModule instance) {
        // Dagger's checkNotNullFromProvides throws when the provides method returns null, so a
        // missing news model fails at once.
        return Preconditions.checkNotNullFromProvides(instance
                                        .providePlateCModel());
    }


    @Override
    public NewsListContract.Model get() {
        return proxyProvidePlateCModel(module);
    }
}
