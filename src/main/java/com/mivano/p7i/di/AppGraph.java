/*
 * Dagger module that maps each MVP contract's model interface to the API model class implementing
 * it. The Search, SearchUser2Follow, SearchUser2Invite, Setting and TestFragment subcomponents
 * install it. Every method is unscoped and returns a new object, so each injection point gets its
 * own model instance.
 */
package com.mivano.p7i.di;

import app.data.api.AgreeApiModel;
import app.data.api.AreaInfoApiModel;
import app.data.api.CollectApiModel;
import app.data.api.CollectGeoApiModel;
import app.data.api.FeedbackApiModel;
import app.data.api.FollowApiModel;
import app.data.api.FollowListApiModel;
import app.data.api.FollowingApiModel;
import app.data.api.InviteApiModel;
import app.data.api.MiscApiModel;
import app.data.api.QueryApiModel;
import app.data.api.UserAccountApiModel;
import app.data.api.UserInfoApiModel;
import app.data.api.UserSettingApiModel;
import app.contract2.CollectContract;
import app.contract2.CollectGeoContract;
import app.contract2.FeedbackContract;
import app.contract2.FollowContract;
import app.contract2.FollowListContract;
import app.contract2.FollowPageContract;
import app.contract2.FollowQuestionContract;
import app.contract2.InviteContract;
import app.contract2.LoginContract;
import app.contract2.MainContract;
import app.contract2.QueryContract;
import app.contract2.SimpleContract;
import app.contract2.UserInfoContract;
import app.contract2.UserSettingContract;
import dagger.Module;
import dagger.Provides;

/**
 * Provides the model implementations used by the MVP contracts.
 */
@Module
public class AppGraph {

    /**
     * MainModel is served by MiscApiModel; implementation names do not mirror contract names, so
     * check this list before swapping a class.
     */
    @Provides
    MainContract.MainModel provideMainModel(){
        return new MiscApiModel();
    }

    @Provides
    LoginContract.LoginModel provideLoginModel(){
        return new UserAccountApiModel();
    }

    @Provides
    CollectContract.CollectModel provideCollectModel(){
        return new CollectApiModel();
    }

    @Provides
    CollectGeoContract.CollectGeoModel provideCollectGeoModel(){
        return new CollectGeoApiModel();
    }

    @Provides
    FeedbackContract.FeedbackModel provideFeedbackModel(){
        return new FeedbackApiModel();
    }

    /**
     * FollowQuestionModel is backed by AgreeApiModel.
     */
    @Provides
    FollowQuestionContract.FollowQuestionModel provideFollowQuestionModel(){
        return new AgreeApiModel();
    }

    @Provides
    FollowContract.FollowModel provideFollowModel(){
        return new FollowApiModel();
    }

    /**
     * FollowListModel gets FollowingApiModel, while FollowPageModel below gets FollowListApiModel,
     * so the two are easy to swap by mistake.
     */
    @Provides
    FollowListContract.FollowListModel provideFollowListModel(){
        return new FollowingApiModel();
    }

    @Provides
    QueryContract.QueryModel provideQueryModel(){
        return new QueryApiModel();
    }

    @Provides
    InviteContract.InviteModel provideInviteModel(){
        return new InviteApiModel();
    }

    @Provides
    FollowPageContract.FollowPageModel provideFollowPageModel(){
        return new FollowListApiModel();
    }

    @Provides
    UserSettingContract.UserSettingModel provideUserSettingModel(){
        return new UserSettingApiModel();
    }

    /**
     * SimpleModel is backed by AreaInfoApiModel.
     */
    @Provides
    SimpleContract.SimpleModel provideSimpleModel(){
        return new AreaInfoApiModel();
    }

    @Provides
    UserInfoContract.UserInfoModel provideUserInfoModel(){
        return new UserInfoApiModel();
    }

}
