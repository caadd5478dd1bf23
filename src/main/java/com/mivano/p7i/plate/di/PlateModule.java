package com.mivano.p7i.plate.di;

import contract.PlateAContract;
import contract.PlateBContract;
import contract.PlateCContract;
import dagger.Module;
import dagger.Provides;
import model.PlateAModel;
import model.PlateBModel;
import model.PlateCModel;

/**
 * Every request gets a new model instance, because none of these providers is scoped.
 */
@Module
public class PlateModule {

    @Provides
    PlateAContract.Model providePlateAModel() {
        return new PlateAModel();
    }

    @Provides
    PlateBContract.Model providePlateBModel() {

        return new PlateBModel();
    }

    @Provides
    PlateCContract.Model providePlateCModel() {
        return new PlateCModel();
    }
}
