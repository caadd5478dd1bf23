package com.mivano.p7i.detail.di;

import app.contract.ActionContract;
import app.contract.AnswerContract;

import model.ActionModel;
import model.AnswerModel;

import x2.h_2;
import x2.i_2;

/**
 * Supplies the two model interfaces that both detail activities' injectors build from; it is
 * listed by the binding module and by both subcomponents.
 */
@h_2
public class DetailModule {
    @i_2
    AnswerContract.Model2 provideDetailModel() {
        return new AnswerModel();
    }

    @i_2
    ActionContract.Model2 provideDetailRepository() {
        return new ActionModel();
    }
}
