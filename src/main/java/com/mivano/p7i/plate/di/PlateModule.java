/*
 * Supplies the area-info, question-list and news-list contract models. The provides methods carry
 * no scope, so each request builds a fresh PlateAModel, PlateBModel or PlateCModel.
 */
package com.mivano.p7i.plate.di;

import contract.AreaInfoContract;
import contract.QuestionListContract;
import contract.NewsListContract;
import dagger.Module;
import dagger.Provides;
import model.PlateAModel;
import model.PlateBModel;
import model.PlateCModel;

@Module
public class PlateModule {

    @Provides
    AreaInfoContract.Model providePlateAModel() {
        return new PlateAModel();
    }

    @Provides
    QuestionListContract.Model providePlateBModel() {

        return new PlateBModel();
    }

    @Provides
    NewsListContract.Model providePlateCModel() {
        return new PlateCModel();
    }
}
