/*
 * Renders a read-only article as a list of mixed rows: text, image, video, address and GIF items,
 * told apart by an item type from 1 to 5. Each row is bound by branching on that type in convert.
 * Text rows are formatted with an optional link listener set by the host.
 */
package com.mivano.p7i.mvp.ui.view.detail.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.dataobject.editor.EditContentEntity;
import com.mivano.p7i.helper.ContentFormatter;
import com.mivano.p7i.image.ImageLoader;
import com.mivano.p7i.widget.myextend.TextMovementMethod;

public class ReaderAdapter extends BaseMultiItemQuickAdapter<EditContentEntity, BaseViewHolder> {
    private ReaderCallback listener;
    /**
     * This is read on every bind of a text row. A listener set after rows are bound reaches only
     * rows that are bound again later.
     */
    public ContentFormatter.AvatarClickListener textLinkListener;

    /**
     * Each item type from 1 to 5 is passed here with its layout: text, image, video, address and
     * GIF, matching the branches in convert. No initial data is supplied.
     */
    public ReaderAdapter() {
        super(null);
        c(1, R.layout.item_reader_text_layout);
        c(2, R.layout.item_reader_image_layout);
        c(3, R.layout.item_reader_video_layout);
        c(4, R.layout.item_reader_pos_layout);
        c(5, R.layout.item_reader_image_gif_layout);
    }

    public void setTextLinkListener(ContentFormatter.AvatarClickListener listener) {
        textLinkListener = listener;
    }

    /**
     * Branches on item types 1 to 5. Any other type matches no branch, and its views are left as
     * the holder had them.
     */
    @Override
    protected void convert(BaseViewHolder helper, EditContentEntity item) {
        // The text layout also holds an edit field. It is hidden and the plain text view shown on
        // every bind, so a reused row never shows the editor.
        if(item.getItemType() == 1){ //文本
            AppCompatEditText etContent = helper.getView(R.id.et_text);
            etContent.setVisibility(View.GONE);
            final AppCompatTextView tvText = helper.getView(R.id.tv_text);
            tvText.setVisibility(View.VISIBLE);
            tvText.setMovementMethod(TextMovementMethod.getInstance());
            // Formatting receives textLinkListener as it is at bind time, which may be null.
            tvText.setText(ContentFormatter.formatWithListener(f(), tvText, item.getTextContent(),textLinkListener));
        }else if(item.getItemType() == 2){ //图片
            RoundedImageView image = helper.getView(R.id.image);
            Glide.with(f()).load(item.getImageUrl()).apply(ImageLoader.defaultOptions()).into(image);
        }else if(item.getItemType() == 3){ //视频
            JzvdStd jzvdStd = helper.getView(R.id.video);
            // A video with no capture URL uses its own video URL as the poster source.
            Glide.with(f()).load(item.getVideoCaptureUrl() == null ? item.getVideoUrl() : item.getVideoCaptureUrl()).into(jzvdStd.posterImageView);
            // The player gets the video URL, a null second argument and 0.
            jzvdStd.setUp(item.getVideoUrl(), null, 0);
        }else if(item.getItemType() == 4){ //地址
            EasyTextView etvAddress = helper.getView(R.id.tv_address);
            etvAddress.b(item.getPosInfo());
            a(new int[]{R.id.tv_address});
        } else if(item.getItemType() == 5){ //gif图片
            ImageView imageView = helper.getView(R.id.image);
            ImageView loadingView = helper.getView(R.id.loading);

            // isPlayGif selects between two Glide chains that use the same web image options. When
            // true the loading indicator is hidden; otherwise it stays visible over the image.
            if(item.isPlayGif()){
                loadingView.setVisibility(View.GONE);
                Glide.with(f()).e().load(item.getImageUrl()).apply(ImageLoader.webImageOptions()).into(imageView);
            }else{
                loadingView.setVisibility(View.VISIBLE);
                Glide.with(f()).a().load(item.getImageUrl()).apply(ImageLoader.webImageOptions()).into(imageView);
            }
        }
    }


    public interface ReaderCallback{

    }


    public void setListener(ReaderCallback listener) {
        this.listener = listener;
    }


}
