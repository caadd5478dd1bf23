/*
 * Wires dependencies for Android screen injection. The builder takes the P7IApplication. The
 * constructor then fills one provider field per screen, and inject2 gives the application a
 * DispatchingAndroidInjector built from a map of 54 screen classes to those providers. When that
 * injector is asked to inject an activity or fragment, it looks up the screen's class, takes a new
 * subcomponent builder from the matching provider and calls create. That makes a subcomponent
 * holding a new feature module or AppGraph, whose inject builds one presenter from a
 * module-supplied model and stores it into the screen. Only the provider fields outlive a single
 * injection.
 */
package com.mivano.p7i.di;

import app.mvp.contract.AliPayContract;
import annotations.Internal;
import contract.RecommendContract;

import com.google.common.collect.ImmutableMap;
import com.mivano.mvpmamba.app.P7IApplication_MembersInjector;
import com.mivano.p7i.application.P7IApplication;
import com.mivano.p7i.circle.di.CircleModule;
import com.mivano.p7i.circle.di.CircleModule_ProvideDynamicFeedApiFactory;
import com.mivano.p7i.circle.di.CircleModule_ProvideQuestionApiFactory;
import com.mivano.p7i.circle.di.CircleModule_ProvideRecommendApiFactory;
import com.mivano.p7i.circle.di.FollowFragmentSubcomponentModule;
import com.mivano.p7i.circle.di.NearbyFragmentSubcomponentModule;
import com.mivano.p7i.circle.di.RecommendFragmentSubcomponentModule;
import com.mivano.p7i.circle.mvp.presenter.DynamicFeedPresenter;
import com.mivano.p7i.circle.mvp.presenter.RecommendPresenter;
import com.mivano.p7i.circle.mvp.ui.view.FollowFragment;
import com.mivano.p7i.circle.mvp.ui.view.NearbyFragment;
import com.mivano.p7i.circle.mvp.ui.view.RecommendFragment;
import com.mivano.p7i.common.activity.PresenterActivity_MembersInjector;
import com.mivano.p7i.common.bottombar.BottomBarFragmentBase_MembersInjector;
import com.mivano.p7i.common.fragment.PresenterFragmentMembersInjector;
import com.mivano.p7i.detail.di.DetailModule;
import com.mivano.p7i.detail.di.DetailModuleProvideDetailModelFactory;
import com.mivano.p7i.detail.di.DetailModuleProvideDetailRepositoryFactory;
import com.mivano.p7i.detail.di.QuestionDetailSubcomponentModule;
import com.mivano.p7i.detail.di.SingleAnswerDetailSubcomponentModule;
import com.mivano.p7i.detail.mvp.presenter.QuestionDetailPresenter;
import com.mivano.p7i.detail.mvp.presenter.QuestionDetailPresenter2;
import com.mivano.p7i.detail.mvp.view.QuestionDetailActivity;
import com.mivano.p7i.detail.mvp.view.SingleAnswerDetailActivity;
import com.mivano.p7i.home.di.HomeModule;
import com.mivano.p7i.home.di.HomeModule_ProvideHomeContractFactory;
import com.mivano.p7i.home.di.HomeSubcomponentModule;
import com.mivano.p7i.home.mvp.presenter.GeoPresenter;
import com.mivano.p7i.home.mvp.view.IndexFragment;
import com.mivano.p7i.message.di.MessageModule;
import com.mivano.p7i.message.di.MessageModule_ProvideAtBuilderFactory;
import com.mivano.p7i.message.di.MessageModule_ProvideCommentBuilderFactory;
import com.mivano.p7i.message.di.MessageModule_ProvideDetailBuilderFactory;
import com.mivano.p7i.message.di.MessageModule_ProvideFragmentBuilderFactory;
import com.mivano.p7i.message.di.MessageModule_ProvideUserBuilderFactory;
import com.mivano.p7i.message.di.NotifyDetailActivityModule;
import com.mivano.p7i.message.di.NotifyDetailAtActivityModule;
import com.mivano.p7i.message.di.NotifyDetailCommonActivityModule;
import com.mivano.p7i.message.di.NotifyDetailUserActivityModule;
import com.mivano.p7i.message.di.NotifyFragmentModule;
import com.mivano.p7i.message.mvp.presenter.FollowPresenter;
import com.mivano.p7i.message.mvp.presenter.NotifyAtMePresenter;
import com.mivano.p7i.message.mvp.presenter.NotifyListPresenter;
import com.mivano.p7i.message.mvp.presenter.SubjectListPresenter;
import com.mivano.p7i.message.mvp.presenter.UnreadNotifyPresenter;
import com.mivano.p7i.mvp.ui.view.message.ConversationListFragment;
import com.mivano.p7i.message.mvp.ui.NotifyDetailAtActivity;
import com.mivano.p7i.message.mvp.ui.NotifyDetailCommonActivity;
import com.mivano.p7i.message.mvp.ui.NotifyDetailUserActivity;
import com.mivano.p7i.mvp.ui.view.message.NotifyFragment;
import com.mivano.p7i.mine.di.AliPayNoBindFragmentModule;
import com.mivano.p7i.mine.di.BindAliPayBindFragmentModule;
import com.mivano.p7i.mine.di.CashActivityModule;
import com.mivano.p7i.mine.di.DynamicFragmentModule;
import com.mivano.p7i.mine.di.GeoAchievementFragmentModule;
import com.mivano.p7i.mine.di.HomePageFragmentModule;
import com.mivano.p7i.mine.di.MineFragmentModule;
import com.mivano.p7i.mine.di.MineHeaderFragmentModule;
import com.mivano.p7i.mine.di.MineModule;
import com.mivano.p7i.mine.di.ProvideAchievementPageModelFactory;
import com.mivano.p7i.mine.di.ProvideAliPayModelFactory;
import com.mivano.p7i.mine.di.ProvideAnswerModelFactory;
import com.mivano.p7i.mine.di.ProvideDynamicModelFactory;
import com.mivano.p7i.mine.di.ProvideAchievementModelFactory;
import com.mivano.p7i.mine.di.ProvideFollowModelFactory;
import com.mivano.p7i.mine.di.ProvideMoneyRecordModelFactory;
import com.mivano.p7i.mine.di.ProvideUserInfoModelFactory;
import com.mivano.p7i.mine.di.ProvidePayModelFactory;
import com.mivano.p7i.mine.di.ProvideCashModelFactory;
import com.mivano.p7i.mine.di.MoneyActivityModule;
import com.mivano.p7i.mine.di.MoneyRecordActivityModule;
import com.mivano.p7i.mine.mvp.presenter.AchievementPresenter;
import com.mivano.p7i.mine.mvp.presenter.AchievementPresenter2;
import com.mivano.p7i.mine.mvp.presenter.AliPayPresenter;
import com.mivano.p7i.mine.mvp.presenter.AnswerListPresenter;
import com.mivano.p7i.mine.mvp.presenter.DynamicListPresenter;
import com.mivano.p7i.mine.mvp.presenter.MessageListPresenter;
import com.mivano.p7i.mine.mvp.presenter.UserInfoUploadPresenter;
import com.mivano.p7i.mine.mvp.presenter.WalletPresenter;
import com.mivano.p7i.mine.mvp.presenter.WithdrawPresenter;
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
import com.mivano.p7i.mvp.presenter.AnswerPresenter;
import com.mivano.p7i.mvp.presenter.FeedbackPresenter;
import com.mivano.p7i.mvp.presenter.FollowListPresenter;
import com.mivano.p7i.mvp.presenter.FollowQuestionPresenter;
import com.mivano.p7i.mvp.presenter.FollowUserPresenter;
import com.mivano.p7i.mvp.presenter.GeoCollectPresenter;
import com.mivano.p7i.mvp.presenter.InvitePresenter;
import com.mivano.p7i.mvp.presenter.LocationSettingPresenter;
import com.mivano.p7i.mvp.presenter.LoginPresenter;
import com.mivano.p7i.mvp.presenter.MainPresenter;
import com.mivano.p7i.mvp.presenter.ProfileEditPresenter;
import com.mivano.p7i.mvp.presenter.QueryPresenter;
import com.mivano.p7i.mvp.presenter.StartupPresenter;
import com.mivano.p7i.mvp.presenter.UserFollowPresenter;
import com.mivano.p7i.mvp.ui.view.bottombar.BottomFragment;
import com.mivano.p7i.mvp.ui.view.edit.EditUserInfoActivity;
import com.mivano.p7i.mvp.ui.view.login.CodeInputActivity;
import com.mivano.p7i.mvp.ui.view.other.FeedBackActivity;
import com.mivano.p7i.mvp.ui.view.other.SettingActivity;
import com.mivano.databinding.mvp.ui.view.search.SearchActivity;
import com.mivano.p7i.mvp.ui.view.star.CollectAnswerActivity;
import com.mivano.p7i.mvp.ui.view.star.CollectGeoActivity;
import com.mivano.p7i.mvp.ui.view.star.FollowQuestionActivity;
import com.mivano.p7i.mvp.ui.view.test.TestFragment;
import com.mivano.p7i.mvp.ui.view.user.MyFolloweePeopleActivity;
import com.mivano.p7i.mvp.ui.view.user.MyFollowerPeopleActivity;
import com.mivano.p7i.mvp.ui.view.user.SearchUser2FollowActivity;
import com.mivano.p7i.mvp.ui.view.user.SearchUser2InviteActivity;
import com.mivano.databinding.order.di.AdoptActivityModule;
import com.mivano.databinding.order.di.AdoptModelFactory;
import com.mivano.databinding.order.di.CancelPublishActivityModule;
import com.mivano.databinding.order.di.CancelPublishModelFactory;
import com.mivano.databinding.order.di.CancelTaskActivityModule;
import com.mivano.databinding.order.di.CancelTaskModelFactory;
import com.mivano.databinding.order.di.NoAdoptActivityModule;
import com.mivano.databinding.order.di.OrderDetailActivityModule;
import com.mivano.databinding.order.di.OrderDetailModelFactory;
import com.mivano.databinding.order.di.OrderDoubtActivityModule;
import com.mivano.databinding.order.di.OrderDoubtModelFactory;
import com.mivano.databinding.order.di.OrderModule;
import com.mivano.databinding.order.di.QuestionActivityModule;
import com.mivano.databinding.order.di.QuestionModelFactory;
import com.mivano.databinding.order.di.ReportActivityModule;
import com.mivano.databinding.order.di.ReportModelFactory;
import com.mivano.databinding.order.di.TaskActivityModule;
import com.mivano.databinding.order.di.TaskListModelFactory;
import com.mivano.databinding.order.di.TaskModelFactory;
import com.mivano.p7i.order.mvp.presenter.AdoptPresenter;
import com.mivano.p7i.order.mvp.presenter.AdoptReasonPresenter;
import com.mivano.p7i.order.mvp.presenter.OrderDetailPresenter;
import com.mivano.p7i.order.mvp.presenter.OrderDoubtPresenter;
import com.mivano.p7i.order.mvp.presenter.OrderListPresenter;
import com.mivano.p7i.order.mvp.presenter.QuestionReasonPresenter;
import com.mivano.p7i.order.mvp.presenter.ReasonListPresenter;
import com.mivano.p7i.order.mvp.presenter.ReportPresenter;
import com.mivano.p7i.order.mvp.presenter.TaskListPresenter;
import com.mivano.databinding.order.mvp.view.AdoptActivity;
import com.mivano.databinding.order.mvp.view.CancelPublishActivity;
import com.mivano.databinding.order.mvp.view.CancelTaskActivity;
import com.mivano.databinding.order.mvp.view.NoAdoptActivity;
import com.mivano.databinding.order.mvp.view.OrderDetailActivity;
import com.mivano.databinding.order.mvp.view.OrderDoubtActivity;
import com.mivano.databinding.order.mvp.view.QuestionActivity;
import com.mivano.databinding.order.mvp.view.ReportActivity;
import com.mivano.databinding.order.mvp.view.TaskActivity;
import com.mivano.p7i.plate.di.PlateCSubcomponentModule;
import com.mivano.p7i.plate.di.PlateActivitySubcomponentModule;
import com.mivano.p7i.plate.di.PlateBSubcomponentModule;
import com.mivano.p7i.plate.di.PlateModule;
import com.mivano.p7i.plate.di.PlateModuleCFactory;
import com.mivano.p7i.plate.di.PlateModuleBFactory;
import com.mivano.p7i.plate.di.PlateModuleAFactory;
import com.mivano.p7i.plate.mvp.presenter.AreaInfoPresenter;
import com.mivano.p7i.plate.mvp.presenter.NewsListPresenter;
import com.mivano.p7i.plate.mvp.presenter.QuestionListPresenter;
import com.mivano.p7i.plate.mvp.ui.view.NewsFragment;
import com.mivano.p7i.plate.mvp.ui.view.PlateActivity;
import com.mivano.p7i.plate.mvp.ui.view.PlateListFragment;
import com.mivano.app.publish.di.DraftActivityModule;
import com.mivano.app.publish.di.PublishBuilderModule_ProvideDraftListModelFactory;
import com.mivano.app.publish.di.ModifyAnswerActivityModule;
import com.mivano.app.publish.di.PublishBuilderModule_ProvideAnswerEditModelFactory;
import com.mivano.app.publish.di.PublishAnswerActivityModule;
import com.mivano.app.publish.di.PublishBuilderModule;
import com.mivano.app.publish.di.PublishBuilderModule_ProvideQuestionPublishModelFactory;
import com.mivano.app.publish.di.PublishQuestionActivityModule;
import com.mivano.app.publish.di.PublishBuilderModule_ProvideAnswerScannerModelFactory;
import com.mivano.app.publish.di.SimpleScannerActivityModule;
import com.mivano.p7i.publish.mvp.presenter.AnswerScannerPresenter;
import com.mivano.p7i.publish.mvp.presenter.DraftPresenter;
import com.mivano.p7i.publish.mvp.presenter.PublishPresenter;
import com.mivano.p7i.publish.mvp.presenter.PublishPresenter2;
import com.mivano.p7i.publish.mvp.ui.view.DraftActivity;
import com.mivano.p7i.publish.mvp.ui.view.ModifyAnswerActivity;
import com.mivano.p7i.publish.mvp.ui.view.PublishAnswerActivity;
import com.mivano.p7i.publish.mvp.ui.view.PublishQuestionActivity;
import com.mivano.p7i.publish.mvp.ui.view.SimpleScannerActivity;
import com.mivano.p7i.reply.di.ReplyChildFragmentModule;
import com.mivano.p7i.reply.di.ReplyFragmentModule;
import com.mivano.p7i.reply.di.ReplyModule;
import com.mivano.p7i.reply.di.ReplyModuleProvideFirstFactory;
import com.mivano.p7i.reply.di.ReplyModuleProvideSecondFactory;
import com.mivano.databinding.reply.mvp.presenter.CommentPresenter;
import com.mivano.databinding.reply.mvp.presenter.ReplyPresenter;
import com.mivano.p7i.reply.mvp.ui.view.ReplyChildFragment;
import com.mivano.p7i.reply.mvp.ui.view.ReplyFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent2 with a private constructor, so instances come only from builder(). All
 * state lives in the provider fields below; each is assigned once in initialize and afterwards
 * only read.
 */
@DaggerGenerated
public final class AppComponent implements AppComponent2 {
  /**
   * Every provider field stays null until initialize runs inside the constructor.
   * getActivityInjectorMap reads all of them, and Guava's ImmutableMap rejects null values, so a
   * field left unassigned would make building the map throw a NullPointerException.
   */
  private Provider<
          SimpleScannerActivityModule.SimpleScannerActivitySubcomponent.Builder>
      simpleScannerActivitySubcomponentBuilderProvider;

  /**
   * Leads to DraftActivity's subcomponent, which draws its draft list model from a new
   * PublishBuilderModule made at create time.
   */
  private Provider<DraftActivityModule.DraftActivitySubcomponent.Builder>
      draftActivitySubcomponentBuilderProvider;

  /**
   * Leads to IndexFragment's subcomponent. It is one of three screens whose presenter is set
   * through BottomBarFragmentBase_MembersInjector instead of the plain presenter fragment
   * injector.
   */
  private Provider<HomeSubcomponentModule.IndexFragmentSubcomponent.Builder>
      indexFragmentSubcomponentBuilderProvider;

  /**
   * Field name and module name differ here: QuestionDetailSubcomponentModule's builder serves
   * QuestionDetailActivity.
   */
  private Provider<QuestionDetailSubcomponentModule.QuestionDetailSubcomponent.Builder>
      questionDetailActivitySubcomponentBuilderProvider;

  /**
   * Serves SingleAnswerDetailActivity. It uses a DetailModule like the question detail screen, but
   * takes the detail repository instead of the detail model.
   */
  private Provider<SingleAnswerDetailSubcomponentModule.SingleAnswerDetailSubcomponent.Builder>
      singleAnswerDetailActivitySubcomponentBuilderProvider;

  /**
   * First of nine order-screen providers; every subcomponent they lead to gets its own new
   * OrderModule.
   */
  private Provider<QuestionActivityModule.QuestionActivitySubcomponent.Builder>
      questionActivitySubcomponentBuilderProvider;

  private Provider<CancelTaskActivityModule.CancelTaskActivitySubcomponent.Builder>
      cancelTaskActivitySubcomponentBuilderProvider;

  private Provider<TaskActivityModule.TaskActivitySubcomponent.Builder>
      taskActivitySubcomponentBuilderProvider;

  private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder>
      orderDetailActivitySubcomponentBuilderProvider;

  private Provider<CancelPublishActivityModule.CancelPublishActivitySubcomponent.Builder>
      cancelPublishActivitySubcomponentBuilderProvider;

  private Provider<NoAdoptActivityModule.NoAdoptActivitySubcomponent.Builder>
      noAdoptActivitySubcomponentBuilderProvider;

  private Provider<AdoptActivityModule.AdoptActivitySubcomponent.Builder>
      adoptActivitySubcomponentBuilderProvider;

  private Provider<ReportActivityModule.ReportActivitySubcomponent.Builder>
      reportActivitySubcomponentBuilderProvider;

  private Provider<OrderDoubtActivityModule.OrderDoubtActivitySubcomponent.Builder>
      orderDoubtActivitySubcomponentBuilderProvider;

  /**
   * First of fourteen providers whose subcomponents get a new AppGraph rather than a feature
   * module. The group runs down to settingActivitySubcomponentBuilderProvider.
   */
  private Provider<CollectGeoActivityBindingModule.CollectGeoActivitySubcomponent.Builder>
      collectGeoActivitySubcomponentBuilderProvider;

  /**
   * Leads to TestFragment, which, like MineFragment and IndexFragment, receives its presenter
   * through the bottom bar base injector.
   */
  private Provider<TestFragmentModule.TestFragmentSubcomponent.Builder>
      testFragmentSubcomponentBuilderProvider;

  /**
   * Leads to BottomFragment. Its presenter is set through PresenterFragmentMembersInjector, not
   * through the bottom bar base injector its name might suggest.
   */
  private Provider<BottomFragmentBindingModule.BottomFragmentSubcomponent.Builder>
      bottomFragmentSubcomponentBuilderProvider;

  private Provider<
          FollowQuestionActivityBindingModule.FollowQuestionActivitySubcomponent.Builder>
      followQuestionActivitySubcomponentBuilderProvider;

  private Provider<CodeInputActivityBindingModule.CodeInputActivitySubcomponent.Builder>
      codeInputActivitySubcomponentBuilderProvider;

  private Provider<
          CollectAnswerActivityBindingModule.CollectAnswerActivitySubcomponent.Builder>
      collectAnswerActivitySubcomponentBuilderProvider;

  private Provider<EditUserInfoActivityBindingModule.EditUserInfoActivitySubcomponent.Builder>
      editUserInfoActivitySubcomponentBuilderProvider;

  private Provider<SearchUser2FollowActivityModule.SearchUser2FollowActivitySubcomponent.Builder>
      searchUser2FollowActivitySubcomponentBuilderProvider;

  private Provider<SearchUser2InviteActivityModule.SearchUser2InviteActivitySubcomponent.Builder>
      searchUser2InviteActivitySubcomponentBuilderProvider;

  private Provider<SearchActivityModule.SearchActivitySubcomponent.Builder>
      searchActivitySubcomponentBuilderProvider;

  private Provider<
          MyFollowerPeopleActivityBindingModule.MyFollowerPeopleActivitySubcomponent.Builder>
      myFollowerPeopleActivitySubcomponentBuilderProvider;

  private Provider<
          MyFolloweePeopleActivityBindingModule.MyFolloweePeopleActivitySubcomponent.Builder>
      myFolloweePeopleActivitySubcomponentBuilderProvider;

  private Provider<FeedBackActivityBindingModule.FeedBackActivitySubcomponent.Builder>
      feedBackActivitySubcomponentBuilderProvider;

  private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder>
      settingActivitySubcomponentBuilderProvider;

  private Provider<ReplyFragmentModule.ReplyFragmentSubcomponent.Builder>
      replyFragmentSubcomponentBuilderProvider;

  private Provider<ReplyChildFragmentModule.ReplyChildFragmentSubcomponent.Builder>
      replyChildFragmentSubcomponentBuilderProvider;

  /**
   * Typed with NotifyDetailActivityModule's builder, yet mapped to ConversationListFragment; its
   * get() returns a ConversationListFragmentSubcomponentBuilder. Searching by field name alone
   * will not find that screen's wiring.
   */
  private Provider<NotifyDetailActivityModule.NotifyDetailActivitySubcomponent.Builder>
      messageFragmentSubcomponentBuilderProvider;

  private Provider<NotifyFragmentModule.NotifyFragmentSubcomponent.Builder>
      notifyFragmentSubcomponentBuilderProvider;

  private Provider<NotifyDetailAtActivityModule.NotifyDetailAtActivitySubcomponent.Builder>
      notifyDetailAtActivitySubcomponentBuilderProvider;

  private Provider<NotifyDetailCommonActivityModule.NotifyDetailCommonActivitySubcomponent.Builder>
      notifyDetailCommonActivitySubcomponentBuilderProvider;

  private Provider<NotifyDetailUserActivityModule.NotifyDetailUserActivitySubcomponent.Builder>
      notifyDetailUserActivitySubcomponentBuilderProvider;

  /**
   * Its builder type is PlateBSubcomponentBuilder rather than Builder. It serves
   * PlateListFragment, whose presenter takes the model from PlateModuleBFactory.
   */
  private Provider<PlateBSubcomponentModule.PlateBSubcomponent.PlateBSubcomponentBuilder>
      plateListFragmentSubcomponentBuilderProvider;

  /**
   * Serves NewsFragment through PlateCSubcomponentBuilder; the presenter behind it takes
   * PlateModuleCFactory's model.
   */
  private Provider<PlateCSubcomponentModule.PlateCSubcomponent.PlateCSubcomponentBuilder>
      newsFragmentSubcomponentBuilderProvider;

  private Provider<PlateActivitySubcomponentModule.PlateActivitySubcomponent.Builder>
      plateActivitySubcomponentBuilderProvider;

  /**
   * Its subcomponent is the only circle subcomponent that caches its API object with DoubleCheck.
   * The nearby and follow subcomponents call their CircleModule methods directly.
   */
  private Provider<RecommendFragmentSubcomponentModule.RecommendFragmentSubcomponent.Builder>
      recommendFragmentSubcomponentBuilderProvider;

  private Provider<NearbyFragmentSubcomponentModule.NearbyFragmentSubcomponent.Builder>
      nearbyFragmentSubcomponentBuilderProvider;

  private Provider<FollowFragmentSubcomponentModule.FollowFragmentSubcomponent.Builder>
      followFragmentSubcomponentBuilderProvider;

  private Provider<MineFragmentModule.MineFragmentSubcomponent.Builder>
      mineFragmentSubcomponentBuilderProvider;

  /**
   * Typed with BindAliPayBindFragmentModule's builder but mapped to PersonalAnswerFragment. The
   * subcomponent behind it supplies an AnswerListPresenter.
   */
  private Provider<BindAliPayBindFragmentModule.AliPayBindFragmentSubcomponent.Builder>
      personalAnswerFragmentSubcomponentBuilderProvider;

  private Provider<DynamicFragmentModule.DynamicFragmentSubcomponent.Builder>
      dynamicFragmentSubcomponentBuilderProvider;

  private Provider<HomePageFragmentModule.HomePageFragmentSubcomponent.Builder>
      homePageFragmentSubcomponentBuilderProvider;

  /**
   * Leads to the second subcomponent that caches its model with DoubleCheck, here MineModule's
   * AliPayContract model.
   */
  private Provider<AliPayNoBindFragmentModule.AliPayNoBindFragmentSubcomponent.Builder>
      aliPayNoBindFragmentSubcomponentBuilderProvider;

  /**
   * Typed with MineHeaderFragmentModule's builder but mapped to AchievementFragment.
   */
  private Provider<MineHeaderFragmentModule.MineHeaderFragmentSubcomponent.Builder>
      achievementFragmentSubcomponentBuilderProvider;

  private Provider<GeoAchievementFragmentModule.GeoAchievementFragmentSubcomponent.Builder>
      geoAchievementFragmentSubcomponentBuilderProvider;

  private Provider<MoneyRecordActivityModule.MoneyRecordActivitySubcomponent.Builder>
      moneyRecordActivitySubcomponentBuilderProvider;

  private Provider<CashActivityModule.CashActivitySubcomponent.Builder>
      cashActivitySubcomponentBuilderProvider;

  private Provider<MoneyActivityModule.MoneyActivitySubcomponent.Builder>
      moneyActivitySubcomponentBuilderProvider;

  /**
   * Its subcomponent and PublishQuestionActivity's both build a PublishPresenter from the same
   * question publish model method of PublishBuilderModule.
   */
  private Provider<
          PublishAnswerActivityModule.PublishAnswerActivitySubcomponent.Builder>
      publishAnswerActivitySubcomponentBuilderProvider;

  private Provider<
          PublishQuestionActivityModule.PublishQuestionActivitySubcomponent.Builder>
      publishQuestionActivitySubcomponentBuilderProvider;

  /**
   * Leads to ModifyAnswerActivity, the one publish screen that gets PublishPresenter2 and the
   * answer edit model.
   */
  private Provider<
          ModifyAnswerActivityModule.ModifyAnswerActivitySubcomponent.Builder>
      modifyAnswerActivitySubcomponentBuilderProvider;

  /**
   * Private, so only AppComponentBuilderImpl.build can create the component, and only after it has
   * checked that an application was supplied.
   */
  private AppComponent(P7IApplication appParam) {
    // Runs before the constructor returns. Every provider is therefore set before any caller can
    // reach inject2 and the injector map built from these fields.
    initialize(appParam);
  }

  /**
   * Returns a new builder on each call. Callers must call application(...) before build(), or
   * build throws IllegalStateException.
   */
  public static AppComponent2.AppComponentBuilder builder() {
    return new AppComponentBuilderImpl();
  }

  /**
   * Builds a new injector, and a new class map, on every call. The second argument is an empty
   * string-keyed map, so only the class-keyed entries from getActivityInjectorMap can match a
   * screen.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
    // dagger.android matches a screen by its exact runtime class name. A subclass of a mapped
    // activity or fragment therefore finds no entry, and its injection throws instead of falling
    // back to the parent's subcomponent.
    return DispatchingAndroidInjector_Factory.newInstance(getActivityInjectorMap(), ImmutableMap.of());
  }

  /**
   * Fills every provider field with an anonymous Provider whose get() returns a new, stateless
   * builder. Nothing here builds a subcomponent or module; those appear only when a screen is
   * injected.
   */
  private void initialize(final P7IApplication application) {
    // Each get() returns a new builder rather than a cached one, so two ReplyFragment instances
    // never share a subcomponent or ReplyModule instance.
    this.replyFragmentSubcomponentBuilderProvider =
        new Provider<ReplyFragmentModule.ReplyFragmentSubcomponent.Builder>() {
          @Override
          public ReplyFragmentModule.ReplyFragmentSubcomponent.Builder get() {
            return new ReplyFragmentSubcomponentBuilder();
          }
        };
    // ReplyChildFragment has its own provider and gets a separate ReplyModule instance at create
    // time; it shares no instance with ReplyFragment's subcomponents.
    this.replyChildFragmentSubcomponentBuilderProvider =
        new Provider<ReplyChildFragmentModule.ReplyChildFragmentSubcomponent.Builder>() {
          @Override
          public ReplyChildFragmentModule.ReplyChildFragmentSubcomponent.Builder get() {
            return new ReplyChildFragmentSubcomponentBuilder();
          }
        };
    // Yields the ConversationListFragment builder even though the declared type comes from
    // NotifyDetailActivityModule. That builder class implements the module's Builder interface,
    // which is what lets this compile.
    this.messageFragmentSubcomponentBuilderProvider =
        new Provider<NotifyDetailActivityModule.NotifyDetailActivitySubcomponent.Builder>() {
          @Override
          public NotifyDetailActivityModule.NotifyDetailActivitySubcomponent.Builder get() {
            return new ConversationListFragmentSubcomponentBuilder();
          }
        };
    // Message screens each get a separate MessageModule when their builder's create runs; this
    // provider itself holds no module.
    this.notifyFragmentSubcomponentBuilderProvider =
        new Provider<NotifyFragmentModule.NotifyFragmentSubcomponent.Builder>() {
          @Override
          public NotifyFragmentModule.NotifyFragmentSubcomponent.Builder get() {
            return new NotifyFragmentSubcomponentBuilder();
          }
        };
    this.notifyDetailAtActivitySubcomponentBuilderProvider =
        new Provider<NotifyDetailAtActivityModule.NotifyDetailAtActivitySubcomponent.Builder>() {
          @Override
          public NotifyDetailAtActivityModule.NotifyDetailAtActivitySubcomponent.Builder get() {
            return new NotifyDetailAtActivitySubcomponentBuilder();
          }
        };
    this.notifyDetailCommonActivitySubcomponentBuilderProvider =
        new Provider<NotifyDetailCommonActivityModule.NotifyDetailCommonActivitySubcomponent.Builder>() {
          @Override
          public NotifyDetailCommonActivityModule.NotifyDetailCommonActivitySubcomponent.Builder get() {
            return new NotifyDetailCommonActivitySubcomponentBuilder();
          }
        };
    this.notifyDetailUserActivitySubcomponentBuilderProvider =
        new Provider<NotifyDetailUserActivityModule.NotifyDetailUserActivitySubcomponent.Builder>() {
          @Override
          public NotifyDetailUserActivityModule.NotifyDetailUserActivitySubcomponent.Builder get() {
            return new NotifyDetailUserActivitySubcomponentBuilder();
          }
        };
    // PlateListFragmentSubcomponentBuilder implements PlateBSubcomponentBuilder, so get() returns
    // it under that type.
    this.plateListFragmentSubcomponentBuilderProvider =
        new Provider<PlateBSubcomponentModule.PlateBSubcomponent.PlateBSubcomponentBuilder>() {
          @Override
          public PlateBSubcomponentModule.PlateBSubcomponent.PlateBSubcomponentBuilder get() {
            return new PlateListFragmentSubcomponentBuilder();
          }
        };
    // NewsFragmentSubcomponentBuilder implements PlateCSubcomponentBuilder; the News screen is the
    // C variant of the plate screens.
    this.newsFragmentSubcomponentBuilderProvider =
        new Provider<PlateCSubcomponentModule.PlateCSubcomponent.PlateCSubcomponentBuilder>() {
          @Override
          public PlateCSubcomponentModule.PlateCSubcomponent.PlateCSubcomponentBuilder get() {
            return new NewsFragmentSubcomponentBuilder();
          }
        };
    this.plateActivitySubcomponentBuilderProvider =
        new Provider<PlateActivitySubcomponentModule.PlateActivitySubcomponent.Builder>() {
          @Override
          public PlateActivitySubcomponentModule.PlateActivitySubcomponent.Builder get() {
            return new PlateActivitySubcomponentBuilder();
          }
        };
    // The builder returned here leads to a subcomponent that caches its recommend API. That cache
    // lasts only as long as the one subcomponent made for a single injection.
    this.recommendFragmentSubcomponentBuilderProvider =
        new Provider<RecommendFragmentSubcomponentModule.RecommendFragmentSubcomponent.Builder>() {
          @Override
          public RecommendFragmentSubcomponentModule.RecommendFragmentSubcomponent.Builder get() {
            return new RecommendFragmentSubcomponentBuilder();
          }
        };
    this.nearbyFragmentSubcomponentBuilderProvider =
        new Provider<NearbyFragmentSubcomponentModule.NearbyFragmentSubcomponent.Builder>() {
          @Override
          public NearbyFragmentSubcomponentModule.NearbyFragmentSubcomponent.Builder get() {
            return new NearbyFragmentSubcomponentBuilder();
          }
        };
    this.followFragmentSubcomponentBuilderProvider =
        new Provider<FollowFragmentSubcomponentModule.FollowFragmentSubcomponent.Builder>() {
          @Override
          public FollowFragmentSubcomponentModule.FollowFragmentSubcomponent.Builder get() {
            return new FollowFragmentSubcomponentBuilder();
          }
        };
    this.mineFragmentSubcomponentBuilderProvider =
        new Provider<MineFragmentModule.MineFragmentSubcomponent.Builder>() {
          @Override
          public MineFragmentModule.MineFragmentSubcomponent.Builder get() {
            return new MineFragmentSubcomponentBuilder();
          }
        };
    // Returns the PersonalAnswerFragment builder, which implements BindAliPayBindFragmentModule's
    // AliPayBindFragmentSubcomponent builder interface.
    this.personalAnswerFragmentSubcomponentBuilderProvider =
        new Provider<BindAliPayBindFragmentModule.AliPayBindFragmentSubcomponent.Builder>() {
          @Override
          public BindAliPayBindFragmentModule.AliPayBindFragmentSubcomponent.Builder get() {
            return new PersonalAnswerFragmentSubcomponentBuilder();
          }
        };
    this.dynamicFragmentSubcomponentBuilderProvider =
        new Provider<DynamicFragmentModule.DynamicFragmentSubcomponent.Builder>() {
          @Override
          public DynamicFragmentModule.DynamicFragmentSubcomponent.Builder get() {
            return new DynamicFragmentSubcomponentBuilder();
          }
        };
    this.homePageFragmentSubcomponentBuilderProvider =
        new Provider<HomePageFragmentModule.HomePageFragmentSubcomponent.Builder>() {
          @Override
          public HomePageFragmentModule.HomePageFragmentSubcomponent.Builder get() {
            return new HomePageFragmentSubcomponentBuilder();
          }
        };
    this.aliPayNoBindFragmentSubcomponentBuilderProvider =
        new Provider<AliPayNoBindFragmentModule.AliPayNoBindFragmentSubcomponent.Builder>() {
          @Override
          public AliPayNoBindFragmentModule.AliPayNoBindFragmentSubcomponent.Builder get() {
            return new AliPayNoBindFragmentSubcomponentBuilder();
          }
        };
    // Returns the AchievementFragment builder, which implements MineHeaderFragmentModule's builder
    // interface.
    this.achievementFragmentSubcomponentBuilderProvider =
        new Provider<MineHeaderFragmentModule.MineHeaderFragmentSubcomponent.Builder>() {
          @Override
          public MineHeaderFragmentModule.MineHeaderFragmentSubcomponent.Builder get() {
            return new AchievementFragmentSubcomponentBuilder();
          }
        };
    this.geoAchievementFragmentSubcomponentBuilderProvider =
        new Provider<GeoAchievementFragmentModule.GeoAchievementFragmentSubcomponent.Builder>() {
          @Override
          public GeoAchievementFragmentModule.GeoAchievementFragmentSubcomponent.Builder get() {
            return new GeoAchievementFragmentSubcomponentBuilder();
          }
        };
    this.moneyRecordActivitySubcomponentBuilderProvider =
        new Provider<MoneyRecordActivityModule.MoneyRecordActivitySubcomponent.Builder>() {
          @Override
          public MoneyRecordActivityModule.MoneyRecordActivitySubcomponent.Builder get() {
            return new MoneyRecordActivitySubcomponentBuilder();
          }
        };
    this.cashActivitySubcomponentBuilderProvider =
        new Provider<CashActivityModule.CashActivitySubcomponent.Builder>() {
          @Override
          public CashActivityModule.CashActivitySubcomponent.Builder get() {
            return new CashActivitySubcomponentBuilder();
          }
        };
    this.moneyActivitySubcomponentBuilderProvider =
        new Provider<MoneyActivityModule.MoneyActivitySubcomponent.Builder>() {
          @Override
          public MoneyActivityModule.MoneyActivitySubcomponent.Builder get() {
            return new MoneyActivitySubcomponentBuilder();
          }
        };
    // The publish answer and publish question builders are distinct classes, even though both
    // subcomponents end in a PublishPresenter fed by the same model method.
    this.publishAnswerActivitySubcomponentBuilderProvider =
        new Provider<PublishAnswerActivityModule.PublishAnswerActivitySubcomponent.Builder>() {
          @Override
          public PublishAnswerActivityModule.PublishAnswerActivitySubcomponent.Builder get() {
            return new PublishAnswerActivitySubcomponentBuilder();
          }
        };
    this.publishQuestionActivitySubcomponentBuilderProvider =
        new Provider<PublishQuestionActivityModule.PublishQuestionActivitySubcomponent.Builder>() {
          @Override
          public PublishQuestionActivityModule.PublishQuestionActivitySubcomponent.Builder get() {
            return new PublishQuestionActivitySubcomponentBuilder();
          }
        };
    this.modifyAnswerActivitySubcomponentBuilderProvider =
        new Provider<ModifyAnswerActivityModule.ModifyAnswerActivitySubcomponent.Builder>() {
          @Override
          public ModifyAnswerActivityModule.ModifyAnswerActivitySubcomponent.Builder get() {
            return new ModifyAnswerActivitySubcomponentBuilder();
          }
        };
    this.simpleScannerActivitySubcomponentBuilderProvider =
        new Provider<SimpleScannerActivityModule.SimpleScannerActivitySubcomponent.Builder>() {
          @Override
          public SimpleScannerActivityModule.SimpleScannerActivitySubcomponent.Builder get() {
            return new SimpleScannerActivitySubcomponentBuilder();
          }
        };
    this.draftActivitySubcomponentBuilderProvider =
        new Provider<DraftActivityModule.DraftActivitySubcomponent.Builder>() {
          @Override
          public DraftActivityModule.DraftActivitySubcomponent.Builder get() {
            return new DraftActivitySubcomponentBuilder();
          }
        };
    // IndexFragment's builder creates a new HomeModule; no other screen in this component uses
    // that module type.
    this.indexFragmentSubcomponentBuilderProvider =
        new Provider<HomeSubcomponentModule.IndexFragmentSubcomponent.Builder>() {
          @Override
          public HomeSubcomponentModule.IndexFragmentSubcomponent.Builder get() {
            return new IndexFragmentSubcomponentBuilder();
          }
        };
    // The two detail screens get separate builders, and so separate DetailModule instances, even
    // when both are open at once.
    this.questionDetailActivitySubcomponentBuilderProvider =
        new Provider<QuestionDetailSubcomponentModule.QuestionDetailSubcomponent.Builder>() {
          @Override
          public QuestionDetailSubcomponentModule.QuestionDetailSubcomponent.Builder get() {
            return new QuestionDetailActivitySubcomponentBuilder();
          }
        };
    this.singleAnswerDetailActivitySubcomponentBuilderProvider =
        new Provider<SingleAnswerDetailSubcomponentModule.SingleAnswerDetailSubcomponent.Builder>() {
          @Override
          public SingleAnswerDetailSubcomponentModule.SingleAnswerDetailSubcomponent.Builder get() {
            return new SingleAnswerDetailActivitySubcomponentBuilder();
          }
        };
    // From here to the orderDoubt provider, each builder creates its subcomponent around a new
    // OrderModule.
    this.questionActivitySubcomponentBuilderProvider =
        new Provider<QuestionActivityModule.QuestionActivitySubcomponent.Builder>() {
          @Override
          public QuestionActivityModule.QuestionActivitySubcomponent.Builder get() {
            return new QuestionActivitySubcomponentBuilder();
          }
        };
    this.cancelTaskActivitySubcomponentBuilderProvider =
        new Provider<CancelTaskActivityModule.CancelTaskActivitySubcomponent.Builder>() {
          @Override
          public CancelTaskActivityModule.CancelTaskActivitySubcomponent.Builder get() {
            return new CancelTaskActivitySubcomponentBuilder();
          }
        };
    this.taskActivitySubcomponentBuilderProvider =
        new Provider<TaskActivityModule.TaskActivitySubcomponent.Builder>() {
          @Override
          public TaskActivityModule.TaskActivitySubcomponent.Builder get() {
            return new TaskActivitySubcomponentBuilder();
          }
        };
    this.orderDetailActivitySubcomponentBuilderProvider =
        new Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder>() {
          @Override
          public OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder get() {
            return new OrderDetailActivitySubcomponentBuilder();
          }
        };
    this.cancelPublishActivitySubcomponentBuilderProvider =
        new Provider<CancelPublishActivityModule.CancelPublishActivitySubcomponent.Builder>() {
          @Override
          public CancelPublishActivityModule.CancelPublishActivitySubcomponent.Builder get() {
            return new CancelPublishActivitySubcomponentBuilder();
          }
        };
    this.noAdoptActivitySubcomponentBuilderProvider =
        new Provider<NoAdoptActivityModule.NoAdoptActivitySubcomponent.Builder>() {
          @Override
          public NoAdoptActivityModule.NoAdoptActivitySubcomponent.Builder get() {
            return new NoAdoptActivitySubcomponentBuilder();
          }
        };
    this.adoptActivitySubcomponentBuilderProvider =
        new Provider<AdoptActivityModule.AdoptActivitySubcomponent.Builder>() {
          @Override
          public AdoptActivityModule.AdoptActivitySubcomponent.Builder get() {
            return new AdoptActivitySubcomponentBuilder();
          }
        };
    this.reportActivitySubcomponentBuilderProvider =
        new Provider<ReportActivityModule.ReportActivitySubcomponent.Builder>() {
          @Override
          public ReportActivityModule.ReportActivitySubcomponent.Builder get() {
            return new ReportActivitySubcomponentBuilder();
          }
        };
    this.orderDoubtActivitySubcomponentBuilderProvider =
        new Provider<OrderDoubtActivityModule.OrderDoubtActivitySubcomponent.Builder>() {
          @Override
          public OrderDoubtActivityModule.OrderDoubtActivitySubcomponent.Builder get() {
            return new OrderDoubtActivitySubcomponentBuilder();
          }
        };
    // From here to the end of this method, every builder the providers return creates its
    // subcomponent with a new AppGraph in place of a feature module.
    this.collectGeoActivitySubcomponentBuilderProvider =
        new Provider<CollectGeoActivityBindingModule.CollectGeoActivitySubcomponent.Builder>() {
          @Override
          public CollectGeoActivityBindingModule.CollectGeoActivitySubcomponent.Builder get() {
            return new CollectGeoActivitySubcomponentBuilder();
          }
        };
    this.testFragmentSubcomponentBuilderProvider =
        new Provider<TestFragmentModule.TestFragmentSubcomponent.Builder>() {
          @Override
          public TestFragmentModule.TestFragmentSubcomponent.Builder get() {
            return new TestFragmentSubcomponentBuilder();
          }
        };
    this.bottomFragmentSubcomponentBuilderProvider =
        new Provider<BottomFragmentBindingModule.BottomFragmentSubcomponent.Builder>() {
          @Override
          public BottomFragmentBindingModule.BottomFragmentSubcomponent.Builder get() {
            return new BottomFragmentSubcomponentBuilder();
          }
        };
    this.followQuestionActivitySubcomponentBuilderProvider =
        new Provider<FollowQuestionActivityBindingModule.FollowQuestionActivitySubcomponent.Builder>() {
          @Override
          public FollowQuestionActivityBindingModule.FollowQuestionActivitySubcomponent.Builder get() {
            return new FollowQuestionActivitySubcomponentBuilder();
          }
        };
    this.codeInputActivitySubcomponentBuilderProvider =
        new Provider<CodeInputActivityBindingModule.CodeInputActivitySubcomponent.Builder>() {
          @Override
          public CodeInputActivityBindingModule.CodeInputActivitySubcomponent.Builder get() {
            return new CodeInputActivitySubcomponentBuilder();
          }
        };
    this.collectAnswerActivitySubcomponentBuilderProvider =
        new Provider<CollectAnswerActivityBindingModule.CollectAnswerActivitySubcomponent.Builder>() {
          @Override
          public CollectAnswerActivityBindingModule.CollectAnswerActivitySubcomponent.Builder get() {
            return new CollectAnswerActivitySubcomponentBuilder();
          }
        };
    this.editUserInfoActivitySubcomponentBuilderProvider =
        new Provider<EditUserInfoActivityBindingModule.EditUserInfoActivitySubcomponent.Builder>() {
          @Override
          public EditUserInfoActivityBindingModule.EditUserInfoActivitySubcomponent.Builder get() {
            return new EditUserInfoActivitySubcomponentBuilder();
          }
        };
    this.searchUser2FollowActivitySubcomponentBuilderProvider =
        new Provider<SearchUser2FollowActivityModule.SearchUser2FollowActivitySubcomponent.Builder>() {
          @Override
          public SearchUser2FollowActivityModule.SearchUser2FollowActivitySubcomponent.Builder get() {
            return new SearchUser2FollowActivitySubcomponentBuilder();
          }
        };
    this.searchUser2InviteActivitySubcomponentBuilderProvider =
        new Provider<SearchUser2InviteActivityModule.SearchUser2InviteActivitySubcomponent.Builder>() {
          @Override
          public SearchUser2InviteActivityModule.SearchUser2InviteActivitySubcomponent.Builder get() {
            return new SearchUser2InviteActivitySubcomponentBuilder();
          }
        };
    this.searchActivitySubcomponentBuilderProvider =
        new Provider<SearchActivityModule.SearchActivitySubcomponent.Builder>() {
          @Override
          public SearchActivityModule.SearchActivitySubcomponent.Builder get() {
            return new SearchActivitySubcomponentBuilder();
          }
        };
    this.myFollowerPeopleActivitySubcomponentBuilderProvider =
        new Provider<MyFollowerPeopleActivityBindingModule.MyFollowerPeopleActivitySubcomponent.Builder>() {
          @Override
          public MyFollowerPeopleActivityBindingModule.MyFollowerPeopleActivitySubcomponent.Builder get() {
            return new MyFollowerPeopleActivitySubcomponentBuilder();
          }
        };
    this.myFolloweePeopleActivitySubcomponentBuilderProvider =
        new Provider<MyFolloweePeopleActivityBindingModule.MyFolloweePeopleActivitySubcomponent.Builder>() {
          @Override
          public MyFolloweePeopleActivityBindingModule.MyFolloweePeopleActivitySubcomponent.Builder get() {
            return new MyFolloweePeopleActivitySubcomponentBuilder();
          }
        };
    this.feedBackActivitySubcomponentBuilderProvider =
        new Provider<FeedBackActivityBindingModule.FeedBackActivitySubcomponent.Builder>() {
          @Override
          public FeedBackActivityBindingModule.FeedBackActivitySubcomponent.Builder get() {
            return new FeedBackActivitySubcomponentBuilder();
          }
        };
    // Last assignment. Adding a screen takes three matching edits: a field, an assignment like
    // this one, and an entry in getActivityInjectorMap.
    this.settingActivitySubcomponentBuilderProvider =
        new Provider<SettingActivityModule.SettingActivitySubcomponent.Builder>() {
          @Override
          public SettingActivityModule.SettingActivitySubcomponent.Builder get() {
            return new SettingActivitySubcomponentBuilder();
          }
        };
  }

  /**
   * Builds a DispatchingAndroidInjector and hands it to P7IApplication_MembersInjector, which
   * stores it as the application's activity injector. A second call replaces it with another new
   * injector over the same provider fields.
   */
  @Internal
  private P7IApplication injectApplication(P7IApplication instance) {
    // getDispatchingAndroidInjector reads every provider field, which initialize has already
    // filled in the constructor, so the map built here has no null values.
    P7IApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjector());
    return instance;
  }

  /**
   * Collects the single required input, the application, then constructs the component. Calling
   * build twice on one builder produces two separate components, each with its own provider
   * fields.
   */
  private static final class AppComponentBuilderImpl implements AppComponent2.AppComponentBuilder {
    /**
     * Null until application(...) is called; build checks it before the component is made.
     */
    private P7IApplication appParam;

    @Override
    public AppComponentBuilderImpl application(P7IApplication application) {
      // A null application throws NullPointerException right away. Build's later check therefore
      // fails only when application(...) was never called at all.
      this.appParam = Preconditions.checkNotNull(application);
      // Returns this builder so the calls chain as builder().application(app).build().
      return this;
    }

    @Override
    public AppComponent2 build() {
      // Throws IllegalStateException naming P7IApplication when appParam is still null, before any
      // provider is created.
      Preconditions.checkBuilderRequirement(appParam, P7IApplication.class);
      // Callers see only the AppComponent2 interface; the concrete class and its subcomponent
      // classes stay private.
      return new AppComponent(appParam);
    }
  }

  // Maps every injectable activity and fragment class to the factory of its subcomponent.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getActivityInjectorMap() {
    // Guava's builder throws at build() on a duplicate key, so mapping two providers to one screen
    // class fails here. The expected size of 54 matches the 54 entries and only presizes storage.
    // The raw Provider casts erase each provider's specific builder type so all can share one
    // value type. A screen with a field but no entry here gets no injector.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(54)
        .put(ReplyFragment.class, (Provider) replyFragmentSubcomponentBuilderProvider)
        .put(ReplyChildFragment.class, (Provider) replyChildFragmentSubcomponentBuilderProvider)
        .put(ConversationListFragment.class, (Provider) messageFragmentSubcomponentBuilderProvider)
        .put(NotifyFragment.class, (Provider) notifyFragmentSubcomponentBuilderProvider)
        .put(NotifyDetailAtActivity.class, (Provider) notifyDetailAtActivitySubcomponentBuilderProvider)
        .put(NotifyDetailCommonActivity.class, (Provider) notifyDetailCommonActivitySubcomponentBuilderProvider)
        .put(NotifyDetailUserActivity.class, (Provider) notifyDetailUserActivitySubcomponentBuilderProvider)
        .put(PlateListFragment.class, (Provider) plateListFragmentSubcomponentBuilderProvider)
        .put(NewsFragment.class, (Provider) newsFragmentSubcomponentBuilderProvider)
        .put(PlateActivity.class, (Provider) plateActivitySubcomponentBuilderProvider)
        .put(RecommendFragment.class, (Provider) recommendFragmentSubcomponentBuilderProvider)
        .put(NearbyFragment.class, (Provider) nearbyFragmentSubcomponentBuilderProvider)
        .put(FollowFragment.class, (Provider) followFragmentSubcomponentBuilderProvider)
        .put(MineFragment.class, (Provider) mineFragmentSubcomponentBuilderProvider)
        .put(PersonalAnswerFragment.class, (Provider) personalAnswerFragmentSubcomponentBuilderProvider)
        .put(DynamicFragment.class, (Provider) dynamicFragmentSubcomponentBuilderProvider)
        .put(HomePageFragment.class, (Provider) homePageFragmentSubcomponentBuilderProvider)
        .put(AliPayNoBindFragment.class, (Provider) aliPayNoBindFragmentSubcomponentBuilderProvider)
        .put(AchievementFragment.class, (Provider) achievementFragmentSubcomponentBuilderProvider)
        .put(GeoAchievementFragment.class, (Provider) geoAchievementFragmentSubcomponentBuilderProvider)
        .put(MoneyRecordActivity.class, (Provider) moneyRecordActivitySubcomponentBuilderProvider)
        .put(CashActivity.class, (Provider) cashActivitySubcomponentBuilderProvider)
        .put(MoneyActivity.class, (Provider) moneyActivitySubcomponentBuilderProvider)
        .put(PublishAnswerActivity.class, (Provider) publishAnswerActivitySubcomponentBuilderProvider)
        .put(PublishQuestionActivity.class, (Provider) publishQuestionActivitySubcomponentBuilderProvider)
        .put(ModifyAnswerActivity.class, (Provider) modifyAnswerActivitySubcomponentBuilderProvider)
        .put(SimpleScannerActivity.class, (Provider) simpleScannerActivitySubcomponentBuilderProvider)
        .put(DraftActivity.class, (Provider) draftActivitySubcomponentBuilderProvider)
        .put(IndexFragment.class, (Provider) indexFragmentSubcomponentBuilderProvider)
        .put(QuestionDetailActivity.class, (Provider) questionDetailActivitySubcomponentBuilderProvider)
        .put(SingleAnswerDetailActivity.class, (Provider) singleAnswerDetailActivitySubcomponentBuilderProvider)
        .put(QuestionActivity.class, (Provider) questionActivitySubcomponentBuilderProvider)
        .put(CancelTaskActivity.class, (Provider) cancelTaskActivitySubcomponentBuilderProvider)
        .put(TaskActivity.class, (Provider) taskActivitySubcomponentBuilderProvider)
        .put(OrderDetailActivity.class, (Provider) orderDetailActivitySubcomponentBuilderProvider)
        .put(CancelPublishActivity.class, (Provider) cancelPublishActivitySubcomponentBuilderProvider)
        .put(NoAdoptActivity.class, (Provider) noAdoptActivitySubcomponentBuilderProvider)
        .put(AdoptActivity.class, (Provider) adoptActivitySubcomponentBuilderProvider)
        .put(ReportActivity.class, (Provider) reportActivitySubcomponentBuilderProvider)
        .put(OrderDoubtActivity.class, (Provider) orderDoubtActivitySubcomponentBuilderProvider)
        .put(CollectGeoActivity.class, (Provider) collectGeoActivitySubcomponentBuilderProvider)
        .put(TestFragment.class, (Provider) testFragmentSubcomponentBuilderProvider)
        .put(BottomFragment.class, (Provider) bottomFragmentSubcomponentBuilderProvider)
        .put(FollowQuestionActivity.class, (Provider) followQuestionActivitySubcomponentBuilderProvider)
        .put(CodeInputActivity.class, (Provider) codeInputActivitySubcomponentBuilderProvider)
        .put(CollectAnswerActivity.class, (Provider) collectAnswerActivitySubcomponentBuilderProvider)
        .put(EditUserInfoActivity.class, (Provider) editUserInfoActivitySubcomponentBuilderProvider)
        .put(SearchUser2FollowActivity.class, (Provider) searchUser2FollowActivitySubcomponentBuilderProvider)
        .put(SearchUser2InviteActivity.class, (Provider) searchUser2InviteActivitySubcomponentBuilderProvider)
        .put(SearchActivity.class, (Provider) searchActivitySubcomponentBuilderProvider)
        .put(MyFollowerPeopleActivity.class, (Provider) myFollowerPeopleActivitySubcomponentBuilderProvider)
        .put(MyFolloweePeopleActivity.class, (Provider) myFolloweePeopleActivitySubcomponentBuilderProvider)
        .put(FeedBackActivity.class, (Provider) feedBackActivitySubcomponentBuilderProvider)
        .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Public injection entry for the application. The application receives its dispatching injector
   * only through this method, since injectApplication has no other caller.
   */
  @Override
  public void inject2(P7IApplication application) {
    injectApplication(application);
  }

  /**
   * Returned by replyFragmentSubcomponentBuilderProvider. It keeps no state, so its only work is
   * checking the fragment and making the subcomponent.
   */
  private final class ReplyFragmentSubcomponentBuilder
      implements ReplyFragmentModule.ReplyFragmentSubcomponent.Builder {
    @Override
    public ReplyFragmentModule.ReplyFragmentSubcomponent create(ReplyFragment instance) {
      // A null fragment throws NullPointerException here, before any module or subcomponent
      // exists.
      Preconditions.checkNotNull(instance);
      // A new ReplyModule per create, so no two ReplyFragment injections share a module instance.
      return new ReplyFragmentSubcomponentImpl(new ReplyModule(), instance);
    }
  }

  /**
   * Lives for one ReplyFragment injection and keeps only the ReplyModule it was given.
   */
  private final class ReplyFragmentSubcomponentImpl
      implements ReplyFragmentModule.ReplyFragmentSubcomponent {
    private final ReplyModule replyModule;

    private ReplyFragmentSubcomponentImpl(ReplyModule replyModuleParam, ReplyFragment instance) {
      this.replyModule = replyModuleParam;

    }

    /**
     * Builds a new CommentPresenter from ReplyModule's second model on each call. The child
     * fragment's subcomponent uses the first model instead, so swapping the two factory calls
     * would give each screen the other's model.
     */
    private CommentPresenter getReplyPresenter() {
      return new CommentPresenter(ReplyModuleProvideSecondFactory.proxyProvideSecond(replyModule));
    }

    /**
     * dagger.android calls this right after create, with the same fragment; it forwards to
     * injectReplyFragment.
     */
    @Override
    public void inject(ReplyFragment instance) {
      injectReplyFragment(instance);
    }

    /**
     * Stores the presenter through PresenterFragmentMembersInjector, the setter used for plain
     * presenter fragments, and returns the same fragment it was given.
     */
    @Internal
    private ReplyFragment injectReplyFragment(ReplyFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getReplyPresenter());
      return instance;
    }
  }

  /**
   * Same shape as the ReplyFragment builder, but for ReplyChildFragment, with its own ReplyModule
   * per create.
   */
  private final class ReplyChildFragmentSubcomponentBuilder
      implements ReplyChildFragmentModule.ReplyChildFragmentSubcomponent.Builder {
    @Override
    public ReplyChildFragmentModule.ReplyChildFragmentSubcomponent create(ReplyChildFragment instance) {
      // Null fragments fail here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new ReplyChildFragmentSubcomponentImpl(new ReplyModule(), instance);
    }
  }

  /**
   * Holds one ReplyModule for one ReplyChildFragment injection.
   */
  private final class ReplyChildFragmentSubcomponentImpl
      implements ReplyChildFragmentModule.ReplyChildFragmentSubcomponent {
    private final ReplyModule replyModule;

    private ReplyChildFragmentSubcomponentImpl(
        ReplyModule replyModuleParam, ReplyChildFragment instance) {
      this.replyModule = replyModuleParam;

    }

    /**
     * Builds a ReplyPresenter from ReplyModule's first model on every call; no provider caches the
     * model or the presenter.
     */
    private ReplyPresenter getReplyChildPresenter() {
      return new ReplyPresenter(ReplyModuleProvideFirstFactory.proxyProvideFirst(replyModule));
    }

    /**
     * Entry point used by dagger.android after create; delegates to the private injector method.
     */
    @Override
    public void inject(ReplyChildFragment instance) {
      injectReplyChildFragment(instance);
    }

    /**
     * ReplyChildFragment is a presenter fragment, so its presenter goes in through
     * PresenterFragmentMembersInjector.
     */
    @Internal
    private ReplyChildFragment injectReplyChildFragment(ReplyChildFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getReplyChildPresenter());
      return instance;
    }
  }

  /**
   * Implements NotifyDetailActivityModule's Builder interface, yet creates the
   * ConversationListFragment subcomponent. It is what messageFragmentSubcomponentBuilderProvider
   * returns.
   */
  private final class ConversationListFragmentSubcomponentBuilder
      implements NotifyDetailActivityModule.NotifyDetailActivitySubcomponent.Builder {
    @Override
    public NotifyDetailActivityModule.NotifyDetailActivitySubcomponent create(
        ConversationListFragment instance) {
      // Rejects a null fragment with NullPointerException before a MessageModule is made.
      Preconditions.checkNotNull(instance);
      // A new MessageModule per injection; the four other message screens each make their own as
      // well.
      return new ConversationListFragmentSubcomponentImpl(new MessageModule(), instance);
    }
  }

  /**
   * Its interface comes from NotifyDetailActivityModule, while its inject method takes a
   * ConversationListFragment.
   */
  private final class ConversationListFragmentSubcomponentImpl
      implements NotifyDetailActivityModule.NotifyDetailActivitySubcomponent {
    private final MessageModule messageModule;

    private ConversationListFragmentSubcomponentImpl(
        MessageModule messageModuleParam, ConversationListFragment instance) {
      this.messageModule = messageModuleParam;

    }

    /**
     * Builds a SubjectListPresenter from MessageModule's detail builder. Each message screen calls
     * a different MessageModule factory, so trace the factory, not the screen name, to find its
     * model.
     */
    private SubjectListPresenter getConversationListPresenter() {
      return new SubjectListPresenter(
          MessageModule_ProvideDetailBuilderFactory.provideInstance(messageModule));
    }

    /**
     * Forwards the fragment dagger.android hands in to injectConversationListFragment.
     */
    @Override
    public void inject(ConversationListFragment instance) {
      injectConversationListFragment(instance);
    }

    /**
     * Uses PresenterFragmentMembersInjector because ConversationListFragment is a fragment. The
     * notify detail screens below are activities and use PresenterActivity_MembersInjector.
     */
    @Internal
    private ConversationListFragment injectConversationListFragment(
        ConversationListFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getConversationListPresenter());
      return instance;
    }
  }

  /**
   * Returned by notifyFragmentSubcomponentBuilderProvider and holds no state of its own.
   */
  private final class NotifyFragmentSubcomponentBuilder
      implements NotifyFragmentModule.NotifyFragmentSubcomponent.Builder {
    @Override
    public NotifyFragmentModule.NotifyFragmentSubcomponent create(NotifyFragment instance) {
      // A null NotifyFragment throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      // Each NotifyFragment injection gets its own MessageModule.
      return new NotifyFragmentSubcomponentImpl(new MessageModule(), instance);
    }
  }

  /**
   * Owns the MessageModule for a single NotifyFragment injection.
   */
  private final class NotifyFragmentSubcomponentImpl
      implements NotifyFragmentModule.NotifyFragmentSubcomponent {
    private final MessageModule messageModule;

    private NotifyFragmentSubcomponentImpl(MessageModule messageModuleParam, NotifyFragment instance) {
      this.messageModule = messageModuleParam;

    }

    /**
     * UnreadNotifyPresenter gets MessageModule's fragment builder model, obtained anew on every
     * call.
     */
    private UnreadNotifyPresenter getNotifyFragmentPresenter() {
      return new UnreadNotifyPresenter(
          MessageModule_ProvideFragmentBuilderFactory.provideInstance(messageModule));
    }

    /**
     * Delegates to injectNotifyFragment.
     */
    @Override
    public void inject(NotifyFragment instance) {
      injectNotifyFragment(instance);
    }

    /**
     * NotifyFragment takes its presenter through the plain presenter fragment injector.
     */
    @Internal
    private NotifyFragment injectNotifyFragment(NotifyFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getNotifyFragmentPresenter());
      return instance;
    }
  }

  /**
   * Creates the NotifyDetailAtActivity subcomponent, one per injection.
   */
  private final class NotifyDetailAtActivitySubcomponentBuilder
      implements NotifyDetailAtActivityModule.NotifyDetailAtActivitySubcomponent.Builder {
    @Override
    public NotifyDetailAtActivityModule.NotifyDetailAtActivitySubcomponent create(
        NotifyDetailAtActivity instance) {
      // A null activity fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      // A new MessageModule, separate from any other message screen's.
      return new NotifyDetailAtActivitySubcomponentImpl(new MessageModule(), instance);
    }
  }

  /**
   * Holds the MessageModule for one NotifyDetailAtActivity injection.
   */
  private final class NotifyDetailAtActivitySubcomponentImpl
      implements NotifyDetailAtActivityModule.NotifyDetailAtActivitySubcomponent {
    private final MessageModule messageModule;

    private NotifyDetailAtActivitySubcomponentImpl(
        MessageModule messageModuleParam, NotifyDetailAtActivity instance) {
      this.messageModule = messageModuleParam;

    }

    /**
     * NotifyAtMePresenter takes the comment builder model, not the at builder; the at builder goes
     * to NotifyDetailUserActivity's FollowPresenter.
     */
    private NotifyAtMePresenter getNotifyDetailAtPresenter() {
      return new NotifyAtMePresenter(
          MessageModule_ProvideCommentBuilderFactory.provideInstance(messageModule));
    }

    /**
     * Delegates to injectNotifyDetailAtActivity.
     */
    @Override
    public void inject(NotifyDetailAtActivity instance) {
      injectNotifyDetailAtActivity(instance);
    }

    /**
     * Activities store their presenter through PresenterActivity_MembersInjector rather than the
     * fragment injector.
     */
    @Internal
    private NotifyDetailAtActivity injectNotifyDetailAtActivity(NotifyDetailAtActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getNotifyDetailAtPresenter());
      return instance;
    }
  }

  /**
   * Creates the NotifyDetailCommonActivity subcomponent with a new MessageModule.
   */
  private final class NotifyDetailCommonActivitySubcomponentBuilder
      implements NotifyDetailCommonActivityModule.NotifyDetailCommonActivitySubcomponent.Builder {
    @Override
    public NotifyDetailCommonActivityModule.NotifyDetailCommonActivitySubcomponent create(
        NotifyDetailCommonActivity instance) {
      // Null check before any object is made; throws NullPointerException on null.
      Preconditions.checkNotNull(instance);
      return new NotifyDetailCommonActivitySubcomponentImpl(new MessageModule(), instance);
    }
  }

  /**
   * Keeps one MessageModule for one NotifyDetailCommonActivity injection.
   */
  private final class NotifyDetailCommonActivitySubcomponentImpl
      implements NotifyDetailCommonActivityModule.NotifyDetailCommonActivitySubcomponent {
    private final MessageModule messageModule;

    private NotifyDetailCommonActivitySubcomponentImpl(
        MessageModule messageModuleParam, NotifyDetailCommonActivity instance) {
      this.messageModule = messageModuleParam;

    }

    /**
     * NotifyListPresenter takes MessageModule's user builder model, obtained anew on each call.
     */
    private NotifyListPresenter getNotifyDetailCommonPresenter() {
      return new NotifyListPresenter(
          MessageModule_ProvideUserBuilderFactory.provideInstance(messageModule));
    }

    /**
     * Delegates to injectNotifyDetailCommonActivity.
     */
    @Override
    public void inject(NotifyDetailCommonActivity instance) {
      injectNotifyDetailCommonActivity(instance);
    }

    /**
     * Sets the presenter through the activity injector and returns the same activity.
     */
    @Internal
    private NotifyDetailCommonActivity injectNotifyDetailCommonActivity(
        NotifyDetailCommonActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(
          instance, getNotifyDetailCommonPresenter());
      return instance;
    }
  }

  /**
   * Creates the NotifyDetailUserActivity subcomponent, one per injection.
   */
  private final class NotifyDetailUserActivitySubcomponentBuilder
      implements NotifyDetailUserActivityModule.NotifyDetailUserActivitySubcomponent.Builder {
    @Override
    public NotifyDetailUserActivityModule.NotifyDetailUserActivitySubcomponent create(
        NotifyDetailUserActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new NotifyDetailUserActivitySubcomponentImpl(new MessageModule(), instance);
    }
  }

  /**
   * Keeps the MessageModule handed to it by the builder.
   */
  private final class NotifyDetailUserActivitySubcomponentImpl
      implements NotifyDetailUserActivityModule.NotifyDetailUserActivitySubcomponent {
    private final MessageModule messageModule;

    private NotifyDetailUserActivitySubcomponentImpl(
        MessageModule messageModuleParam, NotifyDetailUserActivity instance) {
      this.messageModule = messageModuleParam;

    }

    /**
     * This FollowPresenter is the message-package class imported at the top. HomePageFragment's
     * subcomponent builds a same-named class from the mine package and spells out its full name.
     */
    private FollowPresenter getNotifyDetailUserPresenter() {
      return new FollowPresenter(
          MessageModule_ProvideAtBuilderFactory.provideInstance(messageModule));
    }

    /**
     * Delegates to injectNotifyDetailUserActivity.
     */
    @Override
    public void inject(NotifyDetailUserActivity instance) {
      injectNotifyDetailUserActivity(instance);
    }

    /**
     * Stores the presenter through PresenterActivity_MembersInjector.
     */
    @Internal
    private NotifyDetailUserActivity injectNotifyDetailUserActivity(
        NotifyDetailUserActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getNotifyDetailUserPresenter());
      return instance;
    }
  }

  /**
   * Implements PlateBSubcomponentBuilder and creates PlateListFragment's subcomponent with a new
   * PlateModule.
   */
  private final class PlateListFragmentSubcomponentBuilder
      implements PlateBSubcomponentModule.PlateBSubcomponent.PlateBSubcomponentBuilder {
    @Override
    public PlateBSubcomponentModule.PlateBSubcomponent create(PlateListFragment instance) {
      // Throws NullPointerException for a null fragment.
      Preconditions.checkNotNull(instance);
      return new PlateListFragmentSubcomponentImpl(new PlateModule(), instance);
    }
  }

  /**
   * Holds one PlateModule for one PlateListFragment injection.
   */
  private final class PlateListFragmentSubcomponentImpl
      implements PlateBSubcomponentModule.PlateBSubcomponent {
    private final PlateModule plateModule;

    private PlateListFragmentSubcomponentImpl(PlateModule plateModuleParam, PlateListFragment instance) {
      this.plateModule = plateModuleParam;

    }

    /**
     * QuestionListPresenter here is the plate-package class. NearbyFragment's subcomponent uses a
     * circle-package class of the same name, written with its full name.
     */
    private QuestionListPresenter getPlateListPresenter() {
      return new QuestionListPresenter(PlateModuleBFactory.proxyProvidePlateBModel(plateModule));
    }

    /**
     * Delegates to injectPlateListFragment.
     */
    @Override
    public void inject(PlateListFragment instance) {
      injectPlateListFragment(instance);
    }

    /**
     * PlateListFragment takes its presenter through PresenterFragmentMembersInjector.
     */
    @Internal
    private PlateListFragment injectPlateListFragment(PlateListFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getPlateListPresenter());
      return instance;
    }
  }

  /**
   * Implements PlateCSubcomponentBuilder and creates NewsFragment's subcomponent.
   */
  private final class NewsFragmentSubcomponentBuilder
      implements PlateCSubcomponentModule.PlateCSubcomponent.PlateCSubcomponentBuilder {
    @Override
    public PlateCSubcomponentModule.PlateCSubcomponent create(NewsFragment instance) {
      // A null NewsFragment throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new NewsFragmentSubcomponentImpl(new PlateModule(), instance);
    }
  }

  /**
   * Owns the PlateModule for one NewsFragment injection.
   */
  private final class NewsFragmentSubcomponentImpl
      implements PlateCSubcomponentModule.PlateCSubcomponent {
    private final PlateModule plateModule;

    private NewsFragmentSubcomponentImpl(PlateModule plateModuleParam, NewsFragment instance) {
      this.plateModule = plateModuleParam;

    }

    /**
     * Uses PlateModule's C model. PlateListFragment uses B and PlateActivity uses A, each from its
     * own PlateModule instance.
     */
    private NewsListPresenter getNewsPresenter() {
      return new NewsListPresenter(PlateModuleCFactory.proxyProvidePlateCModel(plateModule));
    }

    /**
     * Delegates to injectNewsFragment.
     */
    @Override
    public void inject(NewsFragment instance) {
      injectNewsFragment(instance);
    }

    /**
     * Uses the presenter fragment injector, as the other plate fragment does.
     */
    @Internal
    private NewsFragment injectNewsFragment(NewsFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getNewsPresenter());
      return instance;
    }
  }

  /**
   * Creates the PlateActivity subcomponent around a new PlateModule.
   */
  private final class PlateActivitySubcomponentBuilder
      implements PlateActivitySubcomponentModule.PlateActivitySubcomponent.Builder {
    @Override
    public PlateActivitySubcomponentModule.PlateActivitySubcomponent create(PlateActivity instance) {
      // Null check; throws NullPointerException before the module is made.
      Preconditions.checkNotNull(instance);
      return new PlateActivitySubcomponentImpl(new PlateModule(), instance);
    }
  }

  /**
   * Keeps one PlateModule for one PlateActivity injection.
   */
  private final class PlateActivitySubcomponentImpl
      implements PlateActivitySubcomponentModule.PlateActivitySubcomponent {
    private final PlateModule plateModule;

    private PlateActivitySubcomponentImpl(PlateModule plateModuleParam, PlateActivity instance) {
      this.plateModule = plateModuleParam;

    }

    /**
     * AreaInfoPresenter gets the A model, obtained anew on each call.
     */
    private AreaInfoPresenter getPlatePresenter() {
      return new AreaInfoPresenter(PlateModuleAFactory.proxyProvidePlateAModel(plateModule));
    }

    /**
     * Delegates to injectPlateActivity.
     */
    @Override
    public void inject(PlateActivity instance) {
      injectPlateActivity(instance);
    }

    /**
     * PlateActivity is an activity, so its presenter is stored through
     * PresenterActivity_MembersInjector.
     */
    @Internal
    private PlateActivity injectPlateActivity(PlateActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getPlatePresenter());
      return instance;
    }
  }

  /**
   * Creates RecommendFragment's subcomponent with a new CircleModule.
   */
  private final class RecommendFragmentSubcomponentBuilder
      implements RecommendFragmentSubcomponentModule.RecommendFragmentSubcomponent.Builder {
    @Override
    public RecommendFragmentSubcomponentModule.RecommendFragmentSubcomponent create(
        RecommendFragment instance) {
      // A null RecommendFragment throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new RecommendFragmentSubcomponentImpl(new CircleModule(), instance);
    }
  }

  /**
   * Differs from most subcomponents here: instead of keeping the module, it keeps a caching
   * provider for the recommend API.
   */
  private final class RecommendFragmentSubcomponentImpl
      implements RecommendFragmentSubcomponentModule.RecommendFragmentSubcomponent {
    /**
     * Null until initialize in the constructor, then a DoubleCheck provider. The first get() asks
     * CircleModule for the API, and later gets on this subcomponent return that same object.
     */
    private Provider<RecommendContract.RecommendApi> provideRecommendApiProvider;

    private RecommendFragmentSubcomponentImpl(
        CircleModule circleModuleParam, RecommendFragment instance) {
      // Must run in the constructor because getRecommendPresenter reads the provider without a
      // null check.
      initialize(circleModuleParam, instance);
    }

    /**
     * The CircleModule is used only here; no field keeps it afterward.
     */
    private void initialize(CircleModule circleModuleParam, RecommendFragment instance) {
      // CircleModule_ProvideRecommendApiFactory.create only wraps the module, and DoubleCheck
      // defers the module call to the first get(), guarding it with thread-safe double-checked
      // locking.
      this.provideRecommendApiProvider =
          DoubleCheck.provider(CircleModule_ProvideRecommendApiFactory.create(circleModuleParam));
    }

    /**
     * Each call makes a new RecommendPresenter, but all presenters from this subcomponent share
     * one cached API. Each injection makes a new subcomponent, so two RecommendFragment instances
     * get different API objects.
     */
    private RecommendPresenter getRecommendPresenter() {
      return new RecommendPresenter(provideRecommendApiProvider.get());
    }

    /**
     * Delegates to injectRecommendFragment.
     */
    @Override
    public void inject(RecommendFragment instance) {
      injectRecommendFragment(instance);
    }

    /**
     * RecommendFragment takes its presenter through PresenterFragmentMembersInjector.
     */
    @Internal
    private RecommendFragment injectRecommendFragment(RecommendFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getRecommendPresenter());
      return instance;
    }
  }

  /**
   * Creates NearbyFragment's subcomponent with a new CircleModule.
   */
  private final class NearbyFragmentSubcomponentBuilder
      implements NearbyFragmentSubcomponentModule.NearbyFragmentSubcomponent.Builder {
    @Override
    public NearbyFragmentSubcomponentModule.NearbyFragmentSubcomponent create(NearbyFragment instance) {
      // Throws NullPointerException for a null fragment.
      Preconditions.checkNotNull(instance);
      return new NearbyFragmentSubcomponentImpl(new CircleModule(), instance);
    }
  }

  /**
   * Keeps the CircleModule itself, unlike RecommendFragment's subcomponent, which keeps only a
   * cached provider.
   */
  private final class NearbyFragmentSubcomponentImpl
      implements NearbyFragmentSubcomponentModule.NearbyFragmentSubcomponent {
    private final CircleModule circleModule;

    private NearbyFragmentSubcomponentImpl(CircleModule circleModuleParam, NearbyFragment instance) {
      this.circleModule = circleModuleParam;

    }

    /**
     * Calls CircleModule's question API method through the proxy factory on every call, with no
     * DoubleCheck cache.
     */
    private com.mivano.p7i.circle.mvp.presenter.QuestionListPresenter getNearbyPresenter() {
      return new com.mivano.p7i.circle.mvp.presenter.QuestionListPresenter(
          CircleModule_ProvideQuestionApiFactory.proxyProvideQuestionApi(circleModule));
    }

    /**
     * Delegates to injectNearbyFragment.
     */
    @Override
    public void inject(NearbyFragment instance) {
      injectNearbyFragment(instance);
    }

    /**
     * Stores the circle-package QuestionListPresenter through the presenter fragment injector.
     */
    @Internal
    private NearbyFragment injectNearbyFragment(NearbyFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getNearbyPresenter());
      return instance;
    }
  }

  /**
   * Creates FollowFragment's subcomponent with a new CircleModule.
   */
  private final class FollowFragmentSubcomponentBuilder
      implements FollowFragmentSubcomponentModule.FollowFragmentSubcomponent.Builder {
    @Override
    public FollowFragmentSubcomponentModule.FollowFragmentSubcomponent create(FollowFragment instance) {
      // A null FollowFragment throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new FollowFragmentSubcomponentImpl(new CircleModule(), instance);
    }
  }

  /**
   * Holds the CircleModule for one FollowFragment injection.
   */
  private final class FollowFragmentSubcomponentImpl
      implements FollowFragmentSubcomponentModule.FollowFragmentSubcomponent {
    private final CircleModule circleModule;

    private FollowFragmentSubcomponentImpl(CircleModule circleModuleParam, FollowFragment instance) {
      this.circleModule = circleModuleParam;

    }

    /**
     * DynamicFeedPresenter gets CircleModule's dynamic feed API, uncached, on each call.
     */
    private DynamicFeedPresenter getFollowPresenter() {
      return new DynamicFeedPresenter(
          CircleModule_ProvideDynamicFeedApiFactory.proxyProvideDynamicFeedApi(circleModule));
    }

    /**
     * Delegates to injectFollowFragment.
     */
    @Override
    public void inject(FollowFragment instance) {
      injectFollowFragment(instance);
    }

    /**
     * FollowFragment uses the plain presenter fragment injector.
     */
    @Internal
    private FollowFragment injectFollowFragment(FollowFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getFollowPresenter());
      return instance;
    }
  }

  /**
   * First of ten MineModule builders; each creates a new MineModule per injection.
   */
  private final class MineFragmentSubcomponentBuilder
      implements MineFragmentModule.MineFragmentSubcomponent.Builder {
    @Override
    public MineFragmentModule.MineFragmentSubcomponent create(MineFragment instance) {
      // Null check on the fragment; throws NullPointerException on null.
      Preconditions.checkNotNull(instance);
      return new MineFragmentSubcomponentImpl(new MineModule(), instance);
    }
  }

  /**
   * Keeps one MineModule for one MineFragment injection.
   */
  private final class MineFragmentSubcomponentImpl
      implements MineFragmentModule.MineFragmentSubcomponent {
    private final MineModule mineModule;

    private MineFragmentSubcomponentImpl(MineModule mineModuleParam, MineFragment instance) {
      this.mineModule = mineModuleParam;

    }

    /**
     * UserInfoUploadPresenter gets MineModule's user info model, obtained anew each call.
     */
    private UserInfoUploadPresenter getMineFragmentPresenter() {
      return new UserInfoUploadPresenter(ProvideUserInfoModelFactory.provideUserInfoModel(mineModule));
    }

    /**
     * Delegates to injectMineFragment.
     */
    @Override
    public void inject(MineFragment instance) {
      injectMineFragment(instance);
    }

    /**
     * MineFragment's presenter is set through BottomBarFragmentBase_MembersInjector, as for
     * IndexFragment and TestFragment, not through the presenter fragment injector the other mine
     * fragments use.
     */
    @Internal
    private MineFragment injectMineFragment(MineFragment instance) {
      BottomBarFragmentBase_MembersInjector.injectPresenter(instance, getMineFragmentPresenter());
      return instance;
    }
  }

  /**
   * Implements BindAliPayBindFragmentModule's AliPayBindFragmentSubcomponent builder interface,
   * yet its create takes a PersonalAnswerFragment.
   */
  private final class PersonalAnswerFragmentSubcomponentBuilder
      implements BindAliPayBindFragmentModule.AliPayBindFragmentSubcomponent.Builder {
    @Override
    public BindAliPayBindFragmentModule.AliPayBindFragmentSubcomponent create(
        PersonalAnswerFragment instance) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new PersonalAnswerFragmentSubcomponentImpl(new MineModule(), instance);
    }
  }

  /**
   * Its declared interface is the AliPay bind subcomponent, while its inject method takes
   * PersonalAnswerFragment.
   */
  private final class PersonalAnswerFragmentSubcomponentImpl
      implements BindAliPayBindFragmentModule.AliPayBindFragmentSubcomponent {
    private final MineModule mineModule;

    private PersonalAnswerFragmentSubcomponentImpl(
        MineModule mineModuleParam, PersonalAnswerFragment instance) {
      this.mineModule = mineModuleParam;

    }

    /**
     * AnswerListPresenter gets MineModule's answer model on each call.
     */
    private AnswerListPresenter getPersonalAnswerPresenter() {
      return new AnswerListPresenter(ProvideAnswerModelFactory.provideAnswerModel(mineModule));
    }

    /**
     * Delegates to injectPersonalAnswerFragment.
     */
    @Override
    public void inject(PersonalAnswerFragment instance) {
      injectPersonalAnswerFragment(instance);
    }

    /**
     * Stored through the presenter fragment injector.
     */
    @Internal
    private PersonalAnswerFragment injectPersonalAnswerFragment(PersonalAnswerFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getPersonalAnswerPresenter());
      return instance;
    }
  }

  /**
   * Creates DynamicFragment's subcomponent with a new MineModule.
   */
  private final class DynamicFragmentSubcomponentBuilder
      implements DynamicFragmentModule.DynamicFragmentSubcomponent.Builder {
    @Override
    public DynamicFragmentModule.DynamicFragmentSubcomponent create(DynamicFragment instance) {
      // Throws NullPointerException for a null DynamicFragment.
      Preconditions.checkNotNull(instance);
      return new DynamicFragmentSubcomponentImpl(new MineModule(), instance);
    }
  }

  /**
   * Holds the MineModule for one DynamicFragment injection.
   */
  private final class DynamicFragmentSubcomponentImpl
      implements DynamicFragmentModule.DynamicFragmentSubcomponent {
    private final MineModule mineModule;

    private DynamicFragmentSubcomponentImpl(MineModule mineModuleParam, DynamicFragment instance) {
      this.mineModule = mineModuleParam;

    }

    /**
     * DynamicListPresenter gets MineModule's dynamic model, with no caching between calls.
     */
    private DynamicListPresenter getDynamicFragmentPresenter() {
      return new DynamicListPresenter(ProvideDynamicModelFactory.provideDynamicModel(mineModule));
    }

    /**
     * Delegates to injectDynamicFragment.
     */
    @Override
    public void inject(DynamicFragment instance) {
      injectDynamicFragment(instance);
    }

    /**
     * DynamicFragment uses PresenterFragmentMembersInjector.
     */
    @Internal
    private DynamicFragment injectDynamicFragment(DynamicFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getDynamicFragmentPresenter());
      return instance;
    }
  }

  /**
   * Creates HomePageFragment's subcomponent with a new MineModule.
   */
  private final class HomePageFragmentSubcomponentBuilder
      implements HomePageFragmentModule.HomePageFragmentSubcomponent.Builder {
    @Override
    public HomePageFragmentModule.HomePageFragmentSubcomponent create(HomePageFragment instance) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new HomePageFragmentSubcomponentImpl(new MineModule(), instance);
    }
  }

  /**
   * Keeps one MineModule for one HomePageFragment injection.
   */
  private final class HomePageFragmentSubcomponentImpl
      implements HomePageFragmentModule.HomePageFragmentSubcomponent {
    private final MineModule mineModule;

    private HomePageFragmentSubcomponentImpl(MineModule mineModuleParam, HomePageFragment instance) {
      this.mineModule = mineModuleParam;

    }

    /**
     * Written with its full name because the message-package FollowPresenter is the one imported.
     * This is the mine-package class, fed MineModule's follow model.
     */
    private com.mivano.p7i.mine.mvp.presenter.FollowPresenter getHomePagePresenter() {
      return new com.mivano.p7i.mine.mvp.presenter.FollowPresenter(ProvideFollowModelFactory.provideFollowModel(mineModule));
    }

    /**
     * Delegates to injectHomePageFragment.
     */
    @Override
    public void inject(HomePageFragment instance) {
      injectHomePageFragment(instance);
    }

    /**
     * HomePageFragment uses the presenter fragment injector.
     */
    @Internal
    private HomePageFragment injectHomePageFragment(HomePageFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getHomePagePresenter());
      return instance;
    }
  }

  /**
   * Creates AliPayNoBindFragment's subcomponent with a new MineModule.
   */
  private final class AliPayNoBindFragmentSubcomponentBuilder
      implements AliPayNoBindFragmentModule.AliPayNoBindFragmentSubcomponent.Builder {
    @Override
    public AliPayNoBindFragmentModule.AliPayNoBindFragmentSubcomponent create(
        AliPayNoBindFragment instance) {
      // Throws NullPointerException for a null fragment.
      Preconditions.checkNotNull(instance);
      return new AliPayNoBindFragmentSubcomponentImpl(new MineModule(), instance);
    }
  }

  /**
   * Keeps a DoubleCheck-wrapped provider instead of the MineModule itself.
   */
  private final class AliPayNoBindFragmentSubcomponentImpl
      implements AliPayNoBindFragmentModule.AliPayNoBindFragmentSubcomponent {
    /**
     * Null until initialize. Afterward the first get() builds the AliPayContract model, and later
     * calls within this subcomponent reuse it.
     */
    private Provider<AliPayContract.AliPayModel> provideAliPayModelProvider;

    private AliPayNoBindFragmentSubcomponentImpl(
        MineModule mineModuleParam, AliPayNoBindFragment instance) {
      // Must run here because getAliPayPresenter reads the provider without a null check.
      initialize(mineModuleParam, instance);
    }

    private void initialize(MineModule mineModuleParam, AliPayNoBindFragment instance) {
      // ProvideAliPayModelFactory.create only wraps the module; the model itself is built lazily
      // on the first get().
      this.provideAliPayModelProvider =
          DoubleCheck.provider(ProvideAliPayModelFactory.create(mineModuleParam));
    }

    /**
     * A new AliPayPresenter each call, sharing this subcomponent's one cached AliPay model.
     */
    private AliPayPresenter getAliPayPresenter() {
      return new AliPayPresenter(provideAliPayModelProvider.get());
    }

    /**
     * Delegates to injectAliPayNoBindFragment.
     */
    @Override
    public void inject(AliPayNoBindFragment instance) {
      injectAliPayNoBindFragment(instance);
    }

    /**
     * Stored through PresenterFragmentMembersInjector.
     */
    @Internal
    private AliPayNoBindFragment injectAliPayNoBindFragment(AliPayNoBindFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getAliPayPresenter());
      return instance;
    }
  }

  /**
   * Implements MineHeaderFragmentModule's builder interface but creates the AchievementFragment
   * subcomponent.
   */
  private final class AchievementFragmentSubcomponentBuilder
      implements MineHeaderFragmentModule.MineHeaderFragmentSubcomponent.Builder {
    @Override
    public MineHeaderFragmentModule.MineHeaderFragmentSubcomponent create(AchievementFragment instance) {
      // Null check; a null fragment throws NullPointerException.
      Preconditions.checkNotNull(instance);
      return new AchievementFragmentSubcomponentImpl(new MineModule(), instance);
    }
  }

  /**
   * Declared as the mine header subcomponent; its inject method takes AchievementFragment.
   */
  private final class AchievementFragmentSubcomponentImpl
      implements MineHeaderFragmentModule.MineHeaderFragmentSubcomponent {
    private final MineModule mineModule;

    private AchievementFragmentSubcomponentImpl(
        MineModule mineModuleParam, AchievementFragment instance) {
      this.mineModule = mineModuleParam;

    }

    /**
     * AchievementPresenter gets the achievement page model. GeoAchievementFragment's
     * AchievementPresenter2 gets the plain achievement model, from a different factory.
     */
    private AchievementPresenter getAchievementPresenter() {
      return new AchievementPresenter(ProvideAchievementPageModelFactory.provideAchievementPageModel(mineModule));
    }

    /**
     * Delegates to injectAchievementFragment.
     */
    @Override
    public void inject(AchievementFragment instance) {
      injectAchievementFragment(instance);
    }

    /**
     * Uses the presenter fragment injector.
     */
    @Internal
    private AchievementFragment injectAchievementFragment(AchievementFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getAchievementPresenter());
      return instance;
    }
  }

  /**
   * Creates GeoAchievementFragment's subcomponent with a new MineModule.
   */
  private final class GeoAchievementFragmentSubcomponentBuilder
      implements GeoAchievementFragmentModule.GeoAchievementFragmentSubcomponent.Builder {
    @Override
    public GeoAchievementFragmentModule.GeoAchievementFragmentSubcomponent create(
        GeoAchievementFragment instance) {
      // Throws NullPointerException for a null fragment.
      Preconditions.checkNotNull(instance);
      return new GeoAchievementFragmentSubcomponentImpl(new MineModule(), instance);
    }
  }

  /**
   * Holds the MineModule for one GeoAchievementFragment injection.
   */
  private final class GeoAchievementFragmentSubcomponentImpl
      implements GeoAchievementFragmentModule.GeoAchievementFragmentSubcomponent {
    private final MineModule mineModule;

    private GeoAchievementFragmentSubcomponentImpl(
        MineModule mineModuleParam, GeoAchievementFragment instance) {
      this.mineModule = mineModuleParam;

    }

    /**
     * AchievementPresenter2 gets ProvideAchievementModelFactory's model, obtained anew each call.
     */
    private AchievementPresenter2 getGeoAchievementPresenter() {
      return new AchievementPresenter2(ProvideAchievementModelFactory.provideAchievementModel(mineModule));
    }

    /**
     * Delegates to injectGeoAchievementFragment.
     */
    @Override
    public void inject(GeoAchievementFragment instance) {
      injectGeoAchievementFragment(instance);
    }

    /**
     * Stored through PresenterFragmentMembersInjector.
     */
    @Internal
    private GeoAchievementFragment injectGeoAchievementFragment(GeoAchievementFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getGeoAchievementPresenter());
      return instance;
    }
  }

  /**
   * Creates MoneyRecordActivity's subcomponent with a new MineModule.
   */
  private final class MoneyRecordActivitySubcomponentBuilder
      implements MoneyRecordActivityModule.MoneyRecordActivitySubcomponent.Builder {
    @Override
    public MoneyRecordActivityModule.MoneyRecordActivitySubcomponent create(
        MoneyRecordActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new MoneyRecordActivitySubcomponentImpl(new MineModule(), instance);
    }
  }

  /**
   * Keeps one MineModule for one MoneyRecordActivity injection.
   */
  private final class MoneyRecordActivitySubcomponentImpl
      implements MoneyRecordActivityModule.MoneyRecordActivitySubcomponent {
    private final MineModule mineModule;

    private MoneyRecordActivitySubcomponentImpl(
        MineModule mineModuleParam, MoneyRecordActivity instance) {
      this.mineModule = mineModuleParam;

    }

    /**
     * MessageListPresenter is fed MineModule's money record model.
     */
    private MessageListPresenter getMoneyRecordPresenter() {
      return new MessageListPresenter(ProvideMoneyRecordModelFactory.provideMoneyRecordModel(mineModule));
    }

    /**
     * Delegates to injectMoneyRecordActivity.
     */
    @Override
    public void inject(MoneyRecordActivity instance) {
      injectMoneyRecordActivity(instance);
    }

    /**
     * Activities in the mine feature store their presenter through
     * PresenterActivity_MembersInjector.
     */
    @Internal
    private MoneyRecordActivity injectMoneyRecordActivity(MoneyRecordActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getMoneyRecordPresenter());
      return instance;
    }
  }

  /**
   * Creates CashActivity's subcomponent with a new MineModule.
   */
  private final class CashActivitySubcomponentBuilder
      implements CashActivityModule.CashActivitySubcomponent.Builder {
    @Override
    public CashActivityModule.CashActivitySubcomponent create(CashActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new CashActivitySubcomponentImpl(new MineModule(), instance);
    }
  }

  /**
   * Holds the MineModule for one CashActivity injection.
   */
  private final class CashActivitySubcomponentImpl
      implements CashActivityModule.CashActivitySubcomponent {
    private final MineModule mineModule;

    private CashActivitySubcomponentImpl(MineModule mineModuleParam, CashActivity instance) {
      this.mineModule = mineModuleParam;

    }

    /**
     * WithdrawPresenter gets MineModule's cash model on each call.
     */
    private WithdrawPresenter getCashPresenter() {
      return new WithdrawPresenter(ProvideCashModelFactory.provideCashModel(mineModule));
    }

    /**
     * Delegates to injectCashActivity.
     */
    @Override
    public void inject(CashActivity instance) {
      injectCashActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private CashActivity injectCashActivity(CashActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getCashPresenter());
      return instance;
    }
  }

  /**
   * Creates MoneyActivity's subcomponent with a new MineModule.
   */
  private final class MoneyActivitySubcomponentBuilder
      implements MoneyActivityModule.MoneyActivitySubcomponent.Builder {
    @Override
    public MoneyActivityModule.MoneyActivitySubcomponent create(MoneyActivity instance) {
      // A null MoneyActivity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new MoneyActivitySubcomponentImpl(new MineModule(), instance);
    }
  }

  /**
   * Keeps one MineModule for one MoneyActivity injection.
   */
  private final class MoneyActivitySubcomponentImpl
      implements MoneyActivityModule.MoneyActivitySubcomponent {
    private final MineModule mineModule;

    private MoneyActivitySubcomponentImpl(MineModule mineModuleParam, MoneyActivity instance) {
      this.mineModule = mineModuleParam;

    }

    /**
     * WalletPresenter gets MineModule's pay model, not the cash model CashActivity uses.
     */
    private WalletPresenter getMoneyPresenter() {
      return new WalletPresenter(ProvidePayModelFactory.providePayModel(mineModule));
    }

    /**
     * Delegates to injectMoneyActivity.
     */
    @Override
    public void inject(MoneyActivity instance) {
      injectMoneyActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private MoneyActivity injectMoneyActivity(MoneyActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getMoneyPresenter());
      return instance;
    }
  }

  /**
   * First of five PublishBuilderModule builders; each creates a new module per injection.
   */
  private final class PublishAnswerActivitySubcomponentBuilder
      implements PublishAnswerActivityModule.PublishAnswerActivitySubcomponent.Builder {
    @Override
    public PublishAnswerActivityModule.PublishAnswerActivitySubcomponent create(
        PublishAnswerActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      // A new PublishBuilderModule per create; nothing is shared with the other publish screens.
      return new PublishAnswerActivitySubcomponentImpl(
          new PublishBuilderModule(), instance);
    }
  }

  /**
   * Keeps one PublishBuilderModule for one PublishAnswerActivity injection.
   */
  private final class PublishAnswerActivitySubcomponentImpl
      implements PublishAnswerActivityModule.PublishAnswerActivitySubcomponent {
    private final PublishBuilderModule publishBuilderModule;

    private PublishAnswerActivitySubcomponentImpl(
        PublishBuilderModule publishBuilderModuleParam, PublishAnswerActivity instance) {
      this.publishBuilderModule = publishBuilderModuleParam;

    }

    /**
     * Calls the question publish model factory, the same one PublishQuestionActivity's
     * subcomponent calls, so both screens' presenters start from that model type.
     */
    private PublishPresenter getPublishAnswerPresenter() {
      return new PublishPresenter(PublishBuilderModule_ProvideQuestionPublishModelFactory.provideQuestionPublishModel(publishBuilderModule));
    }

    /**
     * Delegates to injectPublishAnswerActivity.
     */
    @Override
    public void inject(PublishAnswerActivity instance) {
      injectPublishAnswerActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private PublishAnswerActivity injectPublishAnswerActivity(PublishAnswerActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getPublishAnswerPresenter());
      return instance;
    }
  }

  /**
   * Creates PublishQuestionActivity's subcomponent with its own PublishBuilderModule.
   */
  private final class PublishQuestionActivitySubcomponentBuilder
      implements PublishQuestionActivityModule.PublishQuestionActivitySubcomponent.Builder {
    @Override
    public PublishQuestionActivityModule.PublishQuestionActivitySubcomponent create(
        PublishQuestionActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new PublishQuestionActivitySubcomponentImpl(
          new PublishBuilderModule(), instance);
    }
  }

  /**
   * Holds the module for one PublishQuestionActivity injection.
   */
  private final class PublishQuestionActivitySubcomponentImpl
      implements PublishQuestionActivityModule.PublishQuestionActivitySubcomponent {
    private final PublishBuilderModule publishBuilderModule;

    private PublishQuestionActivitySubcomponentImpl(
        PublishBuilderModule publishBuilderModuleParam, PublishQuestionActivity instance) {
      this.publishBuilderModule = publishBuilderModuleParam;

    }

    /**
     * Builds a PublishPresenter from the question publish model, as the publish answer
     * subcomponent does.
     */
    private PublishPresenter getPublishQuestionPresenter() {
      return new PublishPresenter(PublishBuilderModule_ProvideQuestionPublishModelFactory.provideQuestionPublishModel(publishBuilderModule));
    }

    /**
     * Delegates to injectPublishQuestionActivity.
     */
    @Override
    public void inject(PublishQuestionActivity instance) {
      injectPublishQuestionActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private PublishQuestionActivity injectPublishQuestionActivity(PublishQuestionActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getPublishQuestionPresenter());
      return instance;
    }
  }

  /**
   * Creates ModifyAnswerActivity's subcomponent with a new PublishBuilderModule.
   */
  private final class ModifyAnswerActivitySubcomponentBuilder
      implements ModifyAnswerActivityModule.ModifyAnswerActivitySubcomponent.Builder {
    @Override
    public ModifyAnswerActivityModule.ModifyAnswerActivitySubcomponent create(
        ModifyAnswerActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new ModifyAnswerActivitySubcomponentImpl(
          new PublishBuilderModule(), instance);
    }
  }

  /**
   * Keeps one PublishBuilderModule for one ModifyAnswerActivity injection.
   */
  private final class ModifyAnswerActivitySubcomponentImpl
      implements ModifyAnswerActivityModule.ModifyAnswerActivitySubcomponent {
    private final PublishBuilderModule publishBuilderModule;

    private ModifyAnswerActivitySubcomponentImpl(
        PublishBuilderModule publishBuilderModuleParam, ModifyAnswerActivity instance) {
      this.publishBuilderModule = publishBuilderModuleParam;

    }

    /**
     * PublishPresenter2 takes the answer edit model, built anew on each call.
     */
    private PublishPresenter2 getModifyAnswerPresenter() {
      return new PublishPresenter2(PublishBuilderModule_ProvideAnswerEditModelFactory.provideAnswerEditModel(publishBuilderModule));
    }

    /**
     * Delegates to injectModifyAnswerActivity.
     */
    @Override
    public void inject(ModifyAnswerActivity instance) {
      injectModifyAnswerActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private ModifyAnswerActivity injectModifyAnswerActivity(ModifyAnswerActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getModifyAnswerPresenter());
      return instance;
    }
  }

  /**
   * Creates SimpleScannerActivity's subcomponent with a new PublishBuilderModule.
   */
  private final class SimpleScannerActivitySubcomponentBuilder
      implements SimpleScannerActivityModule.SimpleScannerActivitySubcomponent.Builder {
    @Override
    public SimpleScannerActivityModule.SimpleScannerActivitySubcomponent create(
        SimpleScannerActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new SimpleScannerActivitySubcomponentImpl(
          new PublishBuilderModule(), instance);
    }
  }

  /**
   * Holds the module for one SimpleScannerActivity injection.
   */
  private final class SimpleScannerActivitySubcomponentImpl
      implements SimpleScannerActivityModule.SimpleScannerActivitySubcomponent {
    private final PublishBuilderModule publishBuilderModule;

    private SimpleScannerActivitySubcomponentImpl(
        PublishBuilderModule publishBuilderModuleParam, SimpleScannerActivity instance) {
      this.publishBuilderModule = publishBuilderModuleParam;

    }

    /**
     * AnswerScannerPresenter gets the answer scanner model on each call.
     */
    private AnswerScannerPresenter getSimpleScannerPresenter() {
      return new AnswerScannerPresenter(PublishBuilderModule_ProvideAnswerScannerModelFactory.provideAnswerScannerModel(publishBuilderModule));
    }

    /**
     * Delegates to injectSimpleScannerActivity.
     */
    @Override
    public void inject(SimpleScannerActivity instance) {
      injectSimpleScannerActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private SimpleScannerActivity injectSimpleScannerActivity(SimpleScannerActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getSimpleScannerPresenter());
      return instance;
    }
  }

  /**
   * Creates DraftActivity's subcomponent with a new PublishBuilderModule.
   */
  private final class DraftActivitySubcomponentBuilder
      implements DraftActivityModule.DraftActivitySubcomponent.Builder {
    @Override
    public DraftActivityModule.DraftActivitySubcomponent create(DraftActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new DraftActivitySubcomponentImpl(new PublishBuilderModule(), instance);
    }
  }

  /**
   * Keeps one PublishBuilderModule for one DraftActivity injection.
   */
  private final class DraftActivitySubcomponentImpl
      implements DraftActivityModule.DraftActivitySubcomponent {
    private final PublishBuilderModule publishBuilderModule;

    private DraftActivitySubcomponentImpl(
        PublishBuilderModule publishBuilderModuleParam, DraftActivity instance) {
      this.publishBuilderModule = publishBuilderModuleParam;

    }

    /**
     * DraftPresenter gets the draft list model, obtained anew each call.
     */
    private DraftPresenter getDraftPresenter() {
      return new DraftPresenter(PublishBuilderModule_ProvideDraftListModelFactory.provideDraftListModel(publishBuilderModule));
    }

    /**
     * Delegates to injectDraftActivity.
     */
    @Override
    public void inject(DraftActivity instance) {
      injectDraftActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private DraftActivity injectDraftActivity(DraftActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getDraftPresenter());
      return instance;
    }
  }

  /**
   * Creates IndexFragment's subcomponent with a new HomeModule.
   */
  private final class IndexFragmentSubcomponentBuilder
      implements HomeSubcomponentModule.IndexFragmentSubcomponent.Builder {
    @Override
    public HomeSubcomponentModule.IndexFragmentSubcomponent create(IndexFragment instance) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new IndexFragmentSubcomponentImpl(new HomeModule(), instance);
    }
  }

  /**
   * Keeps one HomeModule for one IndexFragment injection.
   */
  private final class IndexFragmentSubcomponentImpl
      implements HomeSubcomponentModule.IndexFragmentSubcomponent {
    private final HomeModule homeModule;

    private IndexFragmentSubcomponentImpl(HomeModule homeModuleParam, IndexFragment instance) {
      this.homeModule = homeModuleParam;

    }

    /**
     * GeoPresenter gets HomeModule's home contract, obtained anew on each call.
     */
    private GeoPresenter getIndexFragmentPresenter() {
      return new GeoPresenter(HomeModule_ProvideHomeContractFactory.provideHomeContract(homeModule));
    }

    /**
     * Delegates to injectIndexFragment.
     */
    @Override
    public void inject(IndexFragment instance) {
      injectIndexFragment(instance);
    }

    /**
     * IndexFragment takes its presenter through BottomBarFragmentBase_MembersInjector, not the
     * presenter fragment injector.
     */
    @Internal
    private IndexFragment injectIndexFragment(IndexFragment instance) {
      BottomBarFragmentBase_MembersInjector.injectPresenter(instance, getIndexFragmentPresenter());
      return instance;
    }
  }

  /**
   * Implements QuestionDetailSubcomponentModule's builder and creates QuestionDetailActivity's
   * subcomponent.
   */
  private final class QuestionDetailActivitySubcomponentBuilder
      implements QuestionDetailSubcomponentModule.QuestionDetailSubcomponent.Builder {
    @Override
    public QuestionDetailSubcomponentModule.QuestionDetailSubcomponent create(
        QuestionDetailActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      // A new DetailModule per injection, separate from the single answer screen's.
      return new QuestionDetailActivitySubcomponentImpl(new DetailModule(), instance);
    }
  }

  /**
   * Holds one DetailModule for one QuestionDetailActivity injection.
   */
  private final class QuestionDetailActivitySubcomponentImpl
      implements QuestionDetailSubcomponentModule.QuestionDetailSubcomponent {
    private final DetailModule detailModule;

    private QuestionDetailActivitySubcomponentImpl(
        DetailModule detailModuleParam, QuestionDetailActivity instance) {
      this.detailModule = detailModuleParam;

    }

    /**
     * QuestionDetailPresenter gets DetailModule's detail model on each call.
     */
    private QuestionDetailPresenter getQuestionDetailPresenter() {
      return new QuestionDetailPresenter(DetailModuleProvideDetailModelFactory.proxyProvideDetailModel(detailModule));
    }

    /**
     * Delegates to injectQuestionDetailActivity.
     */
    @Override
    public void inject(QuestionDetailActivity instance) {
      injectQuestionDetailActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private QuestionDetailActivity injectQuestionDetailActivity(QuestionDetailActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getQuestionDetailPresenter());
      return instance;
    }
  }

  /**
   * Creates SingleAnswerDetailActivity's subcomponent with a new DetailModule.
   */
  private final class SingleAnswerDetailActivitySubcomponentBuilder
      implements SingleAnswerDetailSubcomponentModule.SingleAnswerDetailSubcomponent.Builder {
    @Override
    public SingleAnswerDetailSubcomponentModule.SingleAnswerDetailSubcomponent create(
        SingleAnswerDetailActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new SingleAnswerDetailActivitySubcomponentImpl(
          new DetailModule(), instance);
    }
  }

  /**
   * Keeps one DetailModule for one SingleAnswerDetailActivity injection.
   */
  private final class SingleAnswerDetailActivitySubcomponentImpl
      implements SingleAnswerDetailSubcomponentModule.SingleAnswerDetailSubcomponent {
    private final DetailModule detailModule;

    private SingleAnswerDetailActivitySubcomponentImpl(
        DetailModule detailModuleParam, SingleAnswerDetailActivity instance) {
      this.detailModule = detailModuleParam;

    }

    /**
     * QuestionDetailPresenter2 gets DetailModule's detail repository rather than the detail model
     * the question screen uses.
     */
    private QuestionDetailPresenter2 getSingleAnswerDetailPresenter() {
      return new QuestionDetailPresenter2(DetailModuleProvideDetailRepositoryFactory.proxyProvideDetailRepository(detailModule));
    }

    /**
     * Delegates to injectSingleAnswerDetailActivity.
     */
    @Override
    public void inject(SingleAnswerDetailActivity instance) {
      injectSingleAnswerDetailActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private SingleAnswerDetailActivity injectSingleAnswerDetailActivity(
        SingleAnswerDetailActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getSingleAnswerDetailPresenter());
      return instance;
    }
  }

  /**
   * Creates QuestionActivity's subcomponent with a new OrderModule.
   */
  private final class QuestionActivitySubcomponentBuilder
      implements QuestionActivityModule.QuestionActivitySubcomponent.Builder {
    @Override
    public QuestionActivityModule.QuestionActivitySubcomponent create(QuestionActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new QuestionActivitySubcomponentImpl(new OrderModule(), instance);
    }
  }

  /**
   * Keeps one OrderModule for one QuestionActivity injection.
   */
  private final class QuestionActivitySubcomponentImpl
      implements QuestionActivityModule.QuestionActivitySubcomponent {
    private final OrderModule orderModule;

    private QuestionActivitySubcomponentImpl(OrderModule orderModuleParam, QuestionActivity instance) {
      this.orderModule = orderModuleParam;

    }

    /**
     * The model comes from TaskModelFactory, even though the screen is QuestionActivity. Order
     * factory names do not track screen names, so follow the call, not the name.
     */
    private OrderListPresenter getQuestionPresenter() {
      return new OrderListPresenter(TaskModelFactory.provideProxy(orderModule));
    }

    /**
     * Delegates to injectQuestionActivity.
     */
    @Override
    public void inject(QuestionActivity instance) {
      injectQuestionActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private QuestionActivity injectQuestionActivity(QuestionActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getQuestionPresenter());
      return instance;
    }
  }

  /**
   * Creates CancelTaskActivity's subcomponent with a new OrderModule.
   */
  private final class CancelTaskActivitySubcomponentBuilder
      implements CancelTaskActivityModule.CancelTaskActivitySubcomponent.Builder {
    @Override
    public CancelTaskActivityModule.CancelTaskActivitySubcomponent create(CancelTaskActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new CancelTaskActivitySubcomponentImpl(new OrderModule(), instance);
    }
  }

  /**
   * Holds the OrderModule for one CancelTaskActivity injection.
   */
  private final class CancelTaskActivitySubcomponentImpl
      implements CancelTaskActivityModule.CancelTaskActivitySubcomponent {
    private final OrderModule orderModule;

    private CancelTaskActivitySubcomponentImpl(
        OrderModule orderModuleParam, CancelTaskActivity instance) {
      this.orderModule = orderModuleParam;

    }

    /**
     * ReasonListPresenter gets CancelTaskModelFactory's model on each call.
     */
    private ReasonListPresenter getCancelTaskPresenter() {
      return new ReasonListPresenter(CancelTaskModelFactory.provideProxy(orderModule));
    }

    /**
     * Delegates to injectCancelTaskActivity.
     */
    @Override
    public void inject(CancelTaskActivity instance) {
      injectCancelTaskActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private CancelTaskActivity injectCancelTaskActivity(CancelTaskActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getCancelTaskPresenter());
      return instance;
    }
  }

  /**
   * Creates TaskActivity's subcomponent with a new OrderModule.
   */
  private final class TaskActivitySubcomponentBuilder
      implements TaskActivityModule.TaskActivitySubcomponent.Builder {
    @Override
    public TaskActivityModule.TaskActivitySubcomponent create(TaskActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new TaskActivitySubcomponentImpl(new OrderModule(), instance);
    }
  }

  /**
   * Keeps one OrderModule for one TaskActivity injection.
   */
  private final class TaskActivitySubcomponentImpl
      implements TaskActivityModule.TaskActivitySubcomponent {
    private final OrderModule orderModule;

    private TaskActivitySubcomponentImpl(OrderModule orderModuleParam, TaskActivity instance) {
      this.orderModule = orderModuleParam;

    }

    /**
     * TaskListPresenter uses TaskListModelFactory, a different factory from the TaskModelFactory
     * that QuestionActivity's subcomponent calls.
     */
    private TaskListPresenter getTaskPresenter() {
      return new TaskListPresenter(TaskListModelFactory.provideProxy(orderModule));
    }

    /**
     * Delegates to injectTaskActivity.
     */
    @Override
    public void inject(TaskActivity instance) {
      injectTaskActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private TaskActivity injectTaskActivity(TaskActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getTaskPresenter());
      return instance;
    }
  }

  /**
   * Creates OrderDetailActivity's subcomponent with a new OrderModule.
   */
  private final class OrderDetailActivitySubcomponentBuilder
      implements OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder {
    @Override
    public OrderDetailActivityModule.OrderDetailActivitySubcomponent create(
        OrderDetailActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new OrderDetailActivitySubcomponentImpl(new OrderModule(), instance);
    }
  }

  /**
   * Holds the OrderModule for one OrderDetailActivity injection.
   */
  private final class OrderDetailActivitySubcomponentImpl
      implements OrderDetailActivityModule.OrderDetailActivitySubcomponent {
    private final OrderModule orderModule;

    private OrderDetailActivitySubcomponentImpl(
        OrderModule orderModuleParam, OrderDetailActivity instance) {
      this.orderModule = orderModuleParam;

    }

    /**
     * OrderDetailPresenter is fed OrderDoubtModelFactory's model, while the
     * OrderDetailModelFactory model goes to NoAdoptActivity's subcomponent.
     */
    private OrderDetailPresenter getOrderDetailPresenter() {
      return new OrderDetailPresenter(OrderDoubtModelFactory.provideProxy(orderModule));
    }

    /**
     * Delegates to injectOrderDetailActivity.
     */
    @Override
    public void inject(OrderDetailActivity instance) {
      injectOrderDetailActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getOrderDetailPresenter());
      return instance;
    }
  }

  /**
   * Creates CancelPublishActivity's subcomponent with a new OrderModule.
   */
  private final class CancelPublishActivitySubcomponentBuilder
      implements CancelPublishActivityModule.CancelPublishActivitySubcomponent.Builder {
    @Override
    public CancelPublishActivityModule.CancelPublishActivitySubcomponent create(
        CancelPublishActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new CancelPublishActivitySubcomponentImpl(new OrderModule(), instance);
    }
  }

  /**
   * Keeps one OrderModule for one CancelPublishActivity injection.
   */
  private final class CancelPublishActivitySubcomponentImpl
      implements CancelPublishActivityModule.CancelPublishActivitySubcomponent {
    private final OrderModule orderModule;

    private CancelPublishActivitySubcomponentImpl(
        OrderModule orderModuleParam, CancelPublishActivity instance) {
      this.orderModule = orderModuleParam;

    }

    /**
     * QuestionReasonPresenter gets CancelPublishModelFactory's model on each call.
     */
    private QuestionReasonPresenter getCancelPublishPresenter() {
      return new QuestionReasonPresenter(
          CancelPublishModelFactory.provideProxy(orderModule));
    }

    /**
     * Delegates to injectCancelPublishActivity.
     */
    @Override
    public void inject(CancelPublishActivity instance) {
      injectCancelPublishActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private CancelPublishActivity injectCancelPublishActivity(CancelPublishActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getCancelPublishPresenter());
      return instance;
    }
  }

  /**
   * Creates NoAdoptActivity's subcomponent with a new OrderModule.
   */
  private final class NoAdoptActivitySubcomponentBuilder
      implements NoAdoptActivityModule.NoAdoptActivitySubcomponent.Builder {
    @Override
    public NoAdoptActivityModule.NoAdoptActivitySubcomponent create(NoAdoptActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new NoAdoptActivitySubcomponentImpl(new OrderModule(), instance);
    }
  }

  /**
   * Holds the OrderModule for one NoAdoptActivity injection.
   */
  private final class NoAdoptActivitySubcomponentImpl
      implements NoAdoptActivityModule.NoAdoptActivitySubcomponent {
    private final OrderModule orderModule;

    private NoAdoptActivitySubcomponentImpl(OrderModule orderModuleParam, NoAdoptActivity instance) {
      this.orderModule = orderModuleParam;

    }

    /**
     * AdoptReasonPresenter is fed OrderDetailModelFactory's model.
     */
    private AdoptReasonPresenter getNoAdoptPresenter() {
      return new AdoptReasonPresenter(OrderDetailModelFactory.provideProxy(orderModule));
    }

    /**
     * Delegates to injectNoAdoptActivity.
     */
    @Override
    public void inject(NoAdoptActivity instance) {
      injectNoAdoptActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private NoAdoptActivity injectNoAdoptActivity(NoAdoptActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getNoAdoptPresenter());
      return instance;
    }
  }

  /**
   * Creates AdoptActivity's subcomponent with a new OrderModule.
   */
  private final class AdoptActivitySubcomponentBuilder
      implements AdoptActivityModule.AdoptActivitySubcomponent.Builder {
    @Override
    public AdoptActivityModule.AdoptActivitySubcomponent create(AdoptActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new AdoptActivitySubcomponentImpl(new OrderModule(), instance);
    }
  }

  /**
   * Keeps one OrderModule for one AdoptActivity injection.
   */
  private final class AdoptActivitySubcomponentImpl
      implements AdoptActivityModule.AdoptActivitySubcomponent {
    private final OrderModule orderModule;

    private AdoptActivitySubcomponentImpl(OrderModule orderModuleParam, AdoptActivity instance) {
      this.orderModule = orderModuleParam;

    }

    /**
     * AdoptPresenter gets AdoptModelFactory's model, obtained anew each call.
     */
    private AdoptPresenter getAdoptPresenter() {
      return new AdoptPresenter(AdoptModelFactory.provideProxy(orderModule));
    }

    /**
     * Delegates to injectAdoptActivity.
     */
    @Override
    public void inject(AdoptActivity instance) {
      injectAdoptActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private AdoptActivity injectAdoptActivity(AdoptActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getAdoptPresenter());
      return instance;
    }
  }

  /**
   * Creates ReportActivity's subcomponent with a new OrderModule.
   */
  private final class ReportActivitySubcomponentBuilder
      implements ReportActivityModule.ReportActivitySubcomponent.Builder {
    @Override
    public ReportActivityModule.ReportActivitySubcomponent create(ReportActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new ReportActivitySubcomponentImpl(new OrderModule(), instance);
    }
  }

  /**
   * Holds the OrderModule for one ReportActivity injection.
   */
  private final class ReportActivitySubcomponentImpl
      implements ReportActivityModule.ReportActivitySubcomponent {
    private final OrderModule orderModule;

    private ReportActivitySubcomponentImpl(OrderModule orderModuleParam, ReportActivity instance) {
      this.orderModule = orderModuleParam;

    }

    /**
     * ReportPresenter gets ReportModelFactory's model on each call.
     */
    private ReportPresenter getReportPresenter() {
      return new ReportPresenter(ReportModelFactory.provideProxy(orderModule));
    }

    /**
     * Delegates to injectReportActivity.
     */
    @Override
    public void inject(ReportActivity instance) {
      injectReportActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private ReportActivity injectReportActivity(ReportActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getReportPresenter());
      return instance;
    }
  }

  /**
   * Last of the OrderModule builders; creates OrderDoubtActivity's subcomponent.
   */
  private final class OrderDoubtActivitySubcomponentBuilder
      implements OrderDoubtActivityModule.OrderDoubtActivitySubcomponent.Builder {
    @Override
    public OrderDoubtActivityModule.OrderDoubtActivitySubcomponent create(OrderDoubtActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new OrderDoubtActivitySubcomponentImpl(new OrderModule(), instance);
    }
  }

  /**
   * Keeps one OrderModule for one OrderDoubtActivity injection.
   */
  private final class OrderDoubtActivitySubcomponentImpl
      implements OrderDoubtActivityModule.OrderDoubtActivitySubcomponent {
    private final OrderModule orderModule;

    private OrderDoubtActivitySubcomponentImpl(
        OrderModule orderModuleParam, OrderDoubtActivity instance) {
      this.orderModule = orderModuleParam;

    }

    /**
     * OrderDoubtPresenter is fed QuestionModelFactory's model.
     */
    private OrderDoubtPresenter getOrderDoubtPresenter() {
      return new OrderDoubtPresenter(QuestionModelFactory.provideProxy(orderModule));
    }

    /**
     * Delegates to injectOrderDoubtActivity.
     */
    @Override
    public void inject(OrderDoubtActivity instance) {
      injectOrderDoubtActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private OrderDoubtActivity injectOrderDoubtActivity(OrderDoubtActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getOrderDoubtPresenter());
      return instance;
    }
  }

  /**
   * One subcomponent per CollectGeoActivity injection, each with its own new AppGraph. No
   * AppGraph instance is shared with the other screens that use one.
   */
  private final class CollectGeoActivitySubcomponentBuilder
      implements CollectGeoActivityBindingModule.CollectGeoActivitySubcomponent.Builder {
    /**
     * The create method every CollectGeoActivity injection passes through; a new builder arrives
     * from the provider each time.
     */
    @Override
    public CollectGeoActivityBindingModule.CollectGeoActivitySubcomponent create(
        CollectGeoActivity instance) {
      // A null activity throws NullPointerException here, before an AppGraph is made.
      Preconditions.checkNotNull(instance);
      return new CollectGeoActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Keeps only the AppGraph; the activity passed to the constructor is not stored.
   */
  private final class CollectGeoActivitySubcomponentImpl
      implements CollectGeoActivityBindingModule.CollectGeoActivitySubcomponent {
    /**
     * Named appModule but typed AppGraph; like every AppGraph subcomponent below, this is the only
     * state it keeps.
     */
    private final AppGraph appModule;

    private CollectGeoActivitySubcomponentImpl(
        AppGraph appModuleParam, CollectGeoActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * The geo contract comes from SearchModule's factory, fed this subcomponent's AppGraph; each
     * call asks again.
     */
    private GeoCollectPresenter getCollectGeoPresenter() {
      return new GeoCollectPresenter(CollectGeoModelFactory.provideCollectGeoModel(appModule));
    }

    /**
     * Delegates to injectCollectGeoActivity.
     */
    @Override
    public void inject(CollectGeoActivity instance) {
      injectCollectGeoActivity(instance);
    }

    /**
     * Stores a newly built GeoCollectPresenter through PresenterActivity_MembersInjector.
     */
    @Internal
    private CollectGeoActivity injectCollectGeoActivity(CollectGeoActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getCollectGeoPresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per TestFragment injection.
   */
  private final class TestFragmentSubcomponentBuilder
      implements TestFragmentModule.TestFragmentSubcomponent.Builder {
    /**
     * Creates TestFragment's subcomponent.
     */
    @Override
    public TestFragmentModule.TestFragmentSubcomponent create(TestFragment instance) {
      // Throws NullPointerException for a null fragment.
      Preconditions.checkNotNull(instance);
      return new TestFragmentSubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Keeps one AppGraph for one TestFragment injection.
   */
  private final class TestFragmentSubcomponentImpl
      implements TestFragmentModule.TestFragmentSubcomponent {
    private final AppGraph appModule;

    private TestFragmentSubcomponentImpl(AppGraph appModuleParam, TestFragment instance) {
      this.appModule = appModuleParam;

    }

    /**
     * Fed the startup contract from TestModule's factory, using this subcomponent's AppGraph.
     */
    private StartupPresenter getTestFragmentPresenter() {
      // SimpleModelFactory.provideValue is called each time this method runs, so nothing is cached
      // inside the subcomponent.
      return new StartupPresenter(SimpleModelFactory.provideValue(appModule));
    }

    /**
     * Delegates to injectTestFragment.
     */
    @Override
    public void inject(TestFragment instance) {
      injectTestFragment(instance);
    }

    /**
     * TestFragment is the third screen whose presenter is set through the bottom bar base
     * injector.
     */
    @Internal
    private TestFragment injectTestFragment(TestFragment instance) {
      BottomBarFragmentBase_MembersInjector.injectPresenter(instance, getTestFragmentPresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per BottomFragment injection.
   */
  private final class BottomFragmentSubcomponentBuilder
      implements BottomFragmentBindingModule.BottomFragmentSubcomponent.Builder {
    /**
     * Creates BottomFragment's subcomponent.
     */
    @Override
    public BottomFragmentBindingModule.BottomFragmentSubcomponent create(BottomFragment instance) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new BottomFragmentSubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Holds the AppGraph for one BottomFragment injection.
   */
  private final class BottomFragmentSubcomponentImpl
      implements BottomFragmentBindingModule.BottomFragmentSubcomponent {
    private final AppGraph appModule;

    private BottomFragmentSubcomponentImpl(AppGraph appModuleParam, BottomFragment instance) {
      this.appModule = appModuleParam;

    }

    private MainPresenter getBottomFragmentPresenter() {
      // MainPresenter gets MainModelFactory's main model from this subcomponent's AppGraph.
      return new MainPresenter(MainModelFactory.provideMainModel(appModule));
    }

    /**
     * Delegates to injectBottomFragment.
     */
    @Override
    public void inject(BottomFragment instance) {
      injectBottomFragment(instance);
    }

    /**
     * Uses the plain presenter fragment injector, not the bottom bar base injector.
     */
    @Internal
    private BottomFragment injectBottomFragment(BottomFragment instance) {
      PresenterFragmentMembersInjector.injectPresenter(instance, getBottomFragmentPresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per FollowQuestionActivity injection.
   */
  private final class FollowQuestionActivitySubcomponentBuilder
      implements FollowQuestionActivityBindingModule.FollowQuestionActivitySubcomponent.Builder {
    /**
     * Creates FollowQuestionActivity's subcomponent.
     */
    @Override
    public FollowQuestionActivityBindingModule.FollowQuestionActivitySubcomponent create(
        FollowQuestionActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new FollowQuestionActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Keeps one AppGraph for one FollowQuestionActivity injection.
   */
  private final class FollowQuestionActivitySubcomponentImpl
      implements FollowQuestionActivityBindingModule.FollowQuestionActivitySubcomponent {
    private final AppGraph appModule;

    private FollowQuestionActivitySubcomponentImpl(
        AppGraph appModuleParam, FollowQuestionActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * Fed StarModule's follow question contract, using this subcomponent's AppGraph.
     */
    private FollowQuestionPresenter getFollowQuestionPresenter() {
      return new FollowQuestionPresenter(
          FollowQuestionModelFactory.provideFollowQuestionModel(appModule));
    }

    /**
     * Delegates to injectFollowQuestionActivity.
     */
    @Override
    public void inject(FollowQuestionActivity instance) {
      injectFollowQuestionActivity(instance);
    }

    /**
     * Stores a newly built FollowQuestionPresenter through PresenterActivity_MembersInjector.
     */
    @Internal
    private FollowQuestionActivity injectFollowQuestionActivity(FollowQuestionActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(
          instance, getFollowQuestionPresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per CodeInputActivity injection.
   */
  private final class CodeInputActivitySubcomponentBuilder
      implements CodeInputActivityBindingModule.CodeInputActivitySubcomponent.Builder {
    /**
     * Creates CodeInputActivity's subcomponent.
     */
    @Override
    public CodeInputActivityBindingModule.CodeInputActivitySubcomponent create(
        CodeInputActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new CodeInputActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Holds the AppGraph for one CodeInputActivity injection.
   */
  private final class CodeInputActivitySubcomponentImpl
      implements CodeInputActivityBindingModule.CodeInputActivitySubcomponent {
    private final AppGraph appModule;

    private CodeInputActivitySubcomponentImpl(
        AppGraph appModuleParam, CodeInputActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * LoginPresenter gets LoginModelFactory's login model on each call.
     */
    private LoginPresenter getCodeInputPresenter() {
      return new LoginPresenter(
          LoginModelFactory.provideLoginModel(appModule));
    }

    /**
     * Delegates to injectCodeInputActivity.
     */
    @Override
    public void inject(CodeInputActivity instance) {
      injectCodeInputActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private CodeInputActivity injectCodeInputActivity(CodeInputActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getCodeInputPresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per CollectAnswerActivity injection.
   */
  private final class CollectAnswerActivitySubcomponentBuilder
      implements CollectAnswerActivityBindingModule.CollectAnswerActivitySubcomponent.Builder {
    /**
     * Creates CollectAnswerActivity's subcomponent.
     */
    @Override
    public CollectAnswerActivityBindingModule.CollectAnswerActivitySubcomponent create(
        CollectAnswerActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new CollectAnswerActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Keeps one AppGraph for one CollectAnswerActivity injection.
   */
  private final class CollectAnswerActivitySubcomponentImpl
      implements CollectAnswerActivityBindingModule.CollectAnswerActivitySubcomponent {
    private final AppGraph appModule;

    private CollectAnswerActivitySubcomponentImpl(
        AppGraph appModuleParam, CollectAnswerActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * AnswerPresenter gets CollectModelFactory's collect model, distinct from the
     * CollectGeoModelFactory used for the geo collect screen.
     */
    private AnswerPresenter getCollectAnswerPresenter() {
      return new AnswerPresenter(
          CollectModelFactory.provideCollectModel(appModule));
    }

    /**
     * Delegates to injectCollectAnswerActivity.
     */
    @Override
    public void inject(CollectAnswerActivity instance) {
      injectCollectAnswerActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private CollectAnswerActivity injectCollectAnswerActivity(CollectAnswerActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getCollectAnswerPresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per EditUserInfoActivity injection.
   */
  private final class EditUserInfoActivitySubcomponentBuilder
      implements EditUserInfoActivityBindingModule.EditUserInfoActivitySubcomponent.Builder {
    /**
     * Creates EditUserInfoActivity's subcomponent.
     */
    @Override
    public EditUserInfoActivityBindingModule.EditUserInfoActivitySubcomponent create(
        EditUserInfoActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new EditUserInfoActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Holds the AppGraph for one EditUserInfoActivity injection.
   */
  private final class EditUserInfoActivitySubcomponentImpl
      implements EditUserInfoActivityBindingModule.EditUserInfoActivitySubcomponent {
    private final AppGraph appModule;

    private EditUserInfoActivitySubcomponentImpl(
        AppGraph appModuleParam, EditUserInfoActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * ProfileEditPresenter gets UserInfoModelFactory's value on each call.
     */
    private ProfileEditPresenter getEditUserInfoPresenter() {
      return new ProfileEditPresenter(
          UserInfoModelFactory.provideValue(appModule));
    }

    /**
     * Delegates to injectEditUserInfoActivity.
     */
    @Override
    public void inject(EditUserInfoActivity instance) {
      injectEditUserInfoActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private EditUserInfoActivity injectEditUserInfoActivity(EditUserInfoActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getEditUserInfoPresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per SearchUser2FollowActivity injection.
   */
  private final class SearchUser2FollowActivitySubcomponentBuilder
      implements SearchUser2FollowActivityModule.SearchUser2FollowActivitySubcomponent.Builder {
    /**
     * Creates SearchUser2FollowActivity's subcomponent.
     */
    @Override
    public SearchUser2FollowActivityModule.SearchUser2FollowActivitySubcomponent create(
        SearchUser2FollowActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new SearchUser2FollowActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Keeps one AppGraph for one SearchUser2FollowActivity injection.
   */
  private final class SearchUser2FollowActivitySubcomponentImpl
      implements SearchUser2FollowActivityModule.SearchUser2FollowActivitySubcomponent {
    private final AppGraph appModule;

    private SearchUser2FollowActivitySubcomponentImpl(
        AppGraph appModuleParam, SearchUser2FollowActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * FollowListPresenter gets FollowPageModelFactory's value. MyFollowerPeopleActivity uses
     * FollowListModelFactory and MyFolloweePeopleActivity uses FollowModelFactory, three distinct
     * factories with similar names.
     */
    private FollowListPresenter getSearchUser2FollowPresenter() {
      return new FollowListPresenter(
          FollowPageModelFactory.provideValue(appModule));
    }

    /**
     * Delegates to injectSearchUser2FollowActivity.
     */
    @Override
    public void inject(SearchUser2FollowActivity instance) {
      injectSearchUser2FollowActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private SearchUser2FollowActivity injectSearchUser2FollowActivity(
        SearchUser2FollowActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getSearchUser2FollowPresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per SearchUser2InviteActivity injection.
   */
  private final class SearchUser2InviteActivitySubcomponentBuilder
      implements SearchUser2InviteActivityModule.SearchUser2InviteActivitySubcomponent.Builder {
    /**
     * Creates SearchUser2InviteActivity's subcomponent.
     */
    @Override
    public SearchUser2InviteActivityModule.SearchUser2InviteActivitySubcomponent create(
        SearchUser2InviteActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new SearchUser2InviteActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Holds the AppGraph for one SearchUser2InviteActivity injection.
   */
  private final class SearchUser2InviteActivitySubcomponentImpl
      implements SearchUser2InviteActivityModule.SearchUser2InviteActivitySubcomponent {
    private final AppGraph appModule;

    private SearchUser2InviteActivitySubcomponentImpl(
        AppGraph appModuleParam, SearchUser2InviteActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * InvitePresenter gets InviteModelFactory's value, obtained anew each call.
     */
    private InvitePresenter getSearchUser2InvitePresenter() {
      return new InvitePresenter(
          InviteModelFactory.provideValue(appModule));
    }

    /**
     * Delegates to injectSearchUser2InviteActivity.
     */
    @Override
    public void inject(SearchUser2InviteActivity instance) {
      injectSearchUser2InviteActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private SearchUser2InviteActivity injectSearchUser2InviteActivity(
        SearchUser2InviteActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getSearchUser2InvitePresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per SearchActivity injection.
   */
  private final class SearchActivitySubcomponentBuilder
      implements SearchActivityModule.SearchActivitySubcomponent.Builder {
    /**
     * Creates SearchActivity's subcomponent.
     */
    @Override
    public SearchActivityModule.SearchActivitySubcomponent create(SearchActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new SearchActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Keeps one AppGraph for one SearchActivity injection.
   */
  private final class SearchActivitySubcomponentImpl
      implements SearchActivityModule.SearchActivitySubcomponent {
    private final AppGraph appModule;

    private SearchActivitySubcomponentImpl(AppGraph appModuleParam, SearchActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * Fed SearchModule's query contract. CollectGeoActivity also uses a SearchModule factory, but
     * through its own AppGraph.
     */
    private QueryPresenter getSearchPresenter() {
      return new QueryPresenter(
          QueryModelFactory.provideValue(appModule));
    }

    /**
     * Delegates to injectSearchActivity.
     */
    @Override
    public void inject(SearchActivity instance) {
      injectSearchActivity(instance);
    }

    /**
     * Stores a newly built QueryPresenter through PresenterActivity_MembersInjector.
     */
    @Internal
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per MyFollowerPeopleActivity injection.
   */
  private final class MyFollowerPeopleActivitySubcomponentBuilder
      implements MyFollowerPeopleActivityBindingModule.MyFollowerPeopleActivitySubcomponent.Builder {
    /**
     * Creates MyFollowerPeopleActivity's subcomponent.
     */
    @Override
    public MyFollowerPeopleActivityBindingModule.MyFollowerPeopleActivitySubcomponent create(
        MyFollowerPeopleActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new MyFollowerPeopleActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Holds the AppGraph for one MyFollowerPeopleActivity injection.
   */
  private final class MyFollowerPeopleActivitySubcomponentImpl
      implements MyFollowerPeopleActivityBindingModule.MyFollowerPeopleActivitySubcomponent {
    private final AppGraph appModule;

    private MyFollowerPeopleActivitySubcomponentImpl(
        AppGraph appModuleParam, MyFollowerPeopleActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * UserFollowPresenter gets FollowListModelFactory's value on each call.
     */
    private UserFollowPresenter getMyFollowerPeoplePresenter() {
      return new UserFollowPresenter(
          FollowListModelFactory.provideValue(appModule));
    }

    /**
     * Delegates to injectMyFollowerPeopleActivity.
     */
    @Override
    public void inject(MyFollowerPeopleActivity instance) {
      injectMyFollowerPeopleActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private MyFollowerPeopleActivity injectMyFollowerPeopleActivity(
        MyFollowerPeopleActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(
          instance, getMyFollowerPeoplePresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per MyFolloweePeopleActivity injection.
   */
  private final class MyFolloweePeopleActivitySubcomponentBuilder
      implements MyFolloweePeopleActivityBindingModule.MyFolloweePeopleActivitySubcomponent
          .Builder {
    /**
     * Creates MyFolloweePeopleActivity's subcomponent.
     */
    @Override
    public MyFolloweePeopleActivityBindingModule.MyFolloweePeopleActivitySubcomponent create(
        MyFolloweePeopleActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new MyFolloweePeopleActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Keeps one AppGraph for one MyFolloweePeopleActivity injection.
   */
  private final class MyFolloweePeopleActivitySubcomponentImpl
      implements MyFolloweePeopleActivityBindingModule.MyFolloweePeopleActivitySubcomponent {
    private final AppGraph appModule;

    private MyFolloweePeopleActivitySubcomponentImpl(
        AppGraph appModuleParam, MyFolloweePeopleActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * FollowUserPresenter gets FollowModelFactory's value, not the follow list model the follower
     * screen uses.
     */
    private FollowUserPresenter getMyFolloweePeoplePresenter() {
      return new FollowUserPresenter(
          FollowModelFactory.provideValue(appModule));
    }

    /**
     * Delegates to injectMyFolloweePeopleActivity.
     */
    @Override
    public void inject(MyFolloweePeopleActivity instance) {
      injectMyFolloweePeopleActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector.
     */
    @Internal
    private MyFolloweePeopleActivity injectMyFolloweePeopleActivity(
        MyFolloweePeopleActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(
          instance, getMyFolloweePeoplePresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per FeedBackActivity injection.
   */
  private final class FeedBackActivitySubcomponentBuilder
      implements FeedBackActivityBindingModule.FeedBackActivitySubcomponent.Builder {
    /**
     * Creates FeedBackActivity's subcomponent.
     */
    @Override
    public FeedBackActivityBindingModule.FeedBackActivitySubcomponent create(FeedBackActivity instance) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new FeedBackActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Holds the AppGraph for one FeedBackActivity injection.
   */
  private final class FeedBackActivitySubcomponentImpl
      implements FeedBackActivityBindingModule.FeedBackActivitySubcomponent {
    private final AppGraph appModule;

    private FeedBackActivitySubcomponentImpl(
        AppGraph appModuleParam, FeedBackActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * FeedbackPresenter gets FeedbackModelFactory's feedback model on each call.
     */
    private FeedbackPresenter getFeedBackPresenter() {
      return new FeedbackPresenter(
          FeedbackModelFactory.provideFeedbackModel(appModule));
    }

    /**
     * Delegates to injectFeedBackActivity.
     */
    @Override
    public void inject(FeedBackActivity instance) {
      injectFeedBackActivity(instance);
    }

    /**
     * Stored through the activity injector.
     */
    @Internal
    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getFeedBackPresenter());
      return instance;
    }
  }

  /**
   * One subcomponent and one AppGraph per SettingActivity injection.
   */
  private final class SettingActivitySubcomponentBuilder
      implements SettingActivityModule.SettingActivitySubcomponent.Builder {
    /**
     * Creates SettingActivity's subcomponent, the last entry in the injector map.
     */
    @Override
    public SettingActivityModule.SettingActivitySubcomponent create(SettingActivity instance) {
      // Throws NullPointerException for a null activity.
      Preconditions.checkNotNull(instance);
      return new SettingActivitySubcomponentImpl(new AppGraph(), instance);
    }
  }

  /**
   * Keeps one AppGraph for one SettingActivity injection.
   */
  private final class SettingActivitySubcomponentImpl
      implements SettingActivityModule.SettingActivitySubcomponent {
    private final AppGraph appModule;

    private SettingActivitySubcomponentImpl(AppGraph appModuleParam, SettingActivity instance) {
      this.appModule = appModuleParam;

    }

    /**
     * LocationSettingPresenter gets UserSettingModelFactory's value, obtained anew each call.
     */
    private LocationSettingPresenter getSettingPresenter() {
      return new LocationSettingPresenter(
          UserSettingModelFactory.provideValue(appModule));
    }

    /**
     * Delegates to injectSettingActivity.
     */
    @Override
    public void inject(SettingActivity instance) {
      injectSettingActivity(instance);
    }

    /**
     * Stored through PresenterActivity_MembersInjector and the same activity returned.
     */
    @Internal
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      PresenterActivity_MembersInjector.injectPresenter(instance, getSettingPresenter());
      return instance;
    }
  }
}
