/*
 * Hosts a five-slot bottom navigation bar. Slots 0, 1, 3 and 4 switch between child fragments, and
 * the center slot is replaced by a publish button that opens a sliding panel of post actions.
 * onCreate fills the fragment list and registers for EventBus events; initViews then wires the
 * panel list, the sliding panel and the navigation bar, adds the child fragments and fires the
 * presenter's startup requests. Presenter results arrive through the MainView callbacks, while
 * other screens steer the bar, the badges and the publish flow by posting events handled on the
 * main thread. The last map location received is kept in fields that the publish flow and the
 * region picker read later.
 */
package com.mivano.p7i.mvp.ui.view.bottombar;

import app.contract2.MainContract;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.animation.Animator;
import android.annotation.SuppressLint;
import androidx.core.content.ContextCompat;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.mivano.laoyoutiao.DebouncedClickListener;
import com.mivano.databinding.R;
import com.mivano.p7i.circle.mvp.ui.view.CircleFragment;
import com.mivano.p7i.common.bottombar.BottomBarFragment;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.LocationScope;
import com.mivano.p7i.common.dataobject.PostMenuItemInfo;
import com.mivano.databinding.common.dataobject.eventbus.CollapsedBottomBarEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBMessageCircleNumberEvent;
import com.mivano.p7i.common.dataobject.eventbus.EBMessageNotifyNumberEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBMessageNotifySubtractNumberEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBPublishQuestionEvent;
import com.mivano.databinding.common.dataobject.eventbus.EBShowBottomGuideView;
import com.mivano.databinding.common.dataobject.eventbus.MapPinPosUpdateEvent;
import com.mivano.databinding.common.dataobject.eventbus.ReloadNearByEvent;
import com.mivano.databinding.common.dataobject.eventbus.ShowAndHideBottomBarEvent;
import com.mivano.databinding.common.dataobject.eventbus.ShowSignTipEvent;
import com.mivano.databinding.common.dataobject.eventbus.SwitchBottomSelectEvent;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.mvp.subject.CheckUserInfoSubject;
import com.mivano.p7i.common.mvp.subject.ConfigEntity;
import com.mivano.p7i.common.popup.ProvinceSelectPopup;
import com.mivano.p7i.common.utils.AppLogger;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.CacheHelper;
import com.mivano.p7i.common.utils.LoginRedirect;
import com.mivano.p7i.common.utils.UserSession;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.common.widget.divider.DividerFactory;
import com.mivano.p7i.home.mvp.view.IndexFragment;
import com.mivano.p7i.common.dataobject.net.MsgNotifyUnReadNumSubject;
import com.mivano.p7i.message.mvp.ui.MessageFragment;
import com.mivano.p7i.mine.mvp.ui.view.MineFragment;
import com.mivano.p7i.mvp.model.api.subject.CheckUpdateSubject;
import com.mivano.p7i.mvp.presenter.MainPresenter;
import com.mivano.p7i.mvp.ui.view.bottombar.adapter.PostMenuAdapter;
import com.mivano.databinding.mvp.ui.view.search.SearchActivity;
import com.mivano.p7i.mvp.ui.view.update.UpdateActivity;
import com.mivano.p7i.sqlite.room.AppGeoDatabase;
import com.mivano.p7i.sqlite.room.City;
import com.mivano.p7i.sqlite.room.Config;
import com.mivano.p7i.sqlite.room.ConfigDatabase;
import com.mivano.p7i.sqlite.room.Country;
import com.mivano.p7i.sqlite.room.Distinct;
import com.mivano.p7i.sqlite.room.Province;
import com.mivano.p7i.utils.MarketUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.orhanobut.logger.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.apache.commons.lang3.ArrayUtils;
import com.qmuiteam.qmui.util.QMUIDirection;

/**
 * Combines the presenter-backed fragment base with the MainView callbacks, so the inherited
 * presenter field sends requests and this class receives their results.
 */
public class BottomFragment extends PresenterFragment<MainPresenter> implements MainContract.MainView {
    /**
     * Indexed by bottom-menu position, including the empty publish slot at 2, so a menu position
     * can be used directly as an index into this list.
     */
    private final ArrayList<BottomBarFragment> fragments = new ArrayList<>();
    /**
     * Passed as the show index when the child fragments are added. That array has the null slot
     * removed, but 0 still means the home fragment.
     */
    private int currentIndex = 0;
    @BindView(7554)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(6471)
    BottomNavigationView bottomNavigationView;
    @BindView(7454)
    RecyclerView recyclerView;
    FloatingActionButton fabPublish;
    private PostMenuAdapter adapter;
    /**
     * Rows shown in the sliding panel. The click handler and MapPinPosUpdateEvent index into this
     * list, so they rely on the two rows added in initRecyclerView.
     */
    private List<PostMenuItemInfo> postMenuItems = new ArrayList<>();
    /**
     * Set when a hide request starts and cleared only when a show request finds the bar not
     * visible, so repeated hide events in between are ignored.
     */
    private boolean slidingHiding = false;
    @BindView(6496)
    LinearLayout bs_bottomBar;
    /**
     * Location from the last MapPinPosUpdateEvent. posInfo stays null until the first such event,
     * and while it is empty publishQuestion refuses to go on.
     */
    private String posInfo;
    private double lat;
    private double lng;
    private String areaCode;
    private Integer posType;
    private ProvinceSelectPopup provincePopup;

    /**
     * Builds the panel rows with ids 1 and 2 and maps row ids to actions: 1 starts the publish
     * flow, 2 opens the region picker, 3 clears the first-sign flag and its dot, and 4 opens
     * search. Ids 2 and 3 check login first.
     */
    private void initRecyclerView() {
        PostMenuItemInfo first = new PostMenuItemInfo(1, 1);
        PostMenuItemInfo second = new PostMenuItemInfo(2, 2);
        postMenuItems.add(first);
        postMenuItems.add(second);

        // a copy: opening the panel calls setList(null), which clears the adapter's own list
        adapter = new PostMenuAdapter(new ArrayList<>(postMenuItems));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight);
        recyclerView.addItemDecoration(DividerFactory.createThinColoredProvider(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Created up front here, and created again on click if it is still null.
        initProvincePopup();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                PostMenuItemInfo postMenuItemInfo = (PostMenuItemInfo) quickAdapter.getItem(position);
                if (postMenuItemInfo.getId() == 1) {
                    // Passing null is fine because publishQuestion never reads its event argument.
                    publishQuestion(null);
                } else if (postMenuItemInfo.getId() == 3) {
                    // A true result means the user was sent to log in, so the row action is
                    // dropped.
                    if (LoginRedirect.redirectToLogin(getContext())) {
                        return;
                    }
                    CacheHelper.clearFlag(SharedPrefKey.HAS_FIRST_SIGN.name());
                    // position can index postMenuItems directly because the adapter's copy keeps
                    // the same order.
                    postMenuItems.get(position).setNeedDot(false);
                    adapter.notifyDataSetChanged();
                } else if (postMenuItemInfo.getId() == 2) {
                    if (LoginRedirect.redirectToLogin(getContext())) {
                        return;
                    }
                    if (provincePopup == null) {
                        initProvincePopup();
                    }
                    // Collapses the panel and brings the bar back before the picker appears.
                    onEvent(new CollapsedBottomBarEvent());
                    provincePopup.showPopupWindow();
                } else if (postMenuItemInfo.getId() == 4) {
                    ActivityUtils.startActivity(new Intent(
                            getContext(), SearchActivity.class));
                }
            }
        });

        adapter.addChildClickViewIds(R.id.tv_sign);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                view.getId();
            }
        });
    }

    /**
     * Each choice opens the publish screen with the picked region's name, its code and its
     * matching LocationScope. Because the popup supplies no coordinates, the last map lat/lng are
     * reused.
     */
    private void initProvincePopup() {
        provincePopup = new ProvinceSelectPopup(getActivity());
        provincePopup.setListener(new ProvinceSelectPopup.SelectionListener() {
            @Override
            public void onCancel() {
                provincePopup.dismiss();
            }

            @Override
            public void onCityChosen(City city) {
                ArouterNavigator.openPublishQuestionWithPos(
                        city.getName(), lat,
                        lng, city.getAreaCode(), LocationScope.CITY.getCode()
                );
            }

            @Override
            public void onProvinceChosen(Province province) {
                ArouterNavigator.openPublishQuestionWithPos(
                        province.getName(), lat,
                        lng, province.getCode(), LocationScope.PROVINCE.getCode()
                );
            }

            @Override
            public void onDistinctChosen(Distinct distinct) {
                ArouterNavigator.openPublishQuestionWithPos(
                        distinct.getName(), lat,
                        lng, distinct.getAdCode(), LocationScope.DISTINCT.getCode()
                );
            }
        });
    }

    @Override
    protected void loadData() {
    }

    private static void reloadNearBy(Long delay) throws Throwable {
        // Posted as the delayed step after a publish result.
        EventBus.getDefault().post(new ReloadNearByEvent());
    }

    @SuppressLint("ResourceAsColor")
    private void showPublishGuide() {
        new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(fabPublish)
                .setBackgroundColour(ContextCompat.getColor(getActivity(), R.color.teal_200))
                .setCaptureTouchEventOnFocal(true)
                .setPrimaryText("发布")
                .setSecondaryText("在这里发布你的提问")
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                    @Override
                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    }
                }).show();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Relies on onCreate having filled fragments. It builds the panel list first, then swaps
        // the center menu item for the publish button, installs the tab listener and finally adds
        // the child fragments.
        initRecyclerView();
        initSlidingPanel();
        // BottomNavigationView 底下的 BottomNavigationMenuView
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        bottomNavigationView.setItemIconSize(ConvertUtils.dp2px(28f));
        // Child 2 of the menu view is the center item. Its default icon and label views are
        // removed and replaced by the inflated publish-button layout.
        BottomNavigationItemView publish = (BottomNavigationItemView) menuView.getChildAt(2);
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.navigetion_btn_publish, menuView, false);
        publish.removeAllViews();
        publish.addView(view);
        fabPublish = view.findViewById(R.id.main_fab);
        // Debounced to one second, so a quick double tap cannot toggle the panel twice.
        fabPublish.setOnClickListener(new DebouncedClickListener(1000L) {
            @Override
            protected void onDebouncedClick() {
                if (slidingUpPanelLayout.getPanelState()
                        == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else if (slidingUpPanelLayout.getPanelState()
                        == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    // Each time the panel opens, the adapter is emptied and reloaded from
                    // postMenuItems.
                    adapter.setList(null);
                    adapter.setList(postMenuItems);
                } else if (slidingUpPanelLayout.getPanelState()
                        == SlidingUpPanelLayout.PanelState.HIDDEN) {
                    // HIDDEN means the bar was slid away earlier. The nav bar is set GONE so the
                    // expanded panel stands alone; CollapsedBottomBarEvent later makes it visible
                    // again.
                    bottomNavigationView.setVisibility(View.GONE);
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
            }
        });

        // Counts the null center slot as well, so this is 5.
        int size = this.fragments.size();
        setupTabView(getBottomItemView(1));
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            // The listener's own field, separate from the fragment's currentIndex. It records the
            // last tab shown and starts at home.
            private int previousIndex = 0;

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int i = item.getItemId();
                if (i == R.id.nav_mail) {
                    // Returning false leaves the previously selected item highlighted.
                    return false;
                }
                // Maps menu ids to fragment-list indexes. Index 2 is never produced, and any
                // unknown id falls back to home.
                int currentIndex;
                if (i == R.id.nav_home) {
                    currentIndex = 0;
                } else if (i == R.id.item_pos_nearby) {
                    currentIndex = 1;
                } else if (i == R.id.nav_notify) {
                    currentIndex = 3;
                } else if (i == R.id.nav_user) {
                    currentIndex = 4;
                } else {
                    currentIndex = 0;
                }
                if (previousIndex != currentIndex) {
                    // Circle, messages and mine need login. When the user is redirected, returning
                    // false keeps both the old tab highlighted and previousIndex unchanged.
                    if (currentIndex == 4 || currentIndex == 3 || currentIndex == 1) {
                        if (currentIndex == 1) {
                            // The circle badge is cleared even if the login redirect then cancels
                            // the switch.
                            setBadge(1, 0);
                        }
                        if (LoginRedirect.redirectToLogin(getContext())) {
                            return false;
                        }
                        FragmentUtils.showHide(fragments.get(currentIndex),
                                fragments.get(previousIndex));
                    } else {
                        FragmentUtils.showHide(fragments.get(currentIndex),
                                fragments.get(previousIndex));
                    }
                    previousIndex = currentIndex;
                } else {
                    // Tapping home while it is already shown asks the nearby feed to reload.
                    if (currentIndex == 0) {
                        AppLogger.logInfo("home repeated");
                        EventBus.getDefault().post(new ReloadNearByEvent());
                    }
                }

                return true;
            }
        });

        // Drops the null at index 2 so FragmentUtils gets only real fragments, in the order home,
        // circle, messages, mine.
        Fragment[] fragmentsArray = ArrayUtils.remove(
                fragments.toArray(new Fragment[size]),
                2);

        FragmentUtils.add(getChildFragmentManager(), fragmentsArray,
                R.id.fl_tab_container, currentIndex);
        reportInstalledMarkets();
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_bottom;
    }

    /**
     * Fires the startup presenter requests, skipping the user-info check when there is no stored
     * token, then logs the app markets installed on the device.
     */
    private void reportInstalledMarkets() {
        presenter.checkUpdate();
        presenter.getConfigList();
        presenter.getUnreadNotifyNum();
        if (UserSession.hasToken()) {
            presenter.checkUserInfo();
        }
        Logger.i("手机目前上有应用市场:"
                + MarketUtils.getInstalledMarkets(getContext()));
    }

    /**
     * Only toggles visibility and never shows the number as a count. 0 hides the badge and any
     * other value shows it, which is why callers pass -1 to show a plain dot.
     */
    private void setBadge(int i, int number) {
        int id = bottomNavigationView.getMenu().getItem(i).getItemId();
        BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(id);
        if (number == 0) {
            badgeDrawable.setVisible(false);
        } else {
            badgeDrawable.setVisible(true);
        }
    }

    /**
     * Returns child i of the inner menu view, using the same child positions that
     * setBottomItemsVisible and initViews use.
     */
    private View getBottomItemView(int i) {
        BottomNavigationMenuView v = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        return (BottomNavigationItemView) v.getChildAt(i);
    }

    /**
     * Returns the menu position of the checked item, or 0 when none is checked. Callers use it as
     * an index into fragments.
     */
    private int getCheckedItemIndex(BottomNavigationView bottomNavigationView) {
        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isChecked()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11005 is the request code publishQuestion uses for nearby posts. For that code with
        // result 100001, the home fragment replaces the one currently shown, and a
        // ReloadNearByEvent is posted one second later.
        if (11005 == requestCode
                && resultCode == 100001) {
            FragmentUtils.showHide(fragments.get(0),
                    // 当前显示的
                    fragments.get(getCheckedItemIndex(bottomNavigationView)));
            // Changing the selection also runs the tab listener, which keeps its previousIndex in
            // step with the fragment now shown.
            if (getCheckedItemIndex(bottomNavigationView) != 0) {
                bottomNavigationView.setSelectedItemId(
                        bottomNavigationView.getMenu().getItem(0).getItemId());
            }
            addDisposable(Observable.timer(1L,
                            TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> reloadNearBy(l)));
        }

        // Forwards every result to all child fragments, whether or not it was handled above.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();

        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void initSlidingPanel() {
        // With touch dragging off, the panel moves only through the setPanelState calls in this
        // class.
        slidingUpPanelLayout.setTouchEnabled(false);
        slidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // slideOffset 从0开始到1
                // 按钮+旋转
                if (slideOffset >= 0) {
                    // Turns the plus button from 0 to 45 degrees as the panel opens; an offset of
                    // 0.5 gives 22.5 degrees. Offsets below zero are skipped, so it never turns
                    // past its resting angle.
                    fabPublish.setRotation(slideOffset * 45);
                }

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

                if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    // The anchored state is never kept; it is turned straight into collapsed.
                    slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else if (newState == SlidingUpPanelLayout.PanelState.HIDDEN) {
                    //bottombar正在消隐
                    if (bottomHidden) {
                        // bottomHidden marks a hide requested by ShowAndHideBottomBarEvent. That
                        // hide is kept and the flag consumed, while any other HIDDEN state is
                        // collapsed again after 200 ms.
                        bottomHidden = false;
                        return;
                    }
                    addDisposable(Observable.timer(200L,
                                    TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(value -> slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)));
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    // Expanded hides the four side items so only the publish button remains on the
                    // bar; collapsed brings them back.
                    setBottomItemsVisible(false);
                } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    setBottomItemsVisible(true);
                }
            }
        });


    }

    /**
     * Changes children 0, 1, 3 and 4 only, so the center publish item always stays visible.
     */
    private void setBottomItemsVisible(boolean visible) {
        BottomNavigationMenuView v = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        if (visible) {
            v.getChildAt(0).setVisibility(View.VISIBLE);
            v.getChildAt(1).setVisibility(View.VISIBLE);
            v.getChildAt(3).setVisibility(View.VISIBLE);
            v.getChildAt(4).setVisibility(View.VISIBLE);
        } else {
            v.getChildAt(0).setVisibility(View.GONE);
            v.getChildAt(1).setVisibility(View.GONE);
            v.getChildAt(3).setVisibility(View.GONE);
            v.getChildAt(4).setVisibility(View.GONE);

        }
    }

    private void setupTabView(View view) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here means events can reach this fragment before initViews has bound its
        // views.
        EventBus.getDefault().register(this);

        currentIndex = 0;
        // Added in menu order so that initViews can map menu positions straight onto this list.
        fragments.add(new IndexFragment());
        fragments.add(new CircleFragment());
        // the center slot holds the publish button, not a fragment
        fragments.add(null);
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowAndHideBottomBarEvent event) {
        if (event == null) return;
        if (event.slideUpOrDown) {
            // While a hide is already in progress, further hide requests are ignored.
            if (slidingHiding) {
                return;
            } else {
                slidingHiding = true;
            }
            // The panel shadow is removed while the bar is hidden and set back to 4dp after the
            // show animation ends.
            slidingUpPanelLayout.setShadowHeight(0);

            if (bs_bottomBar.getVisibility() != View.GONE) {
                QMUIViewHelper.slideOut(bs_bottomBar, 500,
                        null, true, QMUIDirection.TOP_TO_BOTTOM);
            }
            // Set before the state change so the HIDDEN listener keeps the panel hidden instead of
            // collapsing it after 200 ms.
            bottomHidden = true;
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        } else {
            // A show acts only when the bar is not visible; that is also the only place
            // slidingHiding is cleared.
            if (bs_bottomBar.getVisibility() != View.VISIBLE) {
                slidingHiding = false;
                QMUIViewHelper.slideIn(bs_bottomBar,
                        500, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                slidingUpPanelLayout.setShadowHeight(ConvertUtils.dp2px(4));
                                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        },
                        true,
                        QMUIDirection.BOTTOM_TO_TOP);
            }
        }
    }

    @Override
    public void showUnreadNotifyNum(MsgNotifyUnReadNumSubject msgNotifyUnReadNum) {
        // Toggles the messages badge at menu position 3 and stores the raw count in shared
        // preferences.
        if (msgNotifyUnReadNum.getNum() > 0) {
            setBadge(3, -1);
        } else {
            setBadge(3, 0);
        }
        SPStaticUtils.put(SharedPrefKey.UNREAD_NOTIFY_NUMBER.name(),
                msgNotifyUnReadNum.getNum());
    }

    private Map<Integer, q.rorbin.badgeview.a_2> badgeMap = new HashMap<>();
    /**
     * One-shot flag: a hide request sets it, and the HIDDEN state listener clears it.
     */
    private boolean bottomHidden = false;

    @Override
    public void showConfigList(List<ConfigEntity> configEntityList) {
        // Replaces the stored config table. All rows are deleted first, then each entity is copied
        // field by field into a new Config and inserted, so an empty list leaves the table empty.
        ConfigDatabase.getInstance(getContext())
                .getConfigDao().deleteAll();
        for (ConfigEntity configEntity : configEntityList) {
            Config config = new Config();
            config.setType(configEntity.getType());
            config.setIntro(configEntity.getIntro());
            config.setEnable(configEntity.getEnable());
            config.setExtra(configEntity.getExtra());
            ConfigDatabase.getInstance(getContext())
                    .getConfigDao().insert(config);
        }
    }

    @Override
    public void showUserInfoCheckResult(CheckUserInfoSubject checkUserInfoResponse) {
        // When the check reports a different device, the local session is cleared before the
        // dialog opens, so both choices start signed out: one goes to login and the other
        // relaunches the app.
        if (checkUserInfoResponse.getDifferentDevice().equals(YesNoFlag.YES.getCode())) {
            UserSession.clearSession();
            new MyAlertDialog(getContext())
                    .setMessage("当前有其他设备["
                            + checkUserInfoResponse.getDeviceName() + "]登录该账号,请重新登录")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginRedirect.redirectToLogin(getContext());
                        }
                    }).setNeutralButton("再想想", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUtils.relaunchApp(true);
                        }
                    }).create().show();
        }
    }

    @Override
    public void showUpdateCheckResult(CheckUpdateSubject checkUpdateSubject) {
        // Each result passed here opens UpdateActivity, with the subject serialized to JSON under
        // the UPDATE_INFO extra.
        Intent intent = new Intent();
        intent.setClass(getContext(), UpdateActivity.class);
        intent.putExtra("UPDATE_INFO", JSON.toJSONString(checkUpdateSubject));
        ActivityUtils.startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollapsedBottomBarEvent event) {

        // Collapses the panel, restores its 4dp shadow and bounces the nav bar back in. The bar is
        // made visible when the 700 ms animation ends, which undoes the GONE set when the publish
        // button opened a hidden panel.
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        slidingUpPanelLayout.setShadowHeight(ConvertUtils.dp2px(4));
        YoYo.with(Techniques.BounceInDown)
                .duration(700)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        bottomNavigationView.setVisibility(View.VISIBLE);
                    }
                })
                .playOn(bottomNavigationView);
    }


    /**
     * Running unread count behind the messages badge. It can fall below zero, and any value at or
     * below zero hides the badge.
     */
    private int unreadCount = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBMessageNotifyNumberEvent event) {
        unreadCount = event.getNum();
        if (unreadCount > 0) {
            setBadge(3, -1);
        } else {
            setBadge(3, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBMessageNotifySubtractNumberEvent event) {
        if (event.getNum() != null) {
            // Example: from a count of 2, an event with a null num gives 1 and the badge stays; a
            // later num of 3 gives -2 and hides it.
            unreadCount -= event.getNum();
        } else {
            unreadCount -= 1;
        }
        if (unreadCount > 0) {
            setBadge(3, -1);
        } else {
            setBadge(3, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBMessageCircleNumberEvent event) {
        // Shows the circle badge dot, which the tab listener clears when the circle tab is
        // selected.
        setBadge(1, -1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EBShowBottomGuideView event) {
        showPublishGuide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishQuestion(EBPublishQuestionEvent event) {
        // Needs login and a stored location, then branches on posType. A posType that matches no
        // scope, including null, does nothing.
        if (LoginRedirect.redirectToLogin(getContext())) {
            return;
        }
        if (StringUtils.isEmpty(posInfo)) {
            showMessage("请检查当前网络状况或稍后再试...");
            return;
        }
        if (LocationScope.NEARBY.getCode().equals(posType)) {
            // Nearby posts open for a result with code 11005, which onActivityResult matches to
            // return to home.
            onEvent(new CollapsedBottomBarEvent());
            ArouterNavigator.openPublishQuestionWithPosForResult(
                    this.getActivity(), 11005,
                    posInfo, lat,
                    lng, areaCode, posType
            );

        } else if (LocationScope.PROVINCE.getCode().equals(posType)) {
            // The province is found by the first two characters of areaCode, so 123456 gives 12.
            // areaCode needs at least two characters here or substring throws, and a missing match
            // shows the unsupported-board dialog.
            Province province = AppGeoDatabase.getInstance(getContext())
                    .provinceDao().queryByCode(areaCode.substring(0, 2));
            if (province == null) {
                new MyAlertDialog(getContext())
                        .setMessage("暂时不支持在该板块发布问题")
                        .setNegativeButton("好的", null).show();

            } else {

                new MyAlertDialog(getContext())
                        .setTitle("发布")
                        .setMessage("前往[" + posInfo + "]板块发布你的问题?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Publishes with the matched province row's code rather than the
                                // raw areaCode.
                                ArouterNavigator.openPublishQuestionWithPos(
                                        posInfo, lat,
                                        lng, province.getCode(), posType
                                );
                            }
                        })
                        .setNegativeButton("再想想", null).show();

            }

        } else if (LocationScope.CITY.getCode().equals(posType)) {
            // The city key is the first four characters plus 00, so 123456 gives 123400. areaCode
            // needs at least four characters here.
            City city = AppGeoDatabase.getInstance(getContext())
                    .cityDao().queryByAreaId(areaCode.substring(0, 4) + "00");
            if (city == null) {
                new MyAlertDialog(getContext())
                        .setMessage("暂时不支持在该板块发布问题")
                        .setNegativeButton("好的", null).show();

            } else {

                new MyAlertDialog(getContext())
                        .setTitle("发布")
                        .setMessage("前往[" + posInfo + "]板块发布你的问题?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ArouterNavigator.openPublishQuestionWithPos(
                                        posInfo, lat,
                                        lng, city.getAreaCode(), posType
                                );
                            }
                        })
                        .setNegativeButton("再想想", null).show();

            }

        } else if (LocationScope.COUNTRY.getCode().equals(posType)) {
            // Countries are looked up by the full areaCode.
            Country country = AppGeoDatabase.getInstance(getContext())
                    .countryDao().queryByCode(areaCode);
            if (country == null) {
                new MyAlertDialog(getContext())
                        .setMessage("暂时不支持在该板块发布问题")
                        .setNegativeButton("好的", null).show();

            } else {

                new MyAlertDialog(getContext())
                        .setTitle("发布")
                        .setMessage("前往[" + posInfo + "]板块发布你的问题?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ArouterNavigator.openPublishQuestionWithPos(
                                        posInfo, lat,
                                        lng, country.getCode(), posType
                                );
                            }
                        })
                        .setNegativeButton("再想想", null).show();

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchBottomSelectEvent event) {
        // Selecting by id goes through the tab listener, so its login checks and fragment
        // switching apply.
        bottomNavigationView.setSelectedItemId(
                bottomNavigationView.getMenu().getItem(event.getIndex()).getItemId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MapPinPosUpdateEvent event) {
        // Compares against the second row's posInfo, but writes the new label to the first row and
        // refreshes only that row. The stored location fields change in the same step.
        if (!StringUtils.equals(
                postMenuItems.get(1).getPosInfo(), event.getPosInfo())) {
            posInfo = event.getPosInfo();
            lat = event.getLat();
            lng = event.getLng();
            areaCode = event.getAreaCode();
            posType =
                    event.getPosType();
            postMenuItems.get(0).setPosInfo(
                    event.getPosInfo());
            adapter.notifyItemChanged(0);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onEvent(ShowSignTipEvent event) {
        // Events without a district are ignored.
        if (StringUtils.isEmpty(event.getDistinct())) {
            return;
        }
        CacheHelper.isFlagSet(SharedPrefKey.HAS_FIRST_SIGN.name());
    }



}
