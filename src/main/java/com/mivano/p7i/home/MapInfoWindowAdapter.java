/*
 * Builds the popup views shown for markers on the home map. Each view is a content layout inflated
 * into the box of a plain or blue popup frame, then filled from the object attached to the marker.
 * getView picks the window by that object's type: news entries, province info and questions each
 * get their own layout, and other markers get null. Clicks are debounced and open a web page or
 * question detail, or post a publish-question event on the default EventBus.
 */
package com.mivano.p7i.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.amap.api.services.route.RouteSearch;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.databinding.common.dataobject.area.ProvinceInfo;
import com.mivano.databinding.common.dataobject.eventbus.EBPublishQuestionEvent;
import com.mivano.p7i.common.glide.GlideImageLoader;
import com.mivano.p7i.common.mvp.subject.mapnews.MapNewsByNewsEntity;
import com.mivano.p7i.common.mvp.subject.mapnews.MapNewsByQuestionEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;

import org.greenrobot.eventbus.EventBus;

public class MapInfoWindowAdapter {
    private Context context;
    private RouteSearch routeSearch;
    private final int defaultType = 3;
    private HomeMapController mapController;


    public MapInfoWindowAdapter(Context context, HomeMapController controller, RouteSearch routeSearch) {
        this.context = context;
        this.mapController = controller;
        this.routeSearch = routeSearch;
    }

    /**
     * Inflating with a null root returns the layout's own root and the attach flag has no effect.
     * That root is added to the frame's R.id.box, and the frame is returned.
     */
    private View wrapWithBluePopup(int recourseId) {
        View view = LayoutInflater.from(context).inflate(recourseId, null, true);

        View matchView = LayoutInflater.from(context)
                .inflate(R.layout.my_qmui_popup_blue_layout, null);

        FrameLayout frameLayout = matchView.findViewById(R.id.box);

        frameLayout.addView(view);

        return matchView;
    }

    /**
     * Same wrapping as wrapWithBluePopup, using the plain popup frame.
     */
    private View wrapWithPopup(int recourseId) {
        View view = LayoutInflater.from(context).inflate(recourseId, null, true);

        View matchView = LayoutInflater.from(context)
                .inflate(R.layout.my_qmui_popup_layout, null);

        FrameLayout frameLayout = matchView.findViewById(R.id.box);

        frameLayout.addView(view);

        return matchView;
    }

    /**
     * 加载 图文信息
     */
    public View buildNewsInfoWindow(Marker marker) {
        View view = wrapWithPopup(R.layout.info_windows_map_news_layout);

        // The marker object must be a MapNewsByNewsEntity, otherwise the cast throws.
        final MapNewsByNewsEntity newsEntity = (MapNewsByNewsEntity) marker.getObject();

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(newsEntity.getNews().getTitle());

        RoundedImageView iv = view.findViewById(R.id.image);
        TextView tv_source = view.findViewById(R.id.source);
        TextView tv_article_time = view.findViewById(R.id.article_time);

        tv_source.setText(newsEntity.getNews().getSource());
        tv_article_time.setText(FormatUtils.formatRelativeTime(newsEntity.getNews().getArticleTime()));

        // With no media, the image view is hidden instead of loaded.
        if (!StringUtils.isEmpty(newsEntity.getNews().getMediaRes())) {
            iv.setVisibility(View.VISIBLE);
            if (!newsEntity.getNews().getMediaRes().startsWith("http")) {
                newsEntity.getNews().setMediaRes("http://" + newsEntity.getNews().getMediaRes());
            }
            Glide.with(context)
                    .load(newsEntity.getNews().getMediaRes())
                    .apply(GlideImageLoader.defaultImageOptions())
                    .into(iv);
        } else {
            iv.setVisibility(View.GONE);
        }

        FloatingActionButton btn_detail = view.findViewById(R.id.btn_detail);

        // The debounced click opens the news url through ArouterNavigator.
        btn_detail.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                ArouterNavigator.openUrlWebView(newsEntity.getNews().getUrl());
            }
        });

        return view;
    }


    /**
     * 开始发布提问
     */
    public View buildPublishQuestionView() {

        // The whole popup is the click target; a tap posts a new EBPublishQuestionEvent on the
        // default EventBus.
        View view = wrapWithBluePopup(R.layout.marker_simple_text_layout);

        view.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                EventBus.getDefault().post(new EBPublishQuestionEvent());
            }
        });

        return view;
    }

    public View buildInfoWindow(Marker marker) {

        // Stays null for any object other than ProvinceInfo or MapNewsByQuestionEntity, which
        // means no window.
        View view = null;

        if (marker.getObject() instanceof ProvinceInfo) {
            view = wrapWithPopup(R.layout.info_windows_provice);
            ProvinceInfo provinceInfo = (ProvinceInfo) marker.getObject();
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_intro = view.findViewById(R.id.tv_desc);

            tv_name.setText(provinceInfo.getName());
            tv_intro.setText(provinceInfo.getIntro());
        } else if (marker.getObject() instanceof MapNewsByQuestionEntity) {
            view = wrapWithPopup(R.layout.info_windows_map_news_question_layout);
            final MapNewsByQuestionEntity entity = (MapNewsByQuestionEntity) marker.getObject();

            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText(entity.getQuestion().getTitle());

            EasyTextView tv_useful_count = view.findViewById(R.id.tv_useful_count);
            EasyTextView tv_answer_count = view.findViewById(R.id.tv_answer_count);

            tv_useful_count.z(FormatUtils.formatInteger(entity.getQuestion().getUsefulCount()));
            tv_answer_count.z(FormatUtils.formatInteger(entity.getQuestion().getAnswerCount()));

            FloatingActionButton btn_detail = view.findViewById(R.id.btn_detail);
            btn_detail.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    // Opens the detail screen for the question's qid.
                    ArouterNavigator.openQuestionDetail(entity.getQuestion().getQid());
                }
            });
        }

        return view;
    }

    /**
     * The info window of any marker on the home map: a news entry gets the news window, other
     * markers the window of buildInfoWindow (null when they have none).
     */
    public View getView(Marker marker) {
        // News is checked first because buildInfoWindow has no branch for it.
        if (marker.getObject() instanceof MapNewsByNewsEntity) {
            return buildNewsInfoWindow(marker);
        }
        return buildInfoWindow(marker);
    }

}
