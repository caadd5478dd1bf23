/*
 * Lists one user's achievements with tab and area filters, plus share and feedback actions on each
 * item. A single GetAchievementForm holds the filter state: the tab strip sets its sort type, the
 * area picker sets province and city codes, and loadData fills in status and user id. The refresh
 * and load-more listeners on refreshLayout both send that form to the presenter, while
 * showRefreshedList and showAchievements put results into the adapter. onViewCreated3 creates the
 * picker and adapter and then calls initIndicator, so those exist only after it runs.
 */
package com.mivano.p7i.mvp.ui.view.achievement.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.b.j_2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.form.get.GetAchievementForm;
import com.mivano.p7i.common.dataobject.net.AchievementEntity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.core.fragment.MVPFragment;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.greendao.City;
import com.mivano.p7i.greendao.Distinct;
import com.mivano.p7i.greendao.Province;
import com.mivano.p7i.presentation.contract.AchievementContract;
import com.mivano.p7i.mine.mvp.presenter.AchievementPresenter;
import com.mivano.p7i.presentation.ui.popup.AreaPicker;
import com.mivano.p7i.util.AnswerEditUtils;
import com.mivano.p7i.util.TextFormatter;
import com.mivano.p7i.mvp.ui.view.achievement.adapter.AchievementAdapter;
import com.mivano.p7i.ninegrid.NineGridImageLoader;
import com.mivano.p7i.ninegrid.round.RoundNineGridView;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.g.d.b.c_2;
import net.lucode.hackware.magicindicator.g.d.b.d_2;
import net.lucode.hackware.magicindicator.g.d.e.e_2;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class GeoAchievementFragment extends MVPFragment<AchievementPresenter> implements AchievementContract.View {


    @BindView(R.id.btn_area_sort)
    MaterialButton btn_area_sort;

    @BindView(R.id.indicator)
    MagicIndicator indicator;

    /**
     * Created in onViewCreated3; onClick and the reset callback both use it, so neither works
     * before that.
     */
    private AreaPicker areaPicker;

    /**
     * The shared filter state sent with every load. It is changed in place by the tabs, the picker
     * callbacks and loadData, and is never replaced.
     */
    private GetAchievementForm form = new GetAchievementForm();

    /**
     * Created in onViewCreated3 and set on recyclerView there; both show methods write to it.
     */
    private AchievementAdapter adapter2;

    /**
     * Given the indicator in initIndicator and the tapped index on each title click.
     */
    private net.lucode.hackware.magicindicator.b magicIndicatorHelper = new net.lucode.hackware.magicindicator.b();

    /**
     * Set by the constructor, then overwritten in loadData with the value read back from the
     * arguments.
     */
    private Long userId;


    public GeoAchievementFragment() {
    }

    public GeoAchievementFragment(final Long userId) {

        this.userId = userId;
        // Kept in the arguments too, so that a fragment the system makes again shows the same user.
        Bundle args = new Bundle();
        args.putSerializable("userId", userId);
        setArguments(args);

    }


    private void initIndicator() {

        final List<String> titles = Lists.newArrayList(new String[]{"全部", "签到", "点赞", "有用", "其他"});

        final net.lucode.hackware.magicindicator.g.d.a commonNavigator = new net.lucode.hackware.magicindicator.g.d.a(getContext());
        commonNavigator.a(new net.lucode.hackware.magicindicator.g.d.b.a() {
            @Override
            public int a() {

                return titles.size();

            }


            @Override
            public d_2 a(final Context context, final int index) {

                final e_2 titleView = new e_2(context);
                titleView.setText(titles.get(index));
                titleView.a(Color.GRAY);
                titleView.b(Color.WHITE);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        magicIndicatorHelper.a(index);

                        // Tabs 0 to 3 use their own index as the sort type, while tab 4 maps to 5,
                        // so tapping the last tab sends sortType 5 with the reload below.
                        if (index == 0) {


                            form.setSortType(0);

                        } else if (index == 1) {

                            form.setSortType(1);

                        } else if (index == 2) {

                            form.setSortType(2);

                        } else if (index == 3) {

                            form.setSortType(3);

                        } else if (index == 4) {

                            //5是"其他"
                            form.setSortType(5);

                        }

                        // The new sort type stays in form, so later load-more calls keep it until
                        // another tab is tapped.
                        refreshLayout.j();

                    }
                });

                return titleView;

            }


            @Override
            public c_2 a(final Context context) {

                final net.lucode.hackware.magicindicator.g.d.c.e_2 indicator = new net.lucode.hackware.magicindicator.g.d.c.e_2(context);
                indicator.a(ColorUtils.getColor(R.color.colorPrimary));

                return indicator;

            }

        });
        // The navigator is set on the indicator, and then the same indicator is passed to the
        // helper that the click handler calls.
        indicator.a(commonNavigator);
        magicIndicatorHelper.a(indicator);


    }


    @Override
    public Object getLayoutId() {

        return R.layout.fragment_geo_achievement_layout;

    }


    @Override
    protected void loadData() {

        //首次加载
        form.setSortType(0);
        // Status is set only here, so it stays 1 for every later load.
        form.setStatus(1);
        userId = (Long) getArguments().getSerializable("userId");
        form.setUserId(userId);

        // Runs after the form is filled, so the first load already carries sort type 0, status 1
        // and the user id.
        refreshLayout.j();

    }


    @Override
    public boolean hasRecyclerView() {

        return true;

    }


    @OnClick({R.id.btn_area_sort})
    public void onClick(final View v) {

        // Only the area button is bound to this method; the id check keeps other views from
        // reaching the picker.
        if (v.getId() == R.id.btn_area_sort) {

            //选择地域
            areaPicker.R();

        }

    }


    @Override
    protected void injectComponent(final ActivityComponent activityComponent) {

        AppComponentHolder.getInstance().activityComponent(activityComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);

    }


    @Override
    public void showAchievements(final List<AchievementEntity> achievementEntityList) {

        // An empty result adds nothing to the adapter. The list itself must be non-null, since
        // size is called on it.
        if (achievementEntityList.size() == 0) {

            refreshLayout.i();

        } else {

            refreshLayout.g();

            // A non-empty result goes to adapter2.a through a raw Collection cast, while refreshed
            // results go to adapter2.c in showRefreshedList.
            adapter2.a((Collection) achievementEntityList);

        }

    }


    @Override
    public void onViewCreated3(@Nullable final Bundle savedInstanceState, @NonNull final View view) {

        //初始化九宫格
        RoundNineGridView.setImageLoader(new NineGridImageLoader());

        // The picker and adapter are created here, before any listener below refers to them.
        areaPicker = new AreaPicker(getActivity());
        areaPicker.setTitle("选择要筛选的地区");

        adapter2 = new AchievementAdapter();
        // Only these child ids report clicks to the listener set next; of them, share and feedback
        // have branches there.
        adapter2.a(new int[]{R.id.image, R.id.share, R.id.feedback});
        adapter2.a(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {

                // The entity is read at click time and captured by the share callback, so the
                // sheet shares the item that was tapped even if the list changes later.
                final AchievementEntity entity = (AchievementEntity) adapter.getItem(position);

                if (view.getId() == R.id.share) {

                    // The values 0 to 3 given here match the cases of the switch below that picks
                    // the platform.
                    new QMUIBottomSheet.BottomGridSheetBuilder(getActivity())
                            .addItem(R.mipmap.icon_more_operation_share_friend, "分享到微信", 0, 0)
                            .addItem(R.mipmap.icon_more_operation_share_moment, "分享到朋友圈", 1, 0)
                            .addItem(R.mipmap.icon_more_operation_share_weibo, "分享到微博", 2, 0)
                            .addItem(R.mipmap.icon_more_operation_share_qq, "分享到QQ", 3, 0)
                            .a(true)
                            .a(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(final QMUIBottomSheet dialog, final View itemView) {

                                    dialog.dismiss();

                                    // The tag is unboxed to int, so every sheet item must carry an
                                    // Integer tag.
                                    final int tag = (Integer) itemView.getTag();

                                    // The same web object is used for every platform; only the
                                    // SHARE_MEDIA value differs between the cases.
                                    final UMWeb web = new UMWeb("http://h5.app.example/index.html");

                                    web.setThumb(TextFormatter.formatImageUrl(entity.getImageUrl()));
                                    web.setTitle("获得成就:" + entity.getAchievementName());
                                    web.setDescription(TextFormatter.formatDescription(entity.getAchievementDesc()));

                                    switch (tag) {

                                        case 0:

                                            //微信好友
                                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();

                                            break;
                                        case 1:

                                            //微信朋友圈
                                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();

                                            break;
                                        case 2:

                                            //微博
                                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();


                                            break;
                                        case 3:

                                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).share();
                                            break;

                                        // Any other tag shares nothing; the sheet has already been
                                        // dismissed above.
                                        default:
                                            break;

                                    }

                                }
                            })
                            .a()
                            .show();

                } else if (view.getId() == R.id.feedback) {

                    // The negative button has no listener, so it only closes the dialog; the
                    // positive one opens feedback through AnswerEditUtils.
                    new MaterialAlertDialogBuilder(getContext())
                            .setMessage("可到[我的]-[设置]中加入交流群分享您的宝贵意见")
                            .setPositiveButton("好的，现在前往", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {


                                    AnswerEditUtils.startFeedback(getContext());

                                }
                            })
                            .setNegativeButton("一会再说", null)
                            .show();

                }

            }
        });

        adapter2.a(BaseQuickAdapter.AnimationType.AlphaIn);

        recyclerView.setAdapter(adapter2);


//        刷新
        refreshLayout.a(new com.scwang.smartrefresh.layout.f.d_2() {
            @Override
            public void b(final j_2 refreshLayout) {

                // A refresh sends the current form, so tab and area choices made since the last
                // load apply from the first request.
                presenter.reset();

                presenter.loadAchievements(form);

            }
        });

//        加载更多
        refreshLayout.a(new com.scwang.smartrefresh.layout.f.b() {
            @Override
            public void a(final j_2 refreshLayout) {

                // While a load is running, the request is skipped, so repeated triggers do not
                // start a second one from here.
                if (!presenter.isLoading()) {

                    presenter.loadMore();

                    presenter.loadAchievements(form);

                }

            }
        });

        areaPicker.setListener(new AreaPicker.Listener() {
            @Override
            public void onProvinceSelected(final Province province) {

                btn_area_sort.setText(province.getName());

                // Choosing a province clears the city code, so a city picked earlier in another
                // province is not sent with the new province code.
                form.setProvince2Code(province.getCode());
                form.setCity4Code(null);

                //刷新
                refreshLayout.j();

            }


            @Override
            public void onCitySelected(final City city) {

                btn_area_sort.setText(city.getName());

                // The province code is left as it is, so the request carries both the province and
                // the city code.
                form.setCity4Code(city.getAreaCode());

                //刷新
                refreshLayout.j();

            }


            @Override
            public void onDistinctSelected(final Distinct distinct) {

                // Only the label changes: the form keeps its province and city codes and no reload
                // starts, so the list still reflects the wider area.
                btn_area_sort.setText(distinct.getName());

            }


            @Override
            public void onReset() {

                areaPicker.clearSelection();
                // The button goes back to its default label after the picker selection is cleared,
                // and the list is loaded again without the area filter.
                btn_area_sort.setText(getText(R.string.diqushaixuan));
                form.setProvince2Code(null);
                form.setCity4Code(null);
                refreshLayout.j();

            }

        });


        initIndicator();

    }


    @Override
    public void showRefreshedList(final List<AchievementEntity> achievementEntityList) {

        // refreshLayout.c() is called for every refresh result, empty or not, before the list is
        // handled.
        refreshLayout.c();

        if (achievementEntityList.size() == 0) {

            // An empty result sets emptyView on the adapter and passes null as its data, while a
            // non-empty one goes to adapter2.c directly.
            refreshLayout.i();
            adapter2.f(emptyView);
            adapter2.c((List) null);

        } else {

            adapter2.c(achievementEntityList);

        }

    }


}
