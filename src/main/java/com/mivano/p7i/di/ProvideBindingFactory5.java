package com.mivano.p7i.di;

import app.contract2.FeedbackContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;

/**
 * Factory for the FeedbackModel binding of {@link AppGraph}.
 */
@DaggerGenerated
public final class ProvideBindingFactory5 implements Factory<FeedbackContract.FeedbackModel> {
    private final AppGraph appGraph;

    public ProvideBindingFactory5(AppGraph appGraph) {
        this.appGraph = appGraph;
    }

    /**
     * Equivalent to calling the constructor directly.
     */
    public static ProvideBindingFactory5 create(AppGraph appGraph) {
        return new ProvideBindingFactory5(appGraph);
    }

    public static FeedbackContract.FeedbackModel provideFeedbackModel(AppGraph appGraph) {
        return Preconditions.checkNotNullFromProvides(appGraph.provideFeedbackModel());
    }

    /**
     * Delegates to the static method, so every call creates a new FeedbackApiModel; nothing is
     * cached.
     */
    @Override
    public FeedbackContract.FeedbackModel get() {
        return provideFeedbackModel(appGraph);
    }
}
