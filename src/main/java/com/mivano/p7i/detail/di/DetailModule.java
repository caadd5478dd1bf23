/*
 * Supplies the two model contracts the detail screens depend on. Neither @Provides method carries
 * a scope annotation, so Dagger builds a new instance on every request.
 */
package com.mivano.p7i.detail.di;

import app.contract.ActionContract;
import app.contract.AnswerContract;

import model.ActionModel;
import model.AnswerModel;
import dagger.Module;
import dagger.Provides;

@Module
public class DetailModule {
    @Provides
    AnswerContract.Model2 provideDetailModel() {
        return new AnswerModel();
    }

    @Provides
    ActionContract.Model2 provideDetailRepository() {
        return new ActionModel();
    }
}
