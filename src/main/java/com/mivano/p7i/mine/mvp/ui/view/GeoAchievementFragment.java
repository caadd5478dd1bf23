/*
 * Shows a paged, sortable list of one user's achievements, filterable by area, inside a
 * pull-to-refresh list. The sort tabs and the area popup only edit the shared query form and then
 * call autoRefresh. The refresh listener then resets the presenter's page and loads with that
 * form, while load-more advances the page instead. First pages arrive in showAchievements, which
 * replaces the rows, and later pages arrive in appendAchievements, which adds to them. loadData
 * relies on the refresh and load-more listeners that initViews sets.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.mivano.p7i.common.dataobject.form.get.GetAchievementForm;
import com.mivano.p7i.common.fragment.PresenterFragment;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.common.popup.ProvinceSelectPopup;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.widget.MyAlertDialog;
import com.mivano.p7i.mine.mvp.presenter.AchievementPresenter2;
import com.mivano.p7i.mine.mvp.ui.view.adapter.AchievementAdapter;
import com.mivano.p7i.sqlite.room.City;
import com.mivano.p7i.sqlite.room.Distinct;
import com.mivano.p7i.sqlite.room.Province;
import com.mivano.p7i.mine.R;
import image.ImageUtils;
import app.mvp.contract.AchievementContract;

import java.util.List;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class GeoAchievementFragment extends PresenterFragment<AchievementPresenter2> implements AchievementContract.AchievementView {
    /**
     * One query form is shared by every filter and by every load, so a change to it only takes
     * effect on the next refresh or load-more.
     */
    private GetAchievementForm queryForm = new GetAchievementForm();
    private AchievementAdapter achievementAdapter;

    @BindView(5598)
    MaterialButton btn_area_sort;
    @BindView(6277)
    TabLayout tabLayout;
    private ProvinceSelectPopup provincePopup;
    /**
     * Set by the constructor but read again from the arguments in loadData, so a fragment
     * recreated through the no-argument constructor still gets it.
     */
    private Long userId;

    public GeoAchievementFragment() {
    }

    public GeoAchievementFragment(Long userId) {
        this.userId = userId;
        // Kept in the arguments too, so that a fragment the system makes again shows the same user.
        Bundle args = new Bundle();
        args.putSerializable("userId", userId);
        setArguments(args);
    }
    /**
     * Each tab selection writes a sort type into the form and calls autoRefresh, so the list
     * reloads from the first page; for example, picking the third tab (position 2) sets sort type
     * 2. Reselecting the current tab does nothing.
     */
    private void initSortTabs() {
        Lists.newArrayList(new String[]{"全部","签到","点赞","有用"});
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                if (pos == 0) {
                    queryForm.setSortType(0);
                }else if (pos == 1){
                    queryForm.setSortType(1);
                }else if (pos == 2){
                    queryForm.setSortType(2);
                }else if (pos == 3){
                    queryForm.setSortType(3);
                }else if (pos == 4){
                    queryForm.setSortType(5);
                }
                refreshLayout.autoRefresh();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // The popup is made here, but its listener is attached further down, and the button click
        // that opens it arrives through onClick.
        provincePopup = new ProvinceSelectPopup(getActivity());
        provincePopup.setTitle("选择要筛选的地区");
        achievementAdapter = new AchievementAdapter();
        // Only these three child views report clicks to the listener below.
        achievementAdapter.addChildClickViewIds(R.id.image,R.id.share,R.id.feedback);
        achievementAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row's entity is captured here so that the share sheet's later
                // callback can build its link card from it.
                AchievementEntity achievement = (AchievementEntity)adapter.getItem(position);
                if (view.getId() == R.id.share){
                    new QMUIBottomSheet.BottomGridSheetBuilder(getActivity())
                            .addItem(R.mipmap.icon_more_operation_share_friend,
                                    "分享到微信", 0, 0)
                            .addItem(R.mipmap.icon_more_operation_share_moment,
                                    "分享到朋友圈", 1, 0)
                            .addItem(R.mipmap.icon_more_operation_share_qq,
                                    "分享到QQ", 3, 0)
                            .setAddCancelBtn(true).setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView) {
                            dialog.dismiss();
                            // The tag is the third argument given to addItem above, and it picks
                            // the branch of the switch below.
                            int tag = (int) itemView.getTag();
                            // The shared link card carries the achievement's thumbnail, its name
                            // in the title and its formatted description.
                            UMWeb web = new UMWeb("http://www.share-page.example/app");
                            web.setThumb( ImageUtils.thumbUrl(achievement.getImageUrl()));  //缩略图
                            web.setTitle("获得成就:"+achievement.getAchievementName());//标题
                            web.setDescription(TextFormatter.formatContent(achievement.getAchievementDesc()));//描述

                            switch (tag) {
                                case 0:
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                                    break;
                                case 1:
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                                    break;
                                case 2:
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                                    break;
                                case 3:
                                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                                    break;
                            }

                        }
                    }).build().show();
                }else if (view.getId() == R.id.feedback){
                    // Feedback only points the user to the settings screen: the positive button
                    // navigates there, and the negative button has no listener.
                    new MyAlertDialog(getContext())
                            .setMessage("可到[个人主页]-[设置]中加入交流群分享您的宝贵意见")
                            .setPositiveButton("好的，现在前往", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                   ArouterNavigator.openSettings();
                                }
                            })
                            .setNegativeButton("一会再说", null)
                            .show();
                }
            }
        });
        achievementAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        recyclerView.setAdapter(achievementAdapter);

        // A refresh starts again from the first page with the current form, and the autoRefresh
        // calls from the tabs, the area popup and loadData all lead here.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                presenter.resetPage();
                presenter.loadAchievements(queryForm);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Skipped while a request is in flight, so one load does not advance the page
                // counter twice.
                if(!presenter.isLoading()) {
                    presenter.nextPage();
                    presenter.loadAchievements(queryForm);
                }
            }
        });
        provincePopup.setListener(new ProvinceSelectPopup.SelectionListener() {
            @Override
            public void onCancel() {
                provincePopup.dismiss();
                // Back to no area filter: the default label, and the list loaded again without it.
                btn_area_sort.setText(getText(R.string.diqushaixuan));
                queryForm.setProvince2Code(null);
                queryForm.setCity4Code(null);
                refreshLayout.autoRefresh();
            }

            @Override
            public void onCityChosen(City city) {
                // The province code is kept, so the city narrows the results within that province.
                btn_area_sort.setText(city.getName());
                queryForm.setCity4Code(city.getAreaCode());
                refreshLayout.autoRefresh();
            }

            @Override
            public void onProvinceChosen(Province province) {
                btn_area_sort.setText(province.getName());
                // The city code is cleared so that a city picked under an earlier province does
                // not still narrow the new one.
                queryForm.setProvince2Code(province.getCode());
                queryForm.setCity4Code(null);
                refreshLayout.autoRefresh();
            }

            @Override
            public void onDistinctChosen(Distinct distinct) {
                btn_area_sort.setText(distinct.getName());
            }
        });
        initSortTabs();
    }

    @Override
    protected void loadData() {
        // Defaults set before the first load: sort type 0 matches the first tab, and status 1 goes
        // out with every later query as well.
        queryForm.setSortType(0);
        queryForm.setStatus(1);
        // Read from the arguments, not the field, because the field is empty after the system
        // recreates the fragment.
        userId = (Long) getArguments().getSerializable("userId");
        queryForm.setUserId(userId);

        refreshLayout.autoRefresh();
    }

    @Override
    public void showAchievements(List<AchievementEntity> list) {
        // The refresh spinner is stopped before either branch runs.
        refreshLayout.finishRefresh();
        // An empty first page means there is nothing more to load, so load-more is closed and the
        // empty page replaces the rows.
        if (list.size() == 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            achievementAdapter.setEmptyView(emptyPage.getRootView());
            achievementAdapter.setList(null);
        } else{
            achievementAdapter.setList(list);
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_geo_achievement_layout;
    }

    @Override
    public void appendAchievements(List<AchievementEntity> list) {
        // An empty page marks the end of the data and adds nothing; otherwise the new rows go
        // after the current ones.
        if (list.size() == 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            refreshLayout.finishLoadMore();
            achievementAdapter.addData(list);
        }
    }

    @Override
    public boolean hasRecyclerView() {
        return true;
    }

    @OnClick(5598)
    public void onClick(View view) {
        // Only the area button is handled here; it opens the province popup, whose listener then
        // updates the form.
        if (view.getId() == R.id.btn_area_sort){
            provincePopup.showPopupWindow();
        }
    }
}
