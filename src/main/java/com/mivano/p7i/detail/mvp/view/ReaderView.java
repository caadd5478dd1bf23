package com.mivano.p7i.detail.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.google.android.material.button.MaterialButton;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.common.dataobject.AnswerEntity;
import com.mivano.p7i.common.dataobject.QuestionEntity;
import com.mivano.databinding.common.dataobject.editor.EditContentEntity;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.popup.PosInfoPopup;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.utils.LoginRedirect;
import com.mivano.p7i.common.utils.PostItemBinder;
import com.mivano.p7i.common.utils.RichTextUtils;
import com.mivano.p7i.common.utils.TextFormatter;
import com.mivano.p7i.detail.DetailResources;
import com.mivano.p7i.ninegrid.ImageInfo;
import com.mivano.databinding.ninegrid.round.preview.RoundImagePreviewActivity;
import com.mivano.p7i.player.ImageUrlHelper;
import com.mivano.p7i.publish.mvp.ui.view.adapter.ReaderAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import javax.annotation.Nullable;

public class ReaderView extends FrameLayout {
    /**
     * Context from the constructor, used for the inflations in initView; click handlers use
     * getContext() instead.
     */
    private Context context;

    private RecyclerView recyclerView;
    private View copyrightTipView;
    private View userInfoView;
    private View emptyView;
    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView introView;
    private EasyTextView distanceView;
    private EasyTextView addressView;
    private EasyTextView timeView;
    private EasyTextView copyrightView;
    private MaterialButton gratuityButton;
    /**
     * Set through setGratuityListener. The button's click handler calls it directly once the login
     * check passes, so it has to be set before showGratuityButton makes the button tappable.
     */
    private GratuityListener gratuityListener;
    private ReaderAdapter adapter;
    /**
     * Created on the first location click, then reused by the item-click path, the child-click
     * path and showPosInfo, so this view keeps one popup instance.
     */
    private PosInfoPopup posInfoPopup;
    // 打赏回调
    public interface GratuityListener{
        void onGratuityClick();
    }
    /**
     * Rebuilt on every showImagePreview call and passed to the preview activity as a Serializable
     * extra.
     */
    private List<ImageInfo> imageInfos;
    
    /**
     * Both constructors store the context and inflate the layout.
     */
    public ReaderView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public ReaderAdapter getAdapter() {
        return adapter;
    }

    private void initView() {
        // Attaches the main layout to this FrameLayout. The header, footer and empty views below
        // are inflated without attaching because the adapter places them as list rows.
        LayoutInflater.from(context).inflate(DetailResources.layout.view_reader_layout, this, true);
        recyclerView = findViewById(DetailResources.id.recyclerView);
        adapter = new ReaderAdapter();

        userInfoView = LayoutInflater.from(context).inflate(DetailResources.layout.common_answer_user_info_layout, this, false);
        copyrightTipView = LayoutInflater.from(context).inflate(DetailResources.layout.copyright_tip_layout, this, false);
        emptyView = LayoutInflater.from(context).inflate(DetailResources.layout.view_reader_empty_layout, this, false);
        adapter.addHeaderView(userInfoView);
        adapter.addFooterView(copyrightTipView);
        // The author header stays hidden until showUserInfo is called, even after bindAnswer has
        // filled it.
        userInfoView.setVisibility(GONE);
        avatarView = userInfoView.findViewById(DetailResources.id.avatar);
        nicknameView = userInfoView.findViewById(DetailResources.id.tv_nickname);
        introView = userInfoView.findViewById(DetailResources.id.tv_myIntro);
        distanceView = userInfoView.findViewById(DetailResources.id.tv_distance);
        addressView = userInfoView.findViewById(DetailResources.id.tv_address);

        timeView = copyrightTipView.findViewById(DetailResources.id.tv_time);
        copyrightView = copyrightTipView.findViewById(DetailResources.id.copyright);
        gratuityButton = copyrightTipView.findViewById(DetailResources.id.btn_gratuity);
        // The gratuity button starts hidden; showGratuityButton and hideGratuityButton toggle it
        // later.
        gratuityButton.setVisibility(GONE);

        recyclerView.setAdapter(adapter);
        gratuityButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // When redirectToLogin returns true, the click stops here and the listener is not
                // called.
                if (LoginRedirect.redirectToLogin(getContext())) return;
                gratuityListener.onGratuityClick();
            }
        });

        // Only detach matters here. When a row whose player holds the URL that is currently
        // playing leaves the list, every video is released so a player that scrolled away does not
        // keep running.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(DetailResources.id.video);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                  // The release is skipped when CURRENT_JZVD.screen equals 1, which leaves that
                  // player's state untouched.
                  if (Jzvd.CURRENT_JZVD != null &&  Jzvd.CURRENT_JZVD.screen != 1) {
                    Jzvd.releaseAllVideos();
                  }
                }
            }
        });

        // Whole-row clicks do one of two things. Types 2 and 5 open the image preview. Type 4
        // shows the position popup with a null distance, unlike the child-click path below, which
        // computes one.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                EditContentEntity content = (EditContentEntity) baseAdapter.getItem(position);
                if (content.getType() == 2 || content.getType() == 5) {
                    showImagePreview(content, view);
                } else if (content.getType() == 4) {
                    // 显示位置信息
                    if (posInfoPopup == null) {
                        posInfoPopup = new PosInfoPopup(getContext());
                    }
                    posInfoPopup.updatePosInfo(content.getLat(), content.getLng(), content.getPosInfo(), null);
                    posInfoPopup.showPopupWindow();
                }
            }
        });
        // Registering these ids sends taps on the image and pos_container children to
        // onItemChildClick.
        adapter.addChildClickViewIds(DetailResources.id.image);
        adapter.addChildClickViewIds(DetailResources.id.pos_container);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == DetailResources.id.image) {
                    EditContentEntity content = (EditContentEntity) adapter.getItem(position);
                    showImagePreview(content, view);
                } else if (view.getId() == DetailResources.id.pos_container) {
                    EditContentEntity entity = (EditContentEntity) adapter.getItem(position);
                    if (posInfoPopup == null) {
                        posInfoPopup = new PosInfoPopup(getContext());
                    }
                    String up = null;
                    try {
                        // If the stored current coordinates do not parse, Double.valueOf throws
                        // and the popup is shown without a distance.
                        double currentLat = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LAT.name()));
                        double currentLng = Double.valueOf(SPStaticUtils.getString(SharedPrefKey.CURRENT_LNG.name()));
                        // Computes the straight-line distance between the saved current
                        // coordinates and the item's position, then formats it with
                        // formatCompactFloat for the popup.
                        up = FormatUtils.formatCompactFloat(AMapUtils.calculateLineDistance(new LatLng(currentLat, currentLng), new LatLng(entity.getLat(), entity.getLng())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    posInfoPopup.updatePosInfo(entity.getLat(), entity.getLng(), entity.getPosInfo(), up);
                    posInfoPopup.showPopupWindow();
                }
            }
        });

        // A mention in rich text opens ArouterNavigator.openMine with the user id, and a link
        // opens a web view for the URL.
        adapter.setImageGetter(new RichTextUtils.MentionClickListener() {
            @Override
            public void onUserClick(Long userId) {
                ArouterNavigator.openMine(userId);
            }

            @Override
            public void onLinkClick(String url) {
                ArouterNavigator.openUrlWebView(url);
            }
        });
    }

    /**
     * Builds the preview list from every adapter item of type 2 or 5, in adapter order, and opens
     * RoundImagePreviewActivity at the clicked item's imageIndex. That index equals the item's
     * position in the built list only because calculateImageAndVideoIndexes counted the same two
     * types in the same order when the data was set. Every entry gets the same origin point: X is
     * half the screen width and Y is the clicked view's window Y.
     */
    private void showImagePreview(EditContentEntity content, View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // Copying the lazy Lists.transform view into an ArrayList runs the mapping once, here. The
        // result is an ArrayList, which the Serializable cast below relies on.
        imageInfos = Lists.newArrayList(Lists.transform(Lists.newArrayList(Collections2.filter(adapter.getData(), new Predicate<EditContentEntity>() {
            @Override
            public boolean apply(EditContentEntity media) {
                return media.getType() == 2 || media.getType() == 5;
            }
        })), new Function<EditContentEntity, ImageInfo>() {
            @Nullable
            @Override
            public ImageInfo apply(@Nullable EditContentEntity media) {
                ImageInfo imageInfo = new ImageInfo();
                // The thumbnail depends on width times height. A null width, or an area under
                // 250000, keeps the full URL. A larger type 2 image gets a resized URL, and a
                // larger type 5 image keeps the full URL. For example, 400x600 gives 240000 and
                // keeps the original, while 800x600 gives 480000 and is resized when the type is
                // 2.
                if (media.getMediaWidth() == null) {
                    imageInfo.setThumbnailUrl(media.getImageUrl());
                } else if (media.getMediaWidth() * media.getMediaHeight() < 500 * 500) {
                    imageInfo.setThumbnailUrl(media.getImageUrl());
                } else if (media.getType() != 5){
                    imageInfo.setThumbnailUrl(ImageUrlHelper.getResizedImageUrl(media.getMediaWidth(), media.getMediaHeight(), media.getImageUrl()));
                } else {
                    imageInfo.setThumbnailUrl(media.getImageUrl());
                }
                imageInfo.setBigImageUrl(media.getImageUrl());
                imageInfo.setImageViewX(ScreenUtils.getScreenWidth() / 2);
                imageInfo.setImageViewY(location[1]);

                return imageInfo;
            }
        }));

        Intent intent = new Intent(getContext(), RoundImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfos);
        // The clicked item's image number selects the starting page of the preview.
        bundle.putInt("CURRENT_ITEM", content.getImageIndex());
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Returns without showing anything when isShowLoc equals YesNoFlag.NO's code. The distance
     * shown is the answer's stored questionDistance, not one computed here.
     */
    private void showPosInfo(AnswerEntity entity) {
        if (entity.getIsShowLoc().equals(YesNoFlag.NO.getCode())) return;
        if (posInfoPopup == null) {
            posInfoPopup = new PosInfoPopup(getContext());
        }
        posInfoPopup.updatePosInfo(
                entity.getLat(),
                entity.getLng(),
                entity.getPosInfo(),
                FormatUtils.formatCompactFloat(entity.getQuestionDistance().floatValue())
        );
        posInfoPopup.showPopupWindow();
    }

    public void hideGratuityButton() {
        gratuityButton.setVisibility(GONE);
    }

    public void showGratuityButton() {
        gratuityButton.setVisibility(VISIBLE);
    }

    /**
     * Reveals the author header that initView hid. bindAnswer fills the header but never shows it.
     */
    public void showUserInfo() {
        userInfoView.setVisibility(VISIBLE);
    }

    /**
     * Parses the JSON array, numbers its images and videos and replaces the adapter data. The
     * header, footer and adapter location settings are left unchanged.
     */
    public void setContent(String content) {
        List<EditContentEntity> lists = new Gson().fromJson(content, new TypeToken<List<EditContentEntity>>(){}.getType());
        calculateImageAndVideoIndexes(lists);
        adapter.setList(lists);
    }

    /**
     * 绑定问题详情
     * @param question
     */
    public void bindQuestion(QuestionEntity question) {
        String content = question.getContent();
        List<EditContentEntity> lists = new Gson().fromJson(content, new TypeToken<List<EditContentEntity>>(){}.getType());
        // 计算出图片和视频的index
        calculateImageAndVideoIndexes(lists);
        adapter.setList(lists);
        timeView.setVisibility(GONE);
        copyrightView.setVisibility(GONE);
        adapter.setSelectedType(question.getIsPlate());
        adapter.setCurrentLat(question.getLat());
        adapter.setCurrentLng(question.getLng());
    }

    /**
     * Numbers items in list order with two separate counters. Types 2 and 5 share the image
     * counter, type 3 uses the video counter, and other types are left as they are. For types [1,
     * 2, 3, 5, 2, 3], the image numbers are 0, 1, 2 on the second, fourth and fifth items, and the
     * video numbers are 0, 1 on the third and sixth.
     */
    private void calculateImageAndVideoIndexes(List<EditContentEntity> lists) {
        int imageIndex = 0;
        int videoIndex = 0;
        for (EditContentEntity entity : lists) {
            if (entity.getType() == 2 || entity.getType() == 5) {
                entity.setImageIndex(imageIndex);
                imageIndex++;
            } else if (entity.getType() == 3) {
                entity.setVideoIndex(videoIndex);
                videoIndex++;
            }
        }
    }

    public void bindAnswer(QuestionEntity questionEntity, AnswerEntity entity) {
        // The adapter settings come from the question and are applied before the ban check, so
        // they take effect even for a banned answer.
        adapter.setSelectedType(questionEntity.getIsPlate());
        adapter.setCurrentLat(questionEntity.getLat());
        adapter.setCurrentLng(questionEntity.getLng());
        if (entity.getBanReasonId() != null) {
            // 回答被封禁时显示封禁原因
            adapter.setList(null);
            // With the list cleared, the adapter shows emptyView, whose subtitle gets the ban
            // reason. The early return leaves the header, its click handlers and the footer time
            // as they were.
            adapter.setEmptyView(emptyView);
            TextView tvDetailError = emptyView.findViewById(DetailResources.id.error_subtitle);
            tvDetailError.setText(entity.getBanReason());
            return;
        }
        String content = entity.getContent();
        List<EditContentEntity> lists = new Gson().fromJson(content, new TypeToken<List<EditContentEntity>>(){}.getType());
        calculateImageAndVideoIndexes(lists);
        adapter.setList(lists);
        // Measures the distance between the answer's coordinates and the question's coordinates,
        // then formats it with formatCompactFloat.
        String distance = FormatUtils.formatCompactFloat(AMapUtils.calculateLineDistance(new LatLng(entity.getLat(), entity.getLng()), new LatLng(questionEntity.getLat(), questionEntity.getLng())));
        GlideImageLoader.loadCircleAvatar(getContext(), avatarView, entity.getAvatar());
        avatarView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ArouterNavigator.openMine(entity.getUserId());
            }
        });

        // pickDisplayText picks the address text from the show-location flag, the position info
        // and the city. onText passes that text to addressView, and onEmpty leaves addressView
        // unchanged.
        PostItemBinder.pickDisplayText(entity.getIsShowLoc(), entity.getPosInfo(), entity.getCity(), new PostItemBinder.TextCallback() {
            @Override
            public void onText(String text) {
                addressView.z(text);
            }

            @Override
            public void onEmpty() {
            }
        });
        distanceView.Q(distance);

        introView.setText(TextFormatter.orDefaultIntro(entity.getMyIntro()));
        nicknameView.setText(entity.getNickName());
        // The distance and address views both open the same location popup through showPosInfo,
        // which respects the answer's show-location flag.
        distanceView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showPosInfo(entity);
            }
        });
        addressView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showPosInfo(entity);
            }
        });
        // The footer time comes from the answer's last-modify timestamp, formatted by
        // FormatUtils.formatTimestamp.
        timeView.Q(FormatUtils.formatTimestamp(entity.getLastModifyTime()));
    }

    public void setGratuityListener(GratuityListener gratuityListener) {
        this.gratuityListener = gratuityListener;
    }

    /**
     * Scroll listener that acts on the first fully visible video player among the first
     * visibleCount children. visibleCount comes from onScrolled, so it stays zero, and nothing is
     * done, until a scroll with a LinearLayoutManager has been reported.
     */
    private static class VideoAutoPlayScrollListener extends RecyclerView.OnScrollListener{
        private int firstVisiblePosition = 0;
        private int lastVisiblePosition = 0;
        private int visibleCount = 0;

        private enum VideoAction {
            TAG_AUTO_PLAY_VIDEO,
            TAG_PAUSE_VIDEO
        }

        // 对第一个完整显示的视频执行对应操作
        private void autoPlayVisibleVideo(RecyclerView view, VideoAction action) {
            // Scans child indexes 0 to visibleCount - 1 and acts only on the first player whose
            // local visible rect spans its whole height, with top at 0 and bottom equal to the
            // height. A player that is cut off at either edge is skipped.
            for (int i = 0; i < visibleCount; i++) {
                if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(DetailResources.id.video) != null) {
                    final JzvdStd videoPlayer = view.getChildAt(i).findViewById(DetailResources.id.video);
                    Rect localRect = new Rect();
                    videoPlayer.getLocalVisibleRect(localRect);
                    int videoHeight = videoPlayer.getHeight();
                    // 视频完整显示
                    if (localRect.top == 0 && localRect.bottom == videoHeight) {
                        applyVideoAction(action, videoPlayer);
                        break;
                    }
                }
            }
        }

        /**
         * Play starts the video unless its state is 5. Pause performs a click on the player's
         * start button unless its state is 6.
         */
        private void applyVideoAction(VideoAction action, JzvdStd videoPlayer) {
            switch (action) {
                case TAG_AUTO_PLAY_VIDEO:
                    if (videoPlayer.state != 5) {
                        videoPlayer.startVideo();
                    }
                    break;
                case TAG_PAUSE_VIDEO:
                    if (videoPlayer.state != 6) {
                        videoPlayer.startButton.performClick();
                    }
                default:
                    break;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 停止滚动时,自动播放完整显示的视频
                autoPlayVisibleVideo(recyclerView, VideoAction.TAG_AUTO_PLAY_VIDEO);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                // Visible positions are refreshed only for a LinearLayoutManager; other layout
                // managers leave the previous values. For example, with first 3 and last 6,
                // visibleCount becomes 4.
                LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
                // 获取第一个可见view的位置
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // 获取最后一个可见view的位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // 可见item个数
                visibleCount = lastVisiblePosition - firstVisiblePosition + 1;

            }
        }
    }

}
