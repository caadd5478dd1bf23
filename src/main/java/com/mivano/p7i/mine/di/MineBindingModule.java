package com.mivano.p7i.mine.di;

import com.mivano.p7i.mine.mvp.ui.view.AchievementFragment;
import com.mivano.p7i.mine.mvp.ui.view.AliPayNoBindFragment;
import com.mivano.p7i.mine.mvp.ui.view.CashActivity;
import com.mivano.p7i.mine.mvp.ui.view.DynamicFragment;
import com.mivano.p7i.mine.mvp.ui.view.GeoAchievementFragment;
import com.mivano.p7i.mine.mvp.ui.view.HomePageFragment;
import com.mivano.p7i.mine.mvp.ui.view.MineFragment;
import com.mivano.p7i.mine.mvp.ui.view.MoneyActivity;
import com.mivano.p7i.mine.mvp.ui.view.MoneyRecordActivity;
import com.mivano.p7i.mine.mvp.ui.view.PersonalAnswerFragment;
import dagger.android.e_2;
import p1.b_2;
import x2.h_2;

/**
 * Android 页面绑定Modules
 */
@h_2
public abstract class MineBindingModule {
    @e_2(modules = MineModule.class)
    abstract CashActivity bindCashActivity();

    /**
     * This returns PersonalAnswerFragment, the same page BindAliPayBindFragmentModule maps. Change
     * both together.
     */
    @e_2(modules = MineModule.class)
    @b_2
    abstract PersonalAnswerFragment bindAliPayBindFragment();

    @e_2(modules = MineModule.class)
    @b_2
    abstract AliPayNoBindFragment bindAliPayNoBindFragment();

    @e_2(modules = MineModule.class)
    abstract MoneyActivity bindMoneyActivity();

    @e_2(modules = MineModule.class)
    @b_2
    abstract DynamicFragment bindDynamicFragment();

    @e_2(modules = MineModule.class)
    @b_2
    abstract MineFragment bindMineFragment();

    /**
     * This returns AchievementFragment, the page that MineHeaderFragmentModule also maps.
     */
    @e_2(modules = MineModule.class)
    @b_2
    abstract AchievementFragment bindMineHeaderFragment();

    @e_2(modules = MineModule.class)
    @b_2
    abstract GeoAchievementFragment bindGeoAchievementFragment();

    @e_2(modules = MineModule.class)
    @b_2
    abstract HomePageFragment bindHomePageFragment();

    @e_2(modules = MineModule.class)
    abstract MoneyRecordActivity bindMoneyRecordActivity();
}
