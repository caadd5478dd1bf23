/*
 * Dagger factory that makes a new OrderDetailPresenter on each get call, with a model supplied by
 * the provider held in its field.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.OrderDetailContract;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
    private final Provider<OrderDetailContract.OrderDetailModel> provider;

    public OrderDetailPresenterFactory(Provider<OrderDetailContract.OrderDetailModel> provider) {
        this.provider = provider;
    }

    public static OrderDetailPresenterFactory create(Provider<OrderDetailContract.OrderDetailModel> provider) {
        return new OrderDetailPresenterFactory(provider);
    }

    /**
     * Static constructor route for callers that already hold a model and need no provider.
     */
    public static OrderDetailPresenter newInstance(OrderDetailContract.OrderDetailModel model) {
        return new OrderDetailPresenter(model);
    }

    @Override
    public OrderDetailPresenter get() {
        return newInstance(provider.get());
    }
}
