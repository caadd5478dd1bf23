/*
 * Dagger module that binds IndexContract.Model to a new HomeModel. The method has no scope, so
 * each injection gets its own instance.
 */
package com.mivano.p7i.home.di;

import contract.IndexContract;
import dagger.Module;
import dagger.Provides;
import model.HomeModel;

@Module
public class HomeModule {


    @Provides
    IndexContract.Model provideHomeContract() {
        return new HomeModel();
    }
}
