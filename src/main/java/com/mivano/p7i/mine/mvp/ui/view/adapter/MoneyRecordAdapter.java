/*
 * Binds account transaction records into rows: amount, transaction id, relative time, and a label
 * chosen by comparing the record's type with AccountTransactionType codes. Only withdrawals show
 * the extra processing-state view, whose text depends on the isCash flag. Each label is paired
 * with a decoded HTML character reference passed to K.
 */
package com.mivano.p7i.mine.mvp.ui.view.adapter;

import android.view.View;

import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.laoyoutiao.FormatUtils;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.AccountTransactionType;
import com.mivano.p7i.mine.R;
import com.mivano.p7i.mine.mvp.model.api.subject.MoneyRecordEntity;

/**
 * 资金记录列表Adapter
 */
public class MoneyRecordAdapter extends BaseQuickAdapter<MoneyRecordEntity, BaseViewHolder> {

    public MoneyRecordAdapter() {
        super(R.layout.item_money_record_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyRecordEntity item) {
        helper.setText(R.id.tv_money, item.getMoney());
        EasyTextView tvTrans = helper.getView(R.id.tv_trans);
        EasyTextView tvIntro = helper.getView(R.id.tv_intro);
        EasyTextView tvTime = helper.getView(R.id.tv_time);
        EasyTextView tvDeal = helper.getView(R.id.tv_deal);
        // tv_deal is hidden first on every bind and shown again only in the withdrawal branch, so
        // a row recycled from a withdrawal never shows a processing state for another record type.
        tvDeal.setVisibility(View.GONE);
        tvTrans.Q(item.getTransId());
        tvTime.z(FormatUtils.formatRelativeTime(item.getGmtCreate()));
        // The chain compares the type with each code in turn and stops at the first match; a type
        // matching none of the codes sets neither label text nor character here.
        if(item.getType().equals(AccountTransactionType.CASH.getCode())){
            // 如果是提现
            tvIntro.z("提现");
            tvIntro.K(EncodeUtils.htmlDecode("&#xe68c;"));
            tvDeal.setVisibility(View.VISIBLE);
            // The state reads "已处理" when isCash equals the YES code and "等待处理" for any other
            // value, null included.
            if(YesNoFlag.YES.getCode().equals(item.getIsCash())){
                tvDeal.z("已处理");
                tvDeal.K(EncodeUtils.htmlDecode("&#xe63d;"));
            } else {
                tvDeal.z("等待处理");
                tvDeal.K(EncodeUtils.htmlDecode("&#xe651;"));
            }
        } else if(item.getType().equals(AccountTransactionType.WEIXIN_PAY.getCode())){
            // 如果是微信充值
            tvIntro.z("微信充值");
            // WeChat and Alipay top-ups pass the same character reference to K; only the label
            // text differs.
            tvIntro.K(EncodeUtils.htmlDecode("&#xe61c;"));
        } else if(item.getType().equals(AccountTransactionType.ALI_PAY.getCode())){
            // 如果是支付宝充值
            tvIntro.z("支付宝充值");
            tvIntro.K(EncodeUtils.htmlDecode("&#xe61c;"));
        } else if(item.getType().equals(AccountTransactionType.REWARD_PUBLISH.getCode())){
            // 悬赏支出
            tvIntro.z("悬赏支出");
            // The three reward types and the two gratuity types all share this one character
            // reference and differ only in label text.
            tvIntro.K(EncodeUtils.htmlDecode("&#xe65d;"));
        } else if(item.getType().equals(AccountTransactionType.REWARD_ACCOUNT.getCode())){
            // 酬劳到账
            tvIntro.z("酬劳到账");
            tvIntro.K(EncodeUtils.htmlDecode("&#xe65d;"));
        } else if(item.getType().equals(AccountTransactionType.REWARD_RETURN.getCode())){
            // 悬赏金返还
            tvIntro.z("悬赏金返还");
            tvIntro.K(EncodeUtils.htmlDecode("&#xe65d;"));
        } else if(item.getType().equals(AccountTransactionType.GRATUITY_GET.getCode())){
            // 获得打赏
            tvIntro.z("获得打赏");
            tvIntro.K(EncodeUtils.htmlDecode("&#xe65d;"));
        } else if(item.getType().equals(AccountTransactionType.GRATUITY_PAY.getCode())){
            // 打赏作者
            tvIntro.z("打赏作者");
            tvIntro.K(EncodeUtils.htmlDecode("&#xe65d;"));
        }
    }
}
