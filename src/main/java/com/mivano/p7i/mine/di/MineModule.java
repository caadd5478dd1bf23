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
import p1.b_2;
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
import x2.h_2;
import x2.i_2;

/**
 * Every method builds a new instance on each call. No model object is shared between callers
 * unless something outside this class keeps it.
 */
@h_2
public class MineModule {
    @i_2
    AnswerContract.AnswerModel provideAnswerModel() {
        return new AnswerRepository();
    }

    @i_2
    @b_2
    AliPayContract.AliPayModel provideAliPayModel() {
        return new AliPayRepository();
    }

    @i_2
    CashContract.CashModel provideCashModel() {
        return new CashRepository();
    }

    @i_2
    DynamicContract.DynamicModel provideDynamicModel() {
        return new DynamicRepository();
    }

    @i_2
    UserInfoContract.UserInfoModel provideUserInfoModel() {
        return new UserInfoRepository();
    }

    @i_2
    AchievementContract.AchievementModel provideAchievementModel() {
        return new AchievementRepository();
    }

    @i_2
    FollowContract.FollowModel provideFollowModel() {
        return new FollowRepository();
    }

    /**
     * MoneyRecordModel is served by CommonUserRepository, so changes to that class also reach this
     * contract.
     */
    @i_2
    MoneyRecordContract.MoneyRecordModel provideMoneyRecordModel() {
        return new CommonUserRepository();
    }

    @i_2
    AchievementPageContract.AchievementPageModel provideAchievementPageModel() {
        // AchievementPageModel comes from AchievementQueryRepository, which is separate from the
        // AchievementRepository behind AchievementModel.
        return new AchievementQueryRepository();
    }

    @i_2
    PayContract.PayModel providePayModel() {
        return new PayRepository();
    }

}
