/*
 * Wraps PlateModule.providePlateBModel as a Factory<QuestionListContract.Model>. The constructor
 * or create stores the module, and each get delegates to the static proxy with it.
 */
package com.mivano.p7i.plate.di;

import contract.QuestionListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

/**
 * A factory of {@link PlateModule}
 */
@DaggerGenerated
public final class PlateModuleBFactory implements Factory<QuestionListContract.Model> {

    private final PlateModule module;

    public PlateModuleBFactory(PlateModule module) {
        this.module = module;
    }

    public static PlateModuleBFactory create(PlateModule module) {
        return new PlateModuleBFactory(module);
    }

    public static QuestionListContract.Model proxyProvidePlateBModel(PlateModule instance) {
        // A null result from providePlateBModel is rejected here by Dagger's precondition check,
        // so a missing model fails at injection time.
        return Preconditions.checkNotNullFromProvides(instance
                                        .providePlateBModel());
    }


    @Override
    public QuestionListContract.Model get() {
        return proxyProvidePlateBModel(module);
    }
}
