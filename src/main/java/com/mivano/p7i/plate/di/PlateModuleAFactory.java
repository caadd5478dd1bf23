/*
 * Adapts PlateModule.providePlateAModel to Dagger's Factory<AreaInfoContract.Model>. It keeps the
 * module given at construction, and each get call runs the provides method through the static
 * proxy.
 */
package com.mivano.p7i.plate.di;

import contract.AreaInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

/**
 * A factory of {@link PlateModule}
 */
@DaggerGenerated
public final class PlateModuleAFactory implements Factory<AreaInfoContract.Model> {

    private final PlateModule module;

    public PlateModuleAFactory(PlateModule module) {
        this.module = module;
    }

    public static PlateModuleAFactory create(PlateModule module) {
        return new PlateModuleAFactory(module);
    }

    public static AreaInfoContract.Model proxyProvidePlateAModel(PlateModule instance) {
        // checkNotNullFromProvides throws if the provides method returns null, so a missing area
        // model fails when it is requested.
        return Preconditions.checkNotNullFromProvides(instance
                                        .providePlateAModel());
    }


    @Override
    public AreaInfoContract.Model get() {
        return proxyProvidePlateAModel(module);
    }
}
