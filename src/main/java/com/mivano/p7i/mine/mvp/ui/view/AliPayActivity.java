/*
 * Shows the user's stored Alipay account and name in a QMUI group list. When either value is
 * missing, AliPayNoBindFragment is swapped in as the root of the container instead. Both values
 * come from SPStaticUtils preferences and are read on creation and again through
 * refreshAccountInfo. The re-bind button opens the same fragment.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.mivano.p7i.common.activity.FragmentationActivity;
import com.mivano.p7i.common.constant.SharedPrefKey;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.R2;

@Route(path = "/module_mine/AliPayActivity")
public class AliPayActivity extends FragmentationActivity {

    @BindView(R2.id.groupListView)
    QMUIGroupListView groupListView;

    /**
     * Row views are kept so refreshAccountInfo can update their detail text. They stay null until
     * setupAccountView builds the section.
     */
    private QMUICommonListItemView accountItem;
    private QMUICommonListItemView nameItem;

    @Override
    public int getLayoutId() {
        return MineResources.layout.activity_alipay_layout;
    }

    @OnClick({R2.id.btn_re_bind})
    public void onClick(View view) {
        if (view.getId() == MineResources.id.btn_re_bind) {
            loadRootFragmentWithOptions(MineResources.id.fl_container, AliPayNoBindFragment.createInstance(), true, true);
        }
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /** No presenter: the app's component has nothing to inject here (its fragment is injected). */
    @Override
    protected boolean useDaggerInjection() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupAccountView();
    }

    /**
     * setupAccountView skips building once a section exists, so the detail texts are set again
     * here from preferences to show the changed values in the rows built earlier.
     */
    public void refreshAccountInfo() {
        // 再次读取绑定的信息
        setupAccountView();
        accountItem.setDetailText(SPStaticUtils.getString(SharedPrefKey.ALIPAY_ACCOUNT.name()));
        nameItem.setDetailText(SPStaticUtils.getString(SharedPrefKey.ALIPAY_NAME.name()));
    }

    private void setupAccountView() {
        String account = SPStaticUtils.getString(SharedPrefKey.ALIPAY_ACCOUNT.name());
        String name = SPStaticUtils.getString(SharedPrefKey.ALIPAY_NAME.name());

        // If either stored value fails the StringUtils.isEmpty check, the bind fragment takes over the
        // container and no rows are built.
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(name)) {
            loadRootFragment(MineResources.id.fl_container, AliPayNoBindFragment.createInstance());
            return;
        }

        // Stops a second section being added when this runs again, for example from
        // refreshAccountInfo.
        if (groupListView.getSectionCount() != 0) {
            return;
        }

        // The rows take the values read at the top of this method instead of reading the
        // preferences again.
        accountItem = groupListView.createItemView("账号");
        accountItem.setTag("account_item");
        accountItem.setDetailText(account);

        nameItem = groupListView.createItemView("姓名");
        nameItem.setTag("account_item");
        nameItem.setDetailText(name);

        QMUIGroupListView.newSection(getContext()).setTitle("支付宝信息")
                .setLeftIconSize(ConvertUtils.dp2px(20.0F), -2)
                .addItemView(accountItem, null)
                .addItemView(nameItem, null)
                .addTo(groupListView);
    }
}
