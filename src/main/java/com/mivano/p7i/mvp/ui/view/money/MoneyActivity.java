/*
 * Wallet screen: it shows a balance section with a charge row and a withdrawable-income row, a
 * grid of fixed amounts that start a WeChat payment, and a link to the top-up agreement. Tapping
 * an amount calls presenter.startPay. The MoneyView callback startWxPay then receives the signed
 * order, builds a PayReq from it and sends it to the WeChat app. Balances arrive in showBalance
 * after the refresh listener calls presenter.loadBalance. The static needRefresh flag lets other
 * code ask for one reload the next time this activity resumes.
 */
package com.mivano.p7i.mvp.ui.view.money;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.j_2;
import com.scwang.smartrefresh.layout.f.d_2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mivano.p7i.R;
import com.mivano.p7i.common.dataobject.net.WxPayEntity;
import com.mivano.p7i.common.dataobject.net.YEEntity;
import com.mivano.p7i.core.activity.MVPBaseActivity;
import com.mivano.p7i.core.di.component.ActivityComponent;
import com.mivano.p7i.di.ActivityModule;
import com.mivano.p7i.di.AppComponentHolder;
import com.mivano.p7i.module.contract.MoneyContract;
import com.mivano.p7i.module.presenter.MoneyPresenter;
import com.mivano.p7i.mvp.ui.adapter.list.MoneyGridAdapter;
import com.mivano.p7i.mvp.ui.view.h5.CommonWebViewActivity;
import com.mivano.p7i.common.widget.divider.GridDividerDecoration;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import com.blankj.utilcode.util.ActivityUtils;

public class MoneyActivity extends MVPBaseActivity<MoneyPresenter> implements MoneyContract.MoneyView{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.groupListView)
    QMUIGroupListView groupListView;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    private MoneyGridAdapter adapter = new MoneyGridAdapter();
    /**
     * The two wallet rows are created in initListeners and written by showBalance, so showBalance
     * depends on initListeners having run first.
     */
    private QMUICommonListItemView chargeItem,cashItem;

    /**
     * Static, so one flag is shared by every instance and can be set from outside. onResume reads
     * it and then clears it.
     */
    public static boolean needRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_layout;
    }

    @Override
    public void initData() {
        refreshLayout.j();
    }

    @Override
    public void initListeners() {

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the record menu item is handled. Returning false in every case leaves the
                // click unconsumed.
                if(item.getItemId() == R.id.action_record){
                    Intent intent=new Intent(getActivityContext(), MoneyRecordActivity.class);
                    ActivityUtils.startActivity(intent);
                }
                return false;
            }
        });

        refreshLayout.o(false);

        chargeItem=groupListView.createItemView("充值金额");
        chargeItem.setOrientation(0);
        // The tag "ye" matches no branch in itemClickListener, so tapping this row does nothing.
        chargeItem.setTag("ye");
        chargeItem.setDetailText(ContextCompat.getDrawable(getActivityContext(),R.drawable.ic_charge));
        chargeItem.setDetailText("0元");


        cashItem=groupListView.createItemView("我的收入(可提现)");
        cashItem.setAccessoryType(1);
        cashItem.setOrientation(0);
        cashItem.setTag("cash");
        cashItem.setDetailText(ContextCompat.getDrawable(getActivityContext(),R.drawable.ic_ye));
        cashItem.setDetailText("0元");
        cashItem.setTipPosition(1);

        // Both rows share this listener, which dispatches on the view's tag. A row whose tag is
        // null, or is any value other than "cash", is ignored.
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof QMUICommonListItemView) {
                    Object text = ((QMUICommonListItemView) v).getTag();
                    if (text == null) {
                        return;
                    }

                    if(text.equals("cash")){
                        Intent intent = new Intent();
                        intent.setClass(getActivityContext(), CashActivity.class);
                        ActivityUtils.startActivity(intent);
                    }
                }
            }
        };
        // cashItem and chargeItem are both passed here with itemClickListener, and groupListView
        // is passed last. The rows must therefore exist before this chain runs.
        QMUIGroupListView
                .newSection(getActivityContext())
                .setTitle("我的钱包")
                .setLeftIconSize(ConvertUtils.dp2px(20.0F), -2)
                .setLeftIconSize(cashItem, itemClickListener)
                .a(chargeItem,itemClickListener)
                .c("充值方式")
                .a(groupListView);

        // The span of 3 matches the column count of 3 given to GridDividerDecoration. The six
        // amounts therefore fill exactly two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), 3));
        recyclerView.addItemDecoration(new GridDividerDecoration(ConvertUtils.dp2px(1.0F), ContextCompat.getColor(getActivityContext(), R.color.grayPrimary), 3));
        recyclerView.setAdapter(adapter);


        // Amounts are kept as strings and go to startPay unchanged. For example, tapping position
        // 3 sends "50".
        adapter.c(Lists.newArrayList(new String[]{"1", "5", "10", "50", "100", "200"}));


        adapter.a(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the list set above contains only String values.
                String money = (String) adapter.getItem(position);
                // The loading message is shown before the request. startWxPay calls
                // dismissInfoDialog as its first step.
                showLoading("正在请求微信支付");
                presenter.startPay(money);
            }
        });

        // A prefix is followed by a clickable agreement title. Its span opens
        // CommonWebViewActivity with the TYPE extra set to CommonWebViewActivity.TYPE_VALUE.
        SpanUtils.with(tv_agreement).with((CharSequence) "选择充值后，即表示您已经同意").a((CharSequence) " 《充值活动协议》 ").j().a(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent=new Intent();
                intent.setClass(getActivityContext(), CommonWebViewActivity.class);
                intent.putExtra("TYPE", CommonWebViewActivity.TYPE_VALUE);
                ActivityUtils.startActivity(intent);
            }
        }).b();

        // On a pull-down, only presenter.loadBalance is called. The values come back through
        // showBalance.
        refreshLayout.a(new d_2() {
            @Override
            public void b(@NonNull j_2 refreshLayout) {
                presenter.loadBalance();
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        // The flag is cleared straight after use, so each request from elsewhere gives one reload.
        // Result code 100005 is also set for whichever activity started this one.
        if(needRefresh){
            refreshLayout.j();
            needRefresh =false;
            setResult(100005);
        }
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        AppComponentHolder.getInstance().component(activityComponent).activityModule(new ActivityModule(this, getActivityContext())).build().inject(this);
    }

    @Override
    public void startWxPay(WxPayEntity entity) {
        dismissInfoDialog();
        // The API object is created and registered with the same app id string on every payment.
        // This happens before the check that WeChat is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // 未安装微信时提示并返回
        if (!api.isWXAppInstalled()) {
            showTimedTip("你没安装微信",4,1500L);
            return;
        }
        // Every field except packageValue is copied from the server's WxPayEntity. packageValue is
        // the fixed string "Sign=WXPay".
        PayReq payReq = new PayReq();
        payReq.appId = entity.getAppid();
        payReq.partnerId = entity.getPartnerid();
        payReq.prepayId = entity.getPrepayid();
        payReq.nonceStr = entity.getNoncestr();
        payReq.timeStamp = entity.getTimestamp();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = entity.getSign();

        // The request is only handed to WeChat here. Nothing in this class reads the payment
        // result.
        api.sendReq(payReq);
    }

    @Override
    public void showBalance(YEEntity entity) {
        refreshLayout.c();
        // The server values are shown as given, with "元" appended. For example, a money value of
        // "12.5" displays as "12.5元".
        chargeItem.a(entity.getMoney()+"元");
        cashItem.a(entity.getCash()+"元");

        float cashValue = new BigDecimal(entity.getCash()).floatValue();
    }
}
