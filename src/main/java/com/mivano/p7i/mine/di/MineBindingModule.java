/*
 * Declares injectors for ten screens of this package in short form. For each abstract method
 * Dagger generates a subcomponent and a class-keyed factory binding, the same shape as the
 * hand-written modules beside it, each taking its models from MineModule. The class each injector
 * is keyed on is the method's return type, not its name.
 */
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
import dagger.android.ContributesAndroidInjector;
import scope.FragmentScope;
import dagger.Module;

/**
 * Android 页面绑定Modules
 */
@Module
public abstract class MineBindingModule {
    /**
     * The activity injectors carry no scope annotation, so their generated subcomponents are
     * unscoped.
     */
    @ContributesAndroidInjector(modules = MineModule.class)
    abstract CashActivity bindCashActivity();

    /**
     * Despite the method name, the generated injector is keyed on PersonalAnswerFragment, the
     * return type.
     */
    @ContributesAndroidInjector(modules = MineModule.class)
    @FragmentScope
    abstract PersonalAnswerFragment bindAliPayBindFragment();

    @ContributesAndroidInjector(modules = MineModule.class)
    @FragmentScope
    abstract AliPayNoBindFragment bindAliPayNoBindFragment();

    @ContributesAndroidInjector(modules = MineModule.class)
    abstract MoneyActivity bindMoneyActivity();

    @ContributesAndroidInjector(modules = MineModule.class)
    @FragmentScope
    abstract DynamicFragment bindDynamicFragment();

    @ContributesAndroidInjector(modules = MineModule.class)
    @FragmentScope
    abstract MineFragment bindMineFragment();

    /**
     * The generated injector is keyed on AchievementFragment, the return type, not on the header
     * wording of the method name.
     */
    @ContributesAndroidInjector(modules = MineModule.class)
    @FragmentScope
    abstract AchievementFragment bindMineHeaderFragment();

    @ContributesAndroidInjector(modules = MineModule.class)
    @FragmentScope
    abstract GeoAchievementFragment bindGeoAchievementFragment();

    /**
     * The FragmentScope annotation is copied onto the generated subcomponent, so each injected
     * fragment gets its own set of scoped instances.
     */
    @ContributesAndroidInjector(modules = MineModule.class)
    @FragmentScope
    abstract HomePageFragment bindHomePageFragment();

    @ContributesAndroidInjector(modules = MineModule.class)
    abstract MoneyRecordActivity bindMoneyRecordActivity();
}
