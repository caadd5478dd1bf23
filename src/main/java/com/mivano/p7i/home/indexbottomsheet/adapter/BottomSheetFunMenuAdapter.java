/*
 * Binds function-menu rows showing an icon and a name. Only the row whose tag is "3" shows a boom
 * menu button; its three news buttons post EBSwitchMapNewsEvent with codes 1, 2 or 3 on the
 * default EventBus, and the map side reacts to those events. FunMenuItem carries each row's data,
 * and the subtitle is kept but never bound. The three static builders each return a fresh button
 * configuration.
 */
package com.mivano.p7i.home.indexbottomsheet.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.l_2;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.OnBoomListener;
import com.mivano.databinding.common.dataobject.eventbus.EBSwitchMapNewsEvent;
import com.mivano.p7i.home.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 展示BottomSheet的功能菜单栏
 */

public class BottomSheetFunMenuAdapter extends BaseQuickAdapter<BottomSheetFunMenuAdapter.FunMenuItem, BaseViewHolder> {

    /**
     * Every row uses the same layout. The list is handed to BaseQuickAdapter as its data.
     */
    public BottomSheetFunMenuAdapter(List<FunMenuItem> data) {
        super(R.layout.item_bottomsheet_fun_menu_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunMenuItem item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        imageView.setImageDrawable(ResourceUtils.getDrawable(item.getIconRes()));

        helper.setText(R.id.tv_name, item.getName());

        final BoomMenuButton boomMenuButton = helper.getView(R.id.bmb);

        // The tag must be non-null and is compared as a string, so "03" does not match "3".
        if (item.getTag().equals("3")) {
            boomMenuButton.setVisibility(View.VISIBLE);
            // The click index follows this add order: index 0 (createChinaNewsItem) sends event 1,
            // index 1 (createInternationalNewsItem) sends 2, and index 2 (createLocalNewsItem)
            // sends 3. Reordering these calls changes which event each button sends. They are
            // added once, so binding the row again does not add them a second time.
            if (boomMenuButton.g().isEmpty()) {
                boomMenuButton.P(createChinaNewsItem());
                boomMenuButton.P(createInternationalNewsItem());
                boomMenuButton.P(createLocalNewsItem());
            }

            if (boomMenuButton.Q0() == null) {
                boomMenuButton.setOnBoomListener(new OnBoomListener() {
                    @Override
                    public void onClicked(int i, BoomButton buttonPlace) {
                        // Click index i posts code i + 1, and any index outside 0 to 2 posts
                        // nothing.
                        if (i == 0) {
                            EventBus.getDefault().post(new EBSwitchMapNewsEvent(1));
                        } else if (i == 1) {
                            EventBus.getDefault().post(new EBSwitchMapNewsEvent(2));
                        } else if (i == 2) {
                            EventBus.getDefault().post(new EBSwitchMapNewsEvent(3));
                        }
                    }

                    // The other listener callbacks are left empty, so only clicks have an effect.
                    @Override
                    public void a() {

                    }

                    @Override
                    public void b() {

                    }

                    @Override
                    public void d() {

                    }

                    @Override
                    public void e() {

                    }

                    @Override
                    public void f() {

                    }
                });
            }

        } else {
            // Holders are recycled, so a holder that showed the button for tag "3" must hide it
            // when it is bound to any other row.
            boomMenuButton.setVisibility(View.GONE);
        }


    }

    /**
     * Mutable row data. A setter changes only the field, and the row shows the change when it is
     * next bound.
     */
    public static class FunMenuItem {
        private String tag;
        private int iconRes;
        private String name;
        private String subtitle;

        public FunMenuItem(String tag, int iconRes, String name, String subtitle) {
            this.tag = tag;
            this.iconRes = iconRes;
            this.name = name;
            this.subtitle = subtitle;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTag() {
            return tag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Same chain as the other two builders. Only the color, the mipmap and the string resource
     * differ.
     */
    public static l_2.b_2 createLocalNewsItem() {
        return new l_2.b_2()
                .l(ColorUtils.getColor(R.color.wechat_bg_color))
                .o(R.mipmap.ic_news_near)
                .g(new Rect(35, 35, 35, 35))
                .R(R.string.dangdixinwen)
                .y(true)
                .r(Color.WHITE);
    }

    /**
     * Returns a new configuration on every call. The adapter calls it only while the button is
     * still empty.
     */
    public static l_2.b_2 createInternationalNewsItem() {
        return new l_2.b_2()
                .l(ColorUtils.getColor(R.color.qq_bg_color))
                .o(R.mipmap.ic_news_international)
                .g(new Rect(35, 35, 35, 35))
                .R(R.string.guojixinwen)
                .y(true)
                .r(Color.WHITE);
    }

    /**
     * Added first, so this builder sits at click index 0 and sends event code 1.
     */
    public static l_2.b_2 createChinaNewsItem() {
        return new l_2.b_2()
                .l(ColorUtils.getColor(R.color.weibo_bg_color))
                .o(R.mipmap.ic_news_china)
                .g(new Rect(35, 35, 35, 35))
                .R(R.string.zhongguoxinwen)
                .y(true)
                .r(Color.WHITE);
    }

}
