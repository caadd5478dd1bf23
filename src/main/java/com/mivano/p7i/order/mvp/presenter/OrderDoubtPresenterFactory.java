/*
 * Dagger factory that builds a new OrderDoubtPresenter each time get is called, using a model
 * taken from its provider.
 */
package com.mivano.p7i.order.mvp.presenter;

import app.mvp.contract2.OrderDoubtContract;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OrderDoubtPresenterFactory implements Factory<OrderDoubtPresenter> {
    private final Provider<OrderDoubtContract.OrderDoubtModel> provider;

    public OrderDoubtPresenterFactory(Provider<OrderDoubtContract.OrderDoubtModel> provider) {
        this.provider = provider;
    }

    public static OrderDoubtPresenterFactory create(Provider<OrderDoubtContract.OrderDoubtModel> provider) {
        return new OrderDoubtPresenterFactory(provider);
    }

    /**
     * Builds the presenter straight from a model that the caller already holds.
     */
    public static OrderDoubtPresenter newInstance(OrderDoubtContract.OrderDoubtModel model) {
        return new OrderDoubtPresenter(model);
    }

    @Override
    public OrderDoubtPresenter get() {
        return newInstance(provider.get());
    }
}
