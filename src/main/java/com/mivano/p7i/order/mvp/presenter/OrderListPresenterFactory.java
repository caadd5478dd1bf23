/*
 * Dagger factory that creates a new OrderListPresenter for each get call, passing it a model from
 * the provider.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.MyQuestionContract;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
    private final Provider<MyQuestionContract.MyQuestionModel> provider;

    public OrderListPresenterFactory(Provider<MyQuestionContract.MyQuestionModel> provider) {
        this.provider = provider;
    }

    public static OrderListPresenterFactory create(Provider<MyQuestionContract.MyQuestionModel> provider) {
        return new OrderListPresenterFactory(provider);
    }

    /**
     * Builds the presenter from a model the caller already has, without a provider.
     */
    public static OrderListPresenter newInstance(MyQuestionContract.MyQuestionModel model) {
        return new OrderListPresenter(model);
    }

    @Override
    public OrderListPresenter get() {
        return newInstance(provider.get());
    }
}
