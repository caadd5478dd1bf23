package com.mivano.p7i.mvp.ui.view.detail;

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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.dataobject.editor.EditContentEntity;
import com.mivano.p7i.common.dataobject.net.AnswerEntity;
import com.mivano.p7i.common.dataobject.net.QuestionEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.ui.popup.map.AddressPopup;
import com.mivano.p7i.util.AnswerEditUtils;
import com.mivano.p7i.util.ContentFormatter;
import com.mivano.p7i.util.LocationLoader;
import com.mivano.p7i.util.TextFormatter;
import com.mivano.p7i.mvp.ui.view.detail.adapter.ReaderAdapter;
import com.mivano.p7i.mvp.ui.view.mine.MineActivity;
import com.mivano.p7i.ninegrid.ImageInfo;
import com.mivano.p7i.ninegrid.round.preview.RoundImagePreviewActivity;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;
import com.google.common.base.Predicate;
import com.google.common.base.Function;
import com.google.common.reflect.TypeToken;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ReaderView extends FrameLayout {

    private RecyclerView recyclerView;
    private ReaderAdapter adapter;
    /**
     * Kept from the constructor and used for every layout inflation in initViews; the rest of the
     * class uses getContext().
     */
    private Context context;

    private View userInfoView; // 回答者信息
    private View copyrightTipView; // 版权声明
    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView introView;
    private EasyTextView distanceView;
    private EasyTextView addressView;
    private EasyTextView timeView;
    private EasyTextView copyrightView;
    /**
     * Created lazily by whichever runs first, a map item click or showLocation, and then reused by
     * both, so this view holds at most one popup.
     */
    private AddressPopup mapNavigator;

    /**
     * Rebuilt on each image click from the adapter's current items; this is the list passed to the
     * preview activity.
     */
    private List<ImageInfo> imageList;

    /**
     * Both constructors store the context and build the whole view tree at once, so the view
     * fields are set when construction returns.
     */
    public ReaderView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Used when the view is inflated from XML; the setup is the same as the one-argument form.
     */
    public ReaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * The main layout is attached to this FrameLayout, so findViewById on this finds the
     * RecyclerView. The two extra views use this as parent only for layout parameters
     * (attachToRoot false) and are handed to the adapter instead of being added here.
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_reader_layout, this, true);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new ReaderAdapter();
        userInfoView = LayoutInflater.from(context).inflate(R.layout.common_answer_user_info_layout, this, false);
        copyrightTipView = LayoutInflater.from(context).inflate(R.layout.copyright_tip_layout, this, false);
        adapter.b(userInfoView);
        adapter.a(copyrightTipView);

        // The answerer block stays hidden until showUserInfo is called, so loadContent alone shows
        // only content blocks.
        userInfoView.setVisibility(GONE);
        avatarView = userInfoView.findViewById(R.id.avatar);
        nicknameView = userInfoView.findViewById(R.id.tv_nickname);
        introView = userInfoView.findViewById(R.id.tv_myIntro);
        distanceView = userInfoView.findViewById(R.id.tv_distance);
        addressView = userInfoView.findViewById(R.id.tv_address);

        timeView = copyrightTipView.findViewById(R.id.tv_time);
        copyrightView = copyrightTipView.findViewById(R.id.copyright);

        recyclerView.setAdapter(adapter);

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // 当前播放的视频被移出列表时释放播放器
                JzvdStd videoPlayer = view.findViewById(R.id.video);
                // Only children that contain a video player matter. The release happens only when
                // that player holds the URL now playing and the playing instance's screen value is
                // not 1; other players scrolling away leave playback alone.
                if (videoPlayer != null) {
                    Jzvd current = Jzvd.CURRENT_JZVD;
                    if (current != null && videoPlayer.jzDataSource.containsTheUrl(current.jzDataSource.getCurrentUrl())) {
                        Jzvd playing = Jzvd.CURRENT_JZVD;
                        if (playing != null && playing.screen != 1) {
                            // This releases every player at once, not just this child's player.
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });

        // 围观大图
        adapter.a(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing is by entity type: 2 opens the image preview, 4 opens the map popup and
                // 5 starts GIF playback. Any other type does nothing.
                EditContentEntity editContentEntity = (EditContentEntity) adapter.getItem(position);
                if (editContentEntity.getType() == 2) {
                    // The clicked view's window position is read once. Every ImageInfo below gets
                    // its Y value and half the screen width as X, so all preview images share one
                    // origin point.
                    final int[] location = new int[2];
                    view.getLocationInWindow(location);
                    // The preview list holds type 2 and type 5 entries in adapter order.
                    // CURRENT_ITEM is the clicked entry's imageIndex, which assignMediaIndexes
                    // counts over the same two types. For types [2,5,2], clicking the third entry
                    // gives imageIndex 2, which is its slot in the three-item preview list.
                    imageList = Lists.newArrayList(Lists.transform(Lists.newArrayList(Iterables.filter(ReaderView.this.adapter.g(), new Predicate<EditContentEntity>() {
                        @Override
                        public boolean apply(EditContentEntity contentEntity) {
                            return contentEntity.getType() == 2 || contentEntity.getType() == 5;
                        }
                    })), new Function<EditContentEntity, ImageInfo>() {
                        @NullableDecl
                        @Override
                        public ImageInfo apply(@NullableDecl EditContentEntity entity) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(entity.getImageUrl());
                            info.setBigImageUrl(entity.getImageUrl());
                            info.setImageViewX(ScreenUtils.getScreenWidth() / 2);
                            info.setImageViewY(location[1]);
                            return info;
                        }
                    }));

                    Intent intent = new Intent(getContext(), RoundImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The Serializable cast relies on Lists.newArrayList returning an ArrayList.
                    bundle.putSerializable("IMAGE_INFO", (Serializable) imageList);
                    bundle.putInt("CURRENT_ITEM", editContentEntity.getImageIndex());
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                } else if (editContentEntity.getType() == 4) {
                    // 地图
                    if (mapNavigator == null) {
                        mapNavigator = new AddressPopup(getContext());
                    }
                    // The distance argument is null here, while showLocation passes formatted
                    // distance text.
                    mapNavigator.setLocation(editContentEntity.getLat(), editContentEntity.getLng(), editContentEntity.getPosInfo(), null); // 传入经纬度
                    mapNavigator.showPopup();
                } else  if (editContentEntity.getType() == 5) {
                    // gif点击动画
                    editContentEntity.setPlayGif(true);
                    // The entity is changed in place to play its GIF, written back at the same
                    // position, and then that row is redrawn.
                    ReaderView.this.adapter.b(position, editContentEntity);
                    ReaderView.this.adapter.notifyItemChanged(position);
                }
            }
        });

        // 头像点击
        adapter.setOnAvatarClickListener(new ContentFormatter.AvatarClickListener() {
            @Override
            public void onAvatarClick(Long userId) {
                // Handles avatar taps inside content blocks; the header avatar of the answerer is
                // wired separately in bindAnswer.
                AnswerEditUtils.openUserPage(getContext(), userId);
            }
        });
    }

    public ReaderAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only makes the answerer block visible; bindAnswer fills its text and image.
     */
    public void showUserInfo() {
        userInfoView.setVisibility(VISIBLE);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void loadContent(String content) {
        Gson gson = new Gson();
        List<EditContentEntity> list = gson.fromJson(content, new TypeToken<List<EditContentEntity>>() {}.getType());
        assignMediaIndexes(list);
        adapter.c(list);

        timeView.setVisibility(GONE);
        copyrightView.setVisibility(GONE);
    }

    public void bindAnswer(QuestionEntity question, final AnswerEntity answer){
        String content = answer.getContent();
        Gson gson = new Gson();
        List<EditContentEntity> list = gson.fromJson(content, new TypeToken<List<EditContentEntity>>() {}.getType());
        assignMediaIndexes(list);
        adapter.c(list);

        // Straight-line distance from the answer's coordinates to the question's, turned by
        // FriendlyUtils into a value with its unit.
        String distance = FriendlyUtils.getDistanceAndUnit(AMapUtils.calculateLineDistance(new LatLng(answer.getLat(), answer.getLng()),
                new LatLng(question.getLat(), question.getLng())));

        ImageLoader.loadImage(getContext(), avatarView, answer.getAvatar());
        // Debouncing listeners drop rapid repeat taps, so a double tap opens a single activity.
        avatarView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Intent intent = new Intent(getContext(), MineActivity.class);
                intent.putExtra("USER_ID", answer.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });
        // The address arrives through a callback; on failure the address view keeps whatever it
        // showed before.
        LocationLoader.loadAddress(answer.getIsShowLoc(),
                answer.getPosInfo(),
                answer.getCity(),
                new LocationLoader.AddressCallback() {
                    @Override
                    public void onAddressLoaded(String loadCity) {
                        addressView.b(loadCity);
                    }

                    @Override
                    public void onFailure() {
                    }
                });
        distanceView.c((CharSequence) distance);
        introView.setText(TextFormatter.formatIntro(answer.getMyIntro()));
        nicknameView.setText(answer.getNickName());
        // Distance and address taps share one handler, which first checks whether the answerer
        // allows the location to be shown.
        distanceView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showLocation(answer);
            }
        });

        addressView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                showLocation(answer);
            }
        });

        // Shows the answer's last-modify time as formatted by FriendlyUtils.
        timeView.c((CharSequence) FriendlyUtils.getFormatDate(answer.getLastModifyTime()));

    }

    /**
     * When the answer's show-location flag equals the NO code, a dialog is shown instead of the
     * map. Otherwise the shared popup opens at the answer's coordinates, labelled with the stored
     * question distance rather than the distance computed in bindAnswer.
     */
    private void showLocation(AnswerEntity answerEntity) {
        if (answerEntity.getIsShowLoc().equals(YesNoFlag.NO.getCode())) {
            new MaterialAlertDialogBuilder(getContext())
                    .setMessage("\u65e0\u6cd5\u67e5\u770b\u8be5\u5730\u70b9")
                    .setPositiveButton("\u597d\u7684", null)
                    .show();
        } else {
            if (mapNavigator == null) {
                mapNavigator = new AddressPopup(getContext());
            }
            mapNavigator.setLocation(answerEntity.getLat(), answerEntity.getLng(), answerEntity.getPosInfo(),
                    FriendlyUtils.getDistanceAndUnit(answerEntity.getQuestionDistance().floatValue())); // 传入经纬度
            mapNavigator.showPopup();
        }
    }

    /**
     * 设置图片和视频条目的索引
     */
    private void assignMediaIndexes(List<EditContentEntity> list) {
        // Images and videos are counted separately in list order; GIFs advance the image count
        // because the preview list holds them too. Types [2,3,2,5,3] give image
        // indexes 0,1 and video indexes 0,1; type 5 gets none.
        int imageIndex = 0;
        int videoIndex = 0;
        // Entities of other types, such as 4, get no index and move neither counter.
        for (EditContentEntity editContentEntity : list) {
            if (editContentEntity.getType() == 2) {
                editContentEntity.setImageIndex(imageIndex);
                imageIndex++;
            } else if (editContentEntity.getType() == 5) {
                imageIndex++;
            } else if (editContentEntity.getType() == 3) {
                editContentEntity.setVideoIndex(videoIndex);
                videoIndex++;
            }
        }
    }

    /**
     * Once scrolling settles, acts on the first attached child whose video player is fully
     * visible. It reuses the visible range from the latest onScrolled call, so it acts only after
     * onScrolled has run with a LinearLayoutManager.
     */
    private static class ScrollAutoPlayListener extends RecyclerView.OnScrollListener {
        private enum VideoAction{
            TAG_AUTO_PLAY_VIDEO, // 自动播放
            TAG_PAUSE_VIDEO // 停止播放
        }

        /**
         * Range and count of visible adapter positions as of the latest onScrolled call.
         */
        private int firstVisiblePosition = 0,
                lastVisiblePosition = 0,
                visibleCount = 0;

        /**
         * 列表停止滑动时自动播放完整可见的视频。
         * <br/>
         * newState == RecyclerView.SCROLL_STATE_IDLE意味着列表停止滑动事件。
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
               dispatchToVisibleVideo(recyclerView, VideoAction.TAG_AUTO_PLAY_VIDEO);
            }
        }

        /**
         * scrolled()方法代表在竖直方向上面滑动或者其他方向上面滑动，都会触发。
         */
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
                // For first 3 and last 7 this gives 5. It stays 0 until the first scroll and is
                // not updated for non-linear layout managers.
                visibleCount = lastVisiblePosition - firstVisiblePosition + 1;
            }
        }

        /**
         * Walks the first visibleCount attached children by child index, not by adapter position.
         * It stops at the first player whose local visible rect runs from 0 to its full height,
         * meaning none of it is clipped, so each call acts on at most one player.
         */
        private void dispatchToVisibleVideo(RecyclerView recyclerView, VideoAction videoAction) {
            for (int i = 0; i < visibleCount; i++) {
                if (recyclerView != null && recyclerView.getChildAt(i) != null && recyclerView.getChildAt(i).findViewById(R.id.video)!=null){
                    JzvdStd jzvdStd = recyclerView.getChildAt(i).findViewById(R.id.video);
                    Rect rect = new Rect();
                    jzvdStd.getLocalVisibleRect(rect);
                    int videoheight = jzvdStd.getHeight();
                    if (rect.top == 0 && rect.bottom == videoheight) {
                        applyVideoAction(videoAction, jzvdStd);
                        break;
                    }
                }
            }
        }

        /**
         * Auto-play starts the player unless its state is 4; pause clicks the start button unless
         * its state is 5. The parameter holds whichever action was passed, despite its name.
         */
        private void applyVideoAction(VideoAction TAG_AUTO_PLAY_VIDEO, JzvdStd jzvdStd) {
            switch (TAG_AUTO_PLAY_VIDEO) {
                case TAG_AUTO_PLAY_VIDEO:
                    if (jzvdStd.state != 4) {
                        jzvdStd.startVideo();
                    }
                    break;

                case TAG_PAUSE_VIDEO:
                    if (jzvdStd.state != 5){
                        jzvdStd.startButton.performClick();
                    }
                    break;

                default:
                    break;
            }
        }


    }
}
