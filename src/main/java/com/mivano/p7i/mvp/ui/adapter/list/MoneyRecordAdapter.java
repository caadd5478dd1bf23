/*
 * Binds each MoneyRecordEntity of an account history into item_money_record_layout: amount,
 * transaction id and time. An intro line is then chosen by matching the record type against the
 * AccountTransactionType codes. Only cash withdrawals show the deal view, whose text depends on
 * the isCash flag.
 */
package com.mivano.p7i.mvp.ui.adapter.list;

import android.view.View;

import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.study.xuan.library.widget.EasyTextView;
import com.mivano.p7i.R;
import com.mivano.databinding.common.constant.status.YesNoFlag;
import com.mivano.databinding.common.constant.type.AccountTransactionType;
import com.mivano.p7i.common.dataobject.net.MoneyRecordEntity;
import com.mivano.p7i.common.utils.FriendlyUtils;

/**
 * Description 钱列表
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
        // Hidden first because a recycled row may still show it from a cash record; only the CASH
        // branch makes it visible again.
        tvDeal.setVisibility(View.GONE);

        tvTrans.c((CharSequence) item.getTransId());
        tvTime.b(FriendlyUtils.getFriendlyTime(item.getGmtCreate()));

        // Each branch sets tvIntro twice, first a label and then a character decoded from an HTML
        // numeric entity by EncodeUtils.htmlDecode. A type matching none of the five codes sets
        // nothing on it.
        if (item.getType().equals(AccountTransactionType.CASH.getCode())) {
            tvIntro.b("提现");
            tvIntro.b(EncodeUtils.htmlDecode("&#xe68c;"));
            tvDeal.setVisibility(View.VISIBLE);
            // Only the YES code counts as handled; any other value, including null, takes the
            // waiting branch.
            if (YesNoFlag.YES.getCode().equals(item.getIsCash())) {
                tvDeal.b("已处理");
                tvDeal.b(EncodeUtils.htmlDecode("&#xe63d;"));

            } else {
                tvDeal.b("等待处理");
                tvDeal.b(EncodeUtils.htmlDecode("&#xe651;"));
            }
        } else if (item.getType().equals(AccountTransactionType.WEIXIN_PAY.getCode())) {

            tvIntro.b("充值");
            tvIntro.b(EncodeUtils.htmlDecode("&#xe61c;"));

        } else if (item.getType().equals(AccountTransactionType.REWARD_PUBLISH.getCode())) {
            tvIntro.b("悬赏支出");
            tvIntro.b(EncodeUtils.htmlDecode("&#xe65d;"));
        } else if (item.getType().equals(AccountTransactionType.REWARD_ACCOUNT.getCode())) {
            tvIntro.b("酬劳到账");
            tvIntro.b(EncodeUtils.htmlDecode("&#xe65d;"));
        } else if (item.getType().equals(AccountTransactionType.REWARD_RETURN.getCode())) {
            tvIntro.b("悬赏金返还");
            tvIntro.b(EncodeUtils.htmlDecode("&#xe65d;"));
        }

    }
}
