/*
 * A Dagger factory that builds a QueryPresenter. get() asks the stored provider for a QueryModel
 * on every call and constructs a new presenter from it. create wraps a provider, and newInstance
 * builds from a model directly.
 */
package com.mivano.p7i.mvp.presenter;

import app.contract2.QueryContract;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class QueryPresenterFactory implements Factory<QueryPresenter> {
    private final Provider<QueryContract.QueryModel> viewProvider;

    public QueryPresenterFactory(Provider<QueryContract.QueryModel> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static QueryPresenterFactory create(Provider<QueryContract.QueryModel> viewProvider) {
        return new QueryPresenterFactory(viewProvider);
    }

    public static QueryPresenter newInstance(QueryContract.QueryModel view) {
        return new QueryPresenter(view);
    }

    @Override
    public QueryPresenter get() {
        return newInstance(viewProvider.get());
    }
}
