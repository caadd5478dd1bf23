package com.mivano.p7i.reply.di;

import contract.ReplyChildContract;
import contract.ReplyContract;
import dagger.Module;
import dagger.Provides;
import presenter.ReplyChildPresenter;
import com.mivano.databinding.reply.mvp.presenter.ReplyPresenter;

/**
 * Neither provider is scoped, so every injection gets a new presenter instance.
 */
@Module
public class ReplyModule {

    @Provides
    ReplyContract.Presenter provideFirst() {
        return new ReplyPresenter();
    }

    @Provides
    ReplyChildContract.Presenter provideSecond() {
        return new ReplyChildPresenter();
    }
}
