/*
 * Dagger factory for MessageListPresenter, which takes a money record model: get asks the wrapped
 * provider for a model and passes it to newInstance.
 */
package com.mivano.p7i.mine.mvp.presenter;

import app.mvp.contract.MoneyRecordContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageListPresenterFactory implements Factory<MessageListPresenter> {
    private final Provider<MoneyRecordContract.MoneyRecordModel> provider;

    public MessageListPresenterFactory(Provider<MoneyRecordContract.MoneyRecordModel> provider) {
        this.provider = provider;
    }

    public static MessageListPresenterFactory create(Provider<MoneyRecordContract.MoneyRecordModel> provider) {
        return new MessageListPresenterFactory(provider);
    }

    public static MessageListPresenter newInstance(MoneyRecordContract.MoneyRecordModel userModel) {
        return new MessageListPresenter(userModel);
    }

    @Override
    public MessageListPresenter get() {
        // Each call yields a new presenter; the model is shared only if the provider returns the
        // same instance.
        return newInstance(this.provider.get());
    }
}
