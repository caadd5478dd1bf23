/*
 * Declares dagger.android injector subcomponents for nine order screens, one
 * @ContributesAndroidInjector method per activity. Every one installs OrderModule, so each
 * activity's injector can supply the contract models OrderModule provides. Dagger generates a
 * subcomponent and its map entry from each abstract method at compile time; the methods are never
 * called. Each activity gets its own subcomponent instance when it is injected. Adding a screen
 * means adding another method here that names the modules it needs.
 */
package com.mivano.databinding.order.di;

import com.mivano.databinding.order.mvp.view.AdoptActivity;
import com.mivano.databinding.order.mvp.view.CancelPublishActivity;
import com.mivano.databinding.order.mvp.view.CancelTaskActivity;
import com.mivano.databinding.order.mvp.view.NoAdoptActivity;
import com.mivano.databinding.order.mvp.view.OrderDetailActivity;
import com.mivano.databinding.order.mvp.view.OrderDoubtActivity;
import com.mivano.databinding.order.mvp.view.QuestionActivity;
import com.mivano.databinding.order.mvp.view.ReportActivity;
import com.mivano.databinding.order.mvp.view.TaskActivity;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 注册需要使用依赖注入的Activity
 */
@Module
public abstract class ActivityBindingModule {

    /**
     * The return type selects the activity, and modules lists what its subcomponent installs.
     */
    @ContributesAndroidInjector(modules = OrderModule.class)
    abstract TaskActivity bindTaskActivity();

    @ContributesAndroidInjector(modules = OrderModule.class)
    abstract QuestionActivity bindQuestionActivity();

    //订单详情
    @ContributesAndroidInjector(modules = OrderModule.class)
    abstract OrderDetailActivity bindOrderDetailActivity();

    //采纳订单
    @ContributesAndroidInjector(modules = OrderModule.class)
    abstract AdoptActivity bindAdoptActivity();

    //未采纳订单
    @ContributesAndroidInjector(modules = OrderModule.class)
    abstract NoAdoptActivity bindNoAdoptActivity();

    //举报
    @ContributesAndroidInjector(modules = OrderModule.class)
    abstract ReportActivity bindReportActivity();

    @ContributesAndroidInjector(modules = OrderModule.class)
    abstract CancelPublishActivity bindCancelPublishActivity();

    //取消任务
    @ContributesAndroidInjector(modules = OrderModule.class)
    abstract CancelTaskActivity bindCancelTaskActivity();

    @ContributesAndroidInjector(modules = OrderModule.class)
    abstract OrderDoubtActivity bindOrderDoubtActivity();

}
