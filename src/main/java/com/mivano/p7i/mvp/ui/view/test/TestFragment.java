/*
 * Bottom-bar fragment holding a grid of buttons, each routed by its view id to a screen, a
 * navigator route or a demo. TestFragment_ViewBinding finds the float layout into notchView and
 * attaches every button listed in @OnClick to onViewClicked, which compares the clicked id branch
 * by branch. Screens open through ActivityUtils with explicit Intents, or through ArouterNavigator
 * with fixed ids. The dialog button also schedules a delayed step, and its subscription is handed
 * to addDisposable.
 */
package com.mivano.p7i.mvp.ui.view.test;

import app.contract2.SimpleContract;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.google.common.collect.Lists;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.mivano.databinding.R;
import com.mivano.p7i.common.bottombar.BottomBarFragment;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.debug.DebugSwitchNetWorkActivity;
import com.mivano.p7i.home.timelinedialog.SignGeoDialog;
import com.mivano.p7i.home.timelinedialog.SignGeoItem;
import com.mivano.p7i.mine.mvp.ui.view.MoneyActivity;
import com.mivano.p7i.mvp.presenter.StartupPresenter;
import com.mivano.p7i.mvp.ui.view.login.LoginActivity;
import com.mivano.databinding.mvp.ui.view.search.SearchActivity;
import com.mivano.p7i.mvp.ui.view.user.SearchUser2FollowActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class TestFragment extends BottomBarFragment<StartupPresenter> implements SimpleContract.SimpleView {
    /**
     * Assigned by TestFragment_ViewBinding and set back to null on unbind; nothing in this class
     * reads it.
     */
    @BindView(R.id.test_float_layout)
    QMUIFloatLayout notchView;

    @Override
    public Object getLayoutId() {
        return R.layout.test_frg;
    }

    /**
     * Only logs; the fragment fetches nothing.
     */
    @Override
    protected void loadData() {
        AppLogger.logInfo("onLazyLoad:TestFragment");
    }


    /**
     * TestFragment_ViewBinding attaches every id listed here. help_button has no matching branch
     * below, so its click does nothing, like the ids in the explicit no-op branch.
     */
    @OnClick({R.id.login_button,R.id.profile_button,R.id.about_button,R.id.feedback_button,R.id.timeline_button,
            R.id.help_button,R.id.share_button,R.id.settings_button,R.id.notice_button,R.id.rank_button,R.id.wallet_button,
            R.id.search_button,R.id.city_button,R.id.debug_network_button,R.id.follow_button,R.id.app_button,R.id.dialog_button,
            R.id.map_button,R.id.money_button})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.login_button){
            ActivityUtils.startActivity(new Intent(getContext(), LoginActivity.class));

        }else if(view.getId()==R.id.debug_network_button){
            ActivityUtils.startActivity(new Intent(getContext(),DebugSwitchNetWorkActivity.class));

        }else if(view.getId()==R.id.app_button){
            // Starts the launch activity of the app that has this package name.
            AppUtils.launchApp("com.mivano.p7i");

        }else if(view.getId()==R.id.search_button){
            ActivityUtils.startActivity(new Intent(getContext(),SearchActivity.class));

        }else if(view.getId()==R.id.wallet_button){
            ActivityUtils.startActivity(new Intent(getContext(),MoneyActivity.class));

        }else if(view.getId()==R.id.money_button){

            // Opens the detail route with a fixed literal id; the other hard-coded ids and codes
            // passed to ArouterNavigator below work the same way.
            ArouterNavigator.openQuestionDetail(3943972947850641408l);

        }else if(view.getId()==R.id.city_button){
            ArouterNavigator.openPlate("330100");

        }else if(view.getId()==R.id.about_button || view.getId()==R.id.profile_button || view.getId()==R.id.share_button
                || view.getId()==R.id.rank_button || view.getId()==R.id.timeline_button || view.getId()==R.id.feedback_button){
            // 暂无操作

        }else if(view.getId()==R.id.map_button){
            ArouterNavigator.openPublishAnswer(getActivity(),637709623876386816l);

        }else if(view.getId()==R.id.follow_button ){

            Intent intent=new Intent(getContext(),SearchUser2FollowActivity.class);
            intent.putExtra("FROM_TYPE",SearchUser2FollowActivity.TYPE_MENTION);
            ActivityUtils.startActivity(intent);

        }else if(view.getId()==R.id.settings_button ){
             ArouterNavigator.openMine(640290976434225152l);

        }else if(view.getId()==R.id.dialog_button ){
            SignGeoDialog dialog = new SignGeoDialog(getContext());
            // Shows four sample items and marks the first as done right away.
            dialog.show(Lists.newArrayList(new SignGeoItem[]{
                    new SignGeoItem("示例学院北门"),
                    new SignGeoItem("示例区"),
                    new SignGeoItem("示例市"),
                    new SignGeoItem("示例省")
            }));
            dialog.markFirstDone();
            // After 3000 ms the first item's loading starts. observeOn moves that callback to the
            // main thread because it touches the dialog, and the subscription is handed to
            // addDisposable rather than dropped.
            addDisposable(Observable.timer(3000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                        dialog.startFirstLoading();
                    }));

        } else if (view.getId() == R.id.notice_button) {
            ArouterNavigator.openSingleAnswerDetail(643067270628638720l);
        }
    }
}
