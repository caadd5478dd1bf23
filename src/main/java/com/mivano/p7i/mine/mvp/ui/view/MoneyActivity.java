/*
 * A wallet screen that shows the recharge balance and the withdrawable income, and lets the user
 * pick a recharge amount from a fixed grid and pay it by WeChat or Alipay. setupViews wires the
 * list rows, the amount grid, the payment toggle and the agreement text. loadData and each later
 * refresh ask the presenter for the balance, which arrives in showBalance. Tapping an amount shows
 * a loading tip and requests an order in the chosen channel; onWxPayReady and onAliPayReady
 * dismiss the loading and hand that order to the payment SDK. A static payReturned flag, set
 * outside this class, makes onResume reload once and set a result.
 */
package com.mivano.p7i.mine.mvp.ui.view;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.mvp.contract.PayContract;
import pay.PayCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.listener.StateListener;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mivano.p7i.common.activity.PresenterActivity;
import com.mivano.p7i.common.constant.AgreementUrl;
import com.mivano.p7i.common.mvp.subject.YEEntity;
import com.mivano.p7i.common.utils.ArouterNavigator;
import com.mivano.p7i.common.widget.divider.GridDividerDecoration;
import com.mivano.p7i.mine.MineResources;
import com.mivano.p7i.mine.mvp.model.api.subject.AliPayEntity;
import com.mivano.p7i.common.dataobject.net.WxPayEntity;
import com.mivano.p7i.mine.mvp.presenter.WalletPresenter;
import com.mivano.p7i.mine.mvp.ui.view.adapter.MoneyGridAdapter;
import com.mivano.p7i.mine.utils.AlipayHelper;

import java.math.BigDecimal;

@Route(path = "/module_mine/MoneyActivity")
public class MoneyActivity extends PresenterActivity<WalletPresenter> implements PayContract.PayView {
  /**
   * Static, so every instance shares it and it outlives the activity; onResume clears it after
   * acting on it, so each time it is set it causes one reload.
   */
  public static boolean payReturned;

  @BindView(6159) RecyclerView recyclerView;

  /**
   * Holds the amounts as strings; a tapped item is passed unchanged to the presenter as the pay
   * amount.
   */
  private MoneyGridAdapter adapter = new MoneyGridAdapter();

  @BindView(6164) SmartRefreshLayout refreshLayout;

  @BindView(5841) QMUIGroupListView groupListView;

  @BindView(6105) MaterialButtonToggleGroup payGroup;

  @BindView(6362) TextView tv_agreement;

  /**
   * Kept as fields so showBalance can update their detail text after each load.
   */
  private QMUICommonListItemView chargeItem, cashItem;

  @Override public int getLayoutId() {
    return MineResources.layout.activity_money_layout;
  }

  @Override public void onWxPayReady(WxPayEntity entity) {
    Logger.i("doWxPaySuccess");
    dismissLoading();
    // The API object is created and registered each time an order arrives, and registration
    // happens before sendReq.
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);

    msgApi.registerApp("YOUR_WECHAT_APP_ID");

    // Without WeChat installed, only a tip saying so is shown and no request is sent; the loading
    // tip was already dismissed above.
    if (!msgApi.isWXAppInstalled()) {
      showTipWithDelay("你没安装微信", 4, 1500L);
      return;
    }

    // Every field except packageValue comes from the server's order; packageValue is the fixed
    // value that a WeChat app payment request uses.
    PayReq req = new PayReq();
    req.appId = entity.getAppid();
    req.partnerId = entity.getPartnerid();
    req.prepayId = entity.getPrepayid();
    req.nonceStr = entity.getNoncestr();
    req.timeStamp = entity.getTimestamp();
    req.packageValue = "Sign=WXPay";
    req.sign = entity.getSign();

    msgApi.sendReq(req);
  }

  @Override public void loadData() {
    // autoRefresh runs the refresh listener set in setupViews, which loads the balance.
    refreshLayout.autoRefresh();
  }

  @Override public void setupViews() {
    toolbar.setOnMenuItemClickListener(new androidx.appcompat.widget.Toolbar.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == MineResources.id.action_record) {
          ActivityUtils.startActivity(new Intent(getContext(), MoneyRecordActivity.class));
        }
        // Returning false leaves the event unconsumed, even after the record screen has been
        // opened.
        return false;
      }
    });
    // Only pull-to-refresh is used, because there is nothing to page.
    refreshLayout.setEnableLoadMore(false);
    chargeItem = groupListView.createItemView("充值金额");
    chargeItem.setOrientation(QMUICommonListItemView.VERTICAL);
    // Tags let the shared click listener tell the rows apart; only the "cash" tag opens a screen,
    // so tapping this recharge row does nothing.
    chargeItem.setTag("ye");
    chargeItem.setImageDrawable(ContextCompat.getDrawable(getContext(), MineResources.drawable.ic_charge));
    chargeItem.setDetailText("0元");

    cashItem = groupListView.createItemView("我的收入(可提现)");
    cashItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
    cashItem.setOrientation(QMUICommonListItemView.VERTICAL);
    cashItem.setTag("cash");
    cashItem.setImageDrawable(ContextCompat.getDrawable(getContext(), MineResources.drawable.ic_ye));
    cashItem.setDetailText("0元");
    cashItem.setTipPosition(1);

    View.OnClickListener listener = new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (v instanceof QMUICommonListItemView) {
          QMUICommonListItemView itemView = (QMUICommonListItemView) v;
          // Rows without a tag are ignored, which also keeps equals from being called on null.
          if (itemView.getTag() == null) {
            return;
          }
          if (itemView.getTag().equals("cash")) {
            Intent intent = new Intent();
            intent.setClass(getContext(), CashActivity.class);
            ActivityUtils.startActivity(intent);
          }
        }
      }
    };

    QMUIGroupListView.newSection(getContext())
        .setTitle("我的钱包")
        .setLeftIconSize(ConvertUtils.dp2px(20), ViewGroup.LayoutParams.WRAP_CONTENT)
        .addItemView(cashItem, listener)
        .addItemView(chargeItem, listener)
        .addTo(groupListView);

    // Three columns lay out the six amounts as two rows.
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    recyclerView.addItemDecoration(
        new GridDividerDecoration(ConvertUtils.dp2px(16), ContextCompat.getColor(getContext(), MineResources.color.transparent), 3));
    recyclerView.setAdapter(adapter);
    adapter.setList(Lists.newArrayList(new String[]{"1", "5", "10", "50", "100", "200"}));
    adapter.addChildClickViewIds(MineResources.id.money);
    // Single and required selection, together with the check at the end of setupViews, keep
    // exactly one channel checked, so an amount tap always matches one of the two branches below.
    payGroup.setSingleSelection(true);
    payGroup.setSelectionRequired(true);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The tapped string, for example "50" for the fourth cell, is passed straight to the
        // chosen request.
        String money = (String) adapter.getItem(position);
        showLoading("正在请求支付");
        if (payGroup.getCheckedButtonId() == MineResources.id.pay_wx) {
          presenter.requestWxPay(money);
        } else if (payGroup.getCheckedButtonId() == MineResources.id.pay_ali) {
          presenter.requestAliPay(money);
        }
      }
    });
    // Only the bold agreement title carries the click span, and it opens the recharge agreement in
    // the shared web view.
    SpanUtils.with(tv_agreement).append("选择充值后，即表示您已经同意").append(" 《充值活动协议》 ").setBold().setClickSpan(new ClickableSpan() {
      @Override public void onClick(@NonNull View widget) {
        ArouterNavigator.openCommonWebView(AgreementUrl.RECHARGE_AGREEMENT);
      }
    }).create();
    refreshLayout.setOnRefreshListener(new StateListener() {
      @Override public void onInitialize(@NonNull RefreshLayout refreshPanel) {
        presenter.loadBalance();
      }
    });
    // Checked last, after both selection rules are set, which makes WeChat the default channel.
    payGroup.check(MineResources.id.pay_wx);
  }

  @Override public void hidePayLoading() {
    dismissLoading();
  }

  @Override public void showBalance(YEEntity entity) {
    refreshLayout.finishRefresh();
    // Both values are shown as returned, followed by the yuan sign, with no formatting.
    chargeItem.setDetailText(entity.getMoney() + "元");
    cashItem.setDetailText(entity.getCash() + "元");
    float cash = new BigDecimal(entity.getCash()).floatValue();
  }

  @Override public void onResume() {
    super.onResume();
    // The flag is set from outside this screen: reload once and report a result.
    if (payReturned) {
      refreshLayout.autoRefresh();
      payReturned = false;
      // setResult does not finish the screen; the code is delivered to the caller whenever this
      // screen closes.
      setResult(100005);
    }
  }

  @Override public void onAliPayReady(AliPayEntity entity) {
    dismissLoading();
    // Alipay reports back through this callback, and only a success reloads the balance.
    AlipayHelper.pay(getActivity(), entity.getOrder(), new PayCallback() {
      @Override public void onSuccess(@Nullable String transId) {
        refreshLayout.autoRefresh();
      }

      @Override public void onError(@Nullable String error) {

      }
    });
  }
}
