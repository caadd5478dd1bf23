/*
 * Dagger factory for AppGraph.provideFeedbackModel. Each get() calls the module again, so every
 * request builds a new FeedbackApiModel.
 */
package com.mivano.p7i.di;

import app.contract2.FeedbackContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

/**
 * Factory for the FeedbackModel binding of {@link AppGraph}.
 */
@DaggerGenerated
public final class FeedbackModelFactory implements Factory<FeedbackContract.FeedbackModel> {
    private final AppGraph appGraph;

    public FeedbackModelFactory(AppGraph appGraph) {
        this.appGraph = appGraph;
    }

    public static FeedbackModelFactory create(AppGraph appGraph) {
        return new FeedbackModelFactory(appGraph);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, rather
     * than injecting null.
     */
    public static FeedbackContract.FeedbackModel provideFeedbackModel(AppGraph appGraph) {
        return Preconditions.checkNotNullFromProvides(appGraph.provideFeedbackModel());
    }

    @Override
    public FeedbackContract.FeedbackModel get() {
        return provideFeedbackModel(appGraph);
    }
}
