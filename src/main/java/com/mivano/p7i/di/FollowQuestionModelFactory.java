/*
 * Dagger factory for AppGraph.provideFollowQuestionModel, which yields an AgreeApiModel. Each
 * get() calls the module again, so nothing is cached between requests.
 */
package com.mivano.p7i.di;

import app.contract2.FollowQuestionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

/**
 * Factory for the FollowQuestionModel binding of {@link AppGraph}.
 */
@DaggerGenerated
public final class FollowQuestionModelFactory implements Factory<FollowQuestionContract.FollowQuestionModel> {
    private final AppGraph appGraph;

    public FollowQuestionModelFactory(AppGraph appGraph) {
        this.appGraph = appGraph;
    }

    public static FollowQuestionModelFactory create(AppGraph appGraph) {
        return new FollowQuestionModelFactory(appGraph);
    }

    /**
     * Callable without a factory instance. checkNotNullFromProvides throws a NullPointerException
     * if the module returns null.
     */
    public static FollowQuestionContract.FollowQuestionModel provideFollowQuestionModel(AppGraph appGraph) {
        return Preconditions.checkNotNullFromProvides(appGraph.provideFollowQuestionModel());
    }

    @Override
    public FollowQuestionContract.FollowQuestionModel get() {
        return provideFollowQuestionModel(appGraph);
    }
}
