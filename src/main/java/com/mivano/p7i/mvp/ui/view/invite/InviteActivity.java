package com.mivano.p7i.mvp.ui.view.invite;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mivano.p7i.R;
import com.mivano.p7i.common.activity.SimpleActivity;

import com.google.common.collect.Lists;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * viewPager and indicator are filled by InviteActivity_ViewBinding and become null again after
 * unbind.
 */
public class InviteActivity extends SimpleActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    @Override
    public void setupViews() {
        List<String> titles = Lists.newArrayList("附近的人","关注的人");
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_layout;
    }
}
