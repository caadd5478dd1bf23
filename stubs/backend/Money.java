package backend;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (money): balances, the balance-change records, withdrawals and the payment
 * orders. WeChat Pay and Alipay cannot be reached here, so a pay request only creates an unpaid
 * order and the balance does not change; {@link #payOrder} is where a payment provider's
 * confirmation would land.
 */
final class Money {

    private final Store s;

    Money(Store s) {
        this.s = s;
    }

    void routes(Map<String, Http.Handler> r) {
        r.put("money/ye", this::balance);
        r.put("money/cash", this::cash);
        r.put("money/record/list", this::records);
        r.put("wxpay/doPay", req -> pay(req, "wxpay"));
        r.put("alipay/doPay", req -> pay(req, "alipay"));
    }

    /** YEEntity: money = balance, cash = what can be withdrawn (the whole balance). */
    private JsonElement balance(Http.Req r) {
        Model.User u = s.user(r.user());
        return Views.obj("money", Store.money(u.balance), "cash", Store.money(u.balance));
    }

    /** money/cash (SetCashForm: cash): lowers the balance now; the payout itself stays pending (isCash 0). */
    private JsonElement cash(Http.Req r) {
        Model.User u = s.user(r.user());
        BigDecimal amount = r.money("cash", "money");
        if (amount == null || amount.signum() <= 0) {
            throw Http.error(Http.BAD_PARAM, "请输入数值大于0的金额");
        }
        if (amount.scale() > 2) {
            throw Http.error(Http.BAD_PARAM, "金额最多两位小数");
        }
        if (amount.compareTo(u.balance) > 0) {
            throw Http.error(Http.LOW_BALANCE, "余额不足，可提现金额为" + Store.money(u.balance) + "元");
        }
        Model.MoneyRecord rec = s.changeBalance(u.userId, amount.negate(), 1, null, 0);
        rec.transId = "C" + rec.id;
        return Views.common("提现请求已提交，请耐心等待到账", rec.id, null, null);
    }

    /** money/record/list: the caller's balance changes, newest first ({@code type} narrows the kind). */
    private JsonElement records(Http.Req r) {
        long me = r.user();
        Integer type = r.integer("type");
        List<Model.MoneyRecord> list = new ArrayList<>();
        for (Model.MoneyRecord rec : Store.reversed(s.moneyRecords)) {
            if (rec.userId == me && (type == null || type == rec.type)) {
                list.add(rec);
            }
        }
        return Store.page(list, r, Views::moneyRecord);
    }

    /** wxpay/doPay and alipay/doPay (money): an unpaid top-up order in the provider's shape. */
    private JsonElement pay(Http.Req r, String channel) {
        long me = r.user();
        BigDecimal amount = r.money("money");
        if (amount == null || amount.signum() <= 0) {
            throw Http.error(Http.BAD_PARAM, "请输入大于0的充值金额");
        }
        Model.Order o = new Model.Order();
        o.id = s.newId();
        o.orderNo = (channel.equals("wxpay") ? "WX" : "ALI") + o.id;
        o.userId = me;
        o.channel = channel;
        o.money = amount.setScale(2, java.math.RoundingMode.HALF_UP);
        o.status = 0;
        o.gmtCreate = s.now();
        s.orders.put(o.orderNo, o);
        if (channel.equals("wxpay")) {
            String nonce = s.randomHex(16);
            String timestamp = String.valueOf(o.gmtCreate / 1000);
            String sign = md5("appid=wx-standin&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=standin&prepayid="
                    + o.orderNo + "&timestamp=" + timestamp);
            return Views.obj("appid", "wx-standin", "partnerid", "standin", "prepayid", o.orderNo, "noncestr", nonce,
                    "timestamp", timestamp, "sign", sign);
        }
        String order = "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + o.orderNo
                + "&total_amount=" + Store.money(o.money) + "&subject=" + "余额充值" + "&trade_status=WAIT_BUYER_PAY";
        return Views.obj("order", order, "orderNo", o.orderNo);
    }

    /** Confirms an order as paid: the balance rises and the top-up is recorded (type 2 WeChat, 3 Alipay). */
    Model.MoneyRecord payOrder(String orderNo) {
        Model.Order o = s.orders.get(orderNo);
        if (o == null) {
            throw Http.error(Http.NOT_FOUND, "订单不存在");
        }
        if (o.status == 1) {
            throw Http.error(Http.BAD_PARAM, "订单已支付");
        }
        o.status = 1;
        o.gmtPaid = s.now();
        return s.changeBalance(o.userId, o.money, o.channel.equals("wxpay") ? 2 : 3, o.orderNo, null);
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
