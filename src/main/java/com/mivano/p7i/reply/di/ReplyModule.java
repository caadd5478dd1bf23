package com.mivano.p7i.reply.di;

import contract.CommentContract;
import contract.ReplyChildContract;
import dagger.Module;
import dagger.Provides;
import model.CommentModel;
import model.ReplyChildModel;

/**
 * Neither provider is scoped, so every injection gets a new model instance (and the presenter
 * built on it is new as well).
 */
@Module
public class ReplyModule {

    @Provides
    ReplyChildContract.Model provideFirst() {
        return new ReplyChildModel();
    }

    @Provides
    CommentContract.Model provideSecond() {
        return new CommentModel();
    }
}
