/*
 * Stand-in for the app's backend, for tests and the start command: the assets module (balance,
 * wallet gold and its sale, gold beans and their records, investment records made from the gold
 * lease orders, the gold page of the 黄金 tab).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State.BeanRecord;
import stubserver.State.Order;
import stubserver.State.Trade;
import stubserver.State.User;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;

class AssetsApi {
    private final StubServer mServer;

    AssetsApi(StubServer server) {
        mServer = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put("/pay/memberGold/viewUsableAmount", r -> r.user().gold);
        routes.put("/pay/memberGold/my", this::myGold);
        routes.put("/pay/memberGold/asset", this::asset);
        routes.put("/pay/memberGold/sellGoldCalculate", r -> sale(r.user(), r.d("weight")));
        routes.put("/pay/memberGold/sellGold", this::sellGold);
        routes.put("/pay/billGold/queryByMemberId", this::incomeRecords);
        routes.put("/pay/goldRecord/queryByMemberId", this::incomeRecords);
        routes.put("/pay/productOrder/queryByMemberId", this::investRecords);
        routes.put("/pay/productOrder/queryByProductId", this::buyRecords);
        routes.put("/pay/productOrder/*", this::investDetail);
        routes.put("/pay/productOrder/successAmount", this::successAmount);
        routes.put("/pay/productOrder/flag", r -> goldOrders(r.user(), r.i("payStatus", 1), true).size());
        routes.put("/pay/productOrder/lookup", this::lookup);
        routes.put("/pay/bean/member/records", this::beanRecords);
        routes.put("/pay/bean/wallet/records", this::beanRecords);
        routes.put("/pay/bean/record", this::beanRecord);
        routes.put("/pay/bean/info", this::beanInfo);
        routes.put("/info/page/gold/data", this::goldPage);
    }

    /** Balance plus wallet gold at today's price plus the value of gold out on lease. */
    static BigDecimal totalAssets(State st, User u) {
        BigDecimal total = u.balance;
        BigDecimal price = BigDecimal.ZERO;
        for (Order o : st.of(st.orders, u)) {
            if (o.orderType == Order.GOLD && (o.status == 8 || o.status == 9)) total = total.add(o.totalAmount);
            price = o.goldPrice.max(price);
        }
        return total.add(u.gold.multiply(price));
    }

    private Object myGold(Req r) {
        User u = r.user();
        BigDecimal price = ProductsApi.price(mServer);
        return m("memberId", u.id, "memberMobile", u.mobile, "memberName", u.name,
                "totalAmount", State.money(u.gold.multiply(price)), "usableAmount", u.gold,
                "freezeAmount", BigDecimal.ZERO, "totalBean", u.beans);
    }

    /** MemberAssetsBean. */
    private Object asset(Req r) {
        User u = r.user();
        return m("totalAmount", State.money(totalAssets(mServer.st(), u)), "usableAmount", State.money(u.balance),
                "freezeAmount", 0, "freezeBean", 0, "totalGram", u.gold, "yestodayGram", 0, "totalBean", u.beans);
    }

    /** SellGoldDetailBean: wallet gold sold at today's price less the fee of the sellGold setting. */
    private Map<String, Object> sale(User u, BigDecimal weight) {
        if (weight.signum() <= 0) throw fail("请输入卖出克重");
        if (weight.compareTo(u.gold) > 0) throw fail("可卖黄金不足");
        JsonObject fee = mServer.seed().getAsJsonObject("settings").getAsJsonObject("sellGold");
        BigDecimal price = ProductsApi.price(mServer);
        BigDecimal total = State.money(weight.multiply(price));
        BigDecimal f = State.money(total.multiply(fee.get("discount").getAsBigDecimal()));
        return m("memberId", u.id, "weight", weight, "goldPrice", price, "totalAmount", total, "fee", f,
                "actualAmount", total.subtract(f), "addTimeString", State.now());
    }

    private Object sellGold(Req r) {
        User u = r.user();
        UserApi.checkPayPassword(u, r.s("payPassword"));
        Map<String, Object> s = sale(u, r.d("weight"));
        u.gold = u.gold.subtract(r.d("weight"));
        UserApi.income(mServer, u, (BigDecimal) s.get("actualAmount"), "卖出黄金" + r.d("weight").toPlainString() + "克");
        return "卖出成功";
    }

    /** Income records (rent, sales) as IncomePayDetailBean pages. */
    private Object incomeRecords(Req r) {
        User u = r.user();
        List<Object> list = new ArrayList<>();
        List<Trade> own = mServer.st().of(mServer.st().trades, u);
        for (int i = own.size() - 1; i >= 0; i--) {
            Trade t = own.get(i);
            if (t.type != Trade.INCOME) continue;
            list.add(m("id", t.orderNo, "type", t.type, "amount", t.amount, "actualAmount", t.amount,
                    "remark", t.remark, "addTimeString", t.addTime));
        }
        return ProductsApi.page(list, r);
    }

    // ---------------------------------------------------------------- gold orders as investments

    /** Gold lease orders by pay status (1 unpaid, 2 paid) and, for paid ones, status (1 holding, 2 ended). */
    private List<Order> goldOrders(User u, int payStatus, boolean unreadOnly) {
        List<Order> list = new ArrayList<>();
        List<Order> own = mServer.st().of(mServer.st().orders, u);
        for (int i = own.size() - 1; i >= 0; i--) {
            Order o = mServer.st().refresh(own.get(i));
            if (o.orderType != Order.GOLD || o.status == 7) continue;
            if ((payStatus == 1) != (o.payTime == null)) continue;
            if (!unreadOnly || o.readed == 0) list.add(o);
        }
        return list;
    }

    /** InvestRecordBean / InvestRecordDetailBean of a gold order. */
    private Map<String, Object> invest(Order o) {
        BigDecimal rate = o.totalAmount.signum() == 0 || o.days == 0 ? BigDecimal.ZERO
                : o.totalRent.multiply(BigDecimal.valueOf(36500)).divide(o.totalAmount.multiply(BigDecimal.valueOf(o.days)), 2, RoundingMode.HALF_UP);
        long left = Math.max(0, (o.submitMillis + PayApi.PAY_MINUTES * 60000L - System.currentTimeMillis()) / 1000);
        return m("id", o.orderNo, "orderId", o.orderNo, "memberId", o.memberId, "productId", o.productId, "productName", o.productName,
                "type", 1, "yearsIncome", rate, "investDay", o.days, "amount", o.totalAmount, "actualAmount", o.payAmount,
                "goldPrice", o.goldPrice, "incomeAmount", o.totalRent, "itemAmount", o.totalGram, "fee", o.processCost,
                "startTimeString", o.startMillis > 0 ? State.time(o.startMillis) : "",
                "endTimeString", o.endMillis > 0 ? State.time(o.endMillis) : "",
                "payType", o.payType, "payStatus", o.payTime == null ? 1 : 2, "status", o.status == 8 ? 1 : o.payTime == null ? 0 : 2,
                "stopPayTimeSecond", o.payTime == null ? left : 0, "unpaidTimeMinute", PayApi.PAY_MINUTES,
                "addTimeString", o.submitTime, "description", PayApi.statusName(o), "goldBean", 0, "isActivity", 0);
    }

    private Object investRecords(Req r) {
        User u = r.user();
        int payStatus = r.i("payStatus", 2), status = r.i("status", 1);
        List<Object> list = new ArrayList<>();
        for (Order o : goldOrders(u, payStatus, false)) {
            boolean holding = o.status == 8;
            if (payStatus == 1 || (status == 1) == holding) list.add(invest(o));
        }
        return ProductsApi.page(list, r);
    }

    private Object investDetail(Req r) {
        User u = r.user();
        Order o = mServer.st().order(r.var);
        if (o == null || !u.id.equals(o.memberId) || o.orderType != Order.GOLD) throw fail("订单不存在");
        return invest(mServer.st().refresh(o));
    }

    /** BuyRecordsListBean: paid leases of a product by anyone, masked. */
    private Object buyRecords(Req r) {
        List<Object> list = new ArrayList<>();
        for (int i = mServer.st().orders.size() - 1; i >= 0; i--) {
            Order o = mServer.st().orders.get(i);
            if (o.payTime == null || !r.s("productId").equals(o.productId)) continue;
            User u = mServer.st().userById(o.memberId);
            list.add(m("orderId", o.orderNo, "productId", o.productId, "productName", o.productName, "amount", o.totalAmount,
                    "memberMobile", UserApi.mask(u.mobile), "addTimeString", o.payTime));
        }
        return ProductsApi.page(list, r);
    }

    private Object successAmount(Req r) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : mServer.st().orders) if (o.payTime != null) sum = sum.add(o.payAmount);
        return State.money(sum.add(mServer.seed().getAsJsonObject("platform").get("appTotalAmount").getAsBigDecimal())).toPlainString();
    }

    private Object lookup(Req r) {
        for (Order o : goldOrders(r.user(), r.i("payStatus", 1), true)) o.readed = 1;
        return "已读";
    }

    // ---------------------------------------------------------------- gold beans

    /** Adds a gold-bean record and moves the user's beans. */
    static void beans(State st, User u, int beans, String remark) {
        if (beans == 0) return;
        BeanRecord b = new BeanRecord();
        b.memberId = u.id;
        b.id = st.nextId();
        b.orderNO = st.nextNo("JD");
        b.type = beans > 0 ? 1 : 2;
        b.goldBean = Math.abs(beans);
        b.remark = remark;
        st.beanRecords.add(b);
        u.beans += beans;
    }

    private Object beanRecords(Req r) {
        User u = r.user();
        List<BeanRecord> own = mServer.st().of(mServer.st().beanRecords, u);
        List<Object> list = new ArrayList<>();
        for (int i = own.size() - 1; i >= 0; i--) {
            if (r.i("type", 0) == 0 || own.get(i).type == r.i("type", 0)) list.add(own.get(i));
        }
        return ProductsApi.page(list, r);
    }

    private Object beanRecord(Req r) {
        for (BeanRecord b : mServer.st().of(mServer.st().beanRecords, r.user())) {
            if (String.valueOf(b.id).equals(r.s("recordId")) || b.orderNO.equals(r.s("recordId"))) return b;
        }
        throw fail("记录不存在");
    }

    /** OtayoniiInfoBean. */
    private Object beanInfo(Req r) {
        User u = r.user();
        int income = 0, out = 0;
        for (BeanRecord b : mServer.st().of(mServer.st().beanRecords, u)) {
            if (b.type == 1) income += b.goldBean; else out += b.goldBean;
        }
        return m("usableBean", u.beans, "totalBean", u.beans, "incomeBean", income, "accumulateBean", income,
                "exchangedBean", out, "freezeBean", 0, "usableGram", u.gold, "totalGram", u.gold, "incomeGram", 0, "freezeGram", 0);
    }

    // ---------------------------------------------------------------- the 黄金 tab

    /** GoldInvestmentInfoBean: the seed page with platform totals, recent leases and the user's hint. */
    private Object goldPage(Req r) {
        User u = r.userOrNull();
        State st = mServer.st();
        JsonObject page = mServer.seed().getAsJsonObject("goldPage").deepCopy();
        BigDecimal grams = page.get("baseGram").getAsBigDecimal();
        List<Object> rentItems = new ArrayList<>();
        for (int i = st.orders.size() - 1; i >= 0; i--) {
            Order o = st.orders.get(i);
            if (o.orderType != Order.GOLD || o.payTime == null) continue;
            grams = grams.add(o.totalGram);
            if (rentItems.size() < 10) {
                rentItems.add(m("mobile", UserApi.mask(st.userById(o.memberId).mobile),
                        "title", "租借了" + o.totalGram.stripTrailingZeros().toPlainString() + "克金条", "rentAmount", State.money(o.totalRent).toPlainString()));
            }
        }
        if (rentItems.isEmpty()) {
            for (JsonElement e : page.getAsJsonArray("rentItems")) rentItems.add(e);
        }
        return m("title", page.get("title").getAsString(), "subtitle", page.get("subtitle").getAsString(),
                "background", page.get("background").getAsString(), "hint", page.get("hint").getAsString(),
                "totalGram", grams.stripTrailingZeros().toPlainString(),
                "totalMember", String.valueOf(page.get("baseMember").getAsInt() + st.users.size()),
                "rentItems", rentItems, "hintMsg", u == null ? null : UserApi.orderHint(st, u));
    }
}
