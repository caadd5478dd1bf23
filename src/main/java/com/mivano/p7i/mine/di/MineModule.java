/*
 * Maps each model contract used by this package's screens to a repository. Every provider method
 * builds a new object, and the generated factories call it and reject a null result. Each
 * subcomponent shown includes this module. Only the AliPay provider is scoped, so within one
 * fragment subcomponent it is built once and reused; every other binding yields a fresh repository
 * at each injection point.
 */
package com.mivano.p7i.mine.di;

import app.mvp.contract.AchievementContract;
import app.mvp.contract.AchievementPageContract;
import app.mvp.contract.AliPayContract;
import app.mvp.contract.AnswerContract;
import app.mvp.contract.CashContract;
import app.mvp.contract.DynamicContract;
import app.mvp.contract.FollowContract;
import app.mvp.contract.MoneyRecordContract;
import app.mvp.contract.PayContract;
import app.mvp.contract.UserInfoContract;
import scope.FragmentScope;
import app.repository.AchievementQueryRepository;
import app.repository.AchievementRepository;
import app.repository.AliPayRepository;
import app.repository.AnswerRepository;
import app.repository.CashRepository;
import app.repository.CommonUserRepository;
import app.repository.DynamicRepository;
import app.repository.FollowRepository;
import app.repository.PayRepository;
import app.repository.UserInfoRepository;
import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {
    @Provides
    AnswerContract.AnswerModel provideAnswerModel() {
        return new AnswerRepository();
    }

    @Provides
    @FragmentScope
    AliPayContract.AliPayModel provideAliPayModel() {
        return new AliPayRepository();
    }

    @Provides
    CashContract.CashModel provideCashModel() {
        return new CashRepository();
    }

    @Provides
    DynamicContract.DynamicModel provideDynamicModel() {
        return new DynamicRepository();
    }

    @Provides
    UserInfoContract.UserInfoModel provideUserInfoModel() {
        return new UserInfoRepository();
    }

    @Provides
    AchievementContract.AchievementModel provideAchievementModel() {
        return new AchievementRepository();
    }

    @Provides
    FollowContract.FollowModel provideFollowModel() {
        return new FollowRepository();
    }

    @Provides
    MoneyRecordContract.MoneyRecordModel provideMoneyRecordModel() {
        // The money-record contract is backed by CommonUserRepository rather than by a repository
        // named after it, so changing this line changes what every money-record injection
        // receives.
        return new CommonUserRepository();
    }

    @Provides
    AchievementPageContract.AchievementPageModel provideAchievementPageModel() {
        return new AchievementQueryRepository();
    }

    @Provides
    PayContract.PayModel providePayModel() {
        return new PayRepository();
    }

}
