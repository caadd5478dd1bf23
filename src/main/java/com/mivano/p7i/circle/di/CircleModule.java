package com.mivano.p7i.circle.di;

import contract.DynamicFeedContract;
import contract.QuestionContract;
import contract.RecommendContract;
import dagger.Module;
import dagger.Provides;
import model.DynamicFeedModel;
import model.NearbyQuestionModel;
import model.RecommendModel;
import scope.FragmentScope;

/**
 * Data sources of the circle tab's three feeds. Only the recommend api is scoped: one instance per
 * RecommendFragment injection; the other two are made anew on every request.
 */
@Module
public class CircleModule {

    @FragmentScope
    @Provides
    RecommendContract.RecommendApi provideRecommendApi() {
        return new RecommendModel();
    }

    @Provides
    QuestionContract.QuestionApi provideQuestionApi() {
        return new NearbyQuestionModel();
    }

    @Provides
    DynamicFeedContract.DynamicFeedApi provideDynamicFeedApi() {
        return new DynamicFeedModel();
    }
}
