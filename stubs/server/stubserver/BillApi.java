/*
 * Stand-in for the app's backend, for tests and the start command: lading bills (提单) of the
 * older gold products: buying (unpaid until the billing side marks them paid), holding, lease
 * back, sale, extraction by express or at a store, their records and read state.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;

import stubserver.State.Bill;
import stubserver.State.Extraction;
import stubserver.State.User;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;

class BillApi {
    private final StubServer mServer;
    /** "memberId:orderNO" of held bills whose guide popup the user has had. */
    private final Set<String> mPopped = new HashSet<>();

    BillApi(StubServer server) {
        mServer = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put("/pay/tbill", this::buy);
        routes.put("/pay/productOrder", this::productOrder);
        routes.put("/pay/tbill/detail", r -> detail(own(r, r.s("orderNO"))));
        routes.put("/pay/tbill/waiting/list", this::unpaid);
        routes.put("/pay/tbill/center", this::center);
        routes.put("/pay/tbill/center/list", this::centerList);
        routes.put("/pay/tbill/findInvestList", this::investList);
        routes.put("/pay/tbill/leaseday", r -> leaseDays(own(r, r.s("orderNO")).productId, own(r, r.s("orderNO")).totalGram));
        routes.put("/pay/tbill/leaseday/list", r -> leaseDays(r.s("productId"), r.d("totalGram")));
        routes.put("/pay/tbill/leaseback", this::leaseback);
        routes.put("/pay/tbill/leaseback/detail", r -> leaseDetail(own(r, r.s("orderNO"))));
        routes.put("/pay/tbill/leaseback/history/list", this::leaseHistory);
        routes.put("/pay/tbill/leaseback/discount", this::leasebackDiscount);
        routes.put("/pay/tbill/discount", this::discount);
        routes.put("/pay/tbill/leaseback/with/tbillno", this::leasebackNumber);
        routes.put("/pay/tbill/query/leasebackPrice", r -> ProductsApi.price(mServer).toPlainString());
        routes.put("/pay/tbill/sale/calculation", r -> sale(own(r, r.s("orderNO"))));
        routes.put("/pay/tbill/sale", this::sell);
        routes.put("/pay/tbill/sale/detail", r -> saleDetail(own(r, r.s("orderNO"))));
        routes.put("/pay/tbill/track", this::track);
        routes.put("/pay/tbill/read", r -> { own(r, r.s("orderNO")).readed = 1; return "已读"; });
        routes.put("/pay/tbill/unread/num", this::unreadNum);
        routes.put("/pay/tbill/effective/unread/num", this::unreadNum);
        routes.put("/pay/tbill/undetermined/read", this::readAll);
        routes.put("/pay/extractGold/find/fee/*", r -> fee(r.var.matches("[0-9.]+") ? new BigDecimal(r.var) : own(r, r.var).totalGram));
        routes.put("/pay/extractGold/pay", this::extract);
        routes.put("/pay/extractGold/findDetail", r -> extraction(ownExtraction(r)));
        routes.put("/pay/extractGold/findMyList", this::extractions);
        routes.put("/pay/extractGold/close/order", this::closeExtraction);
        routes.put("/pay/extractGold/read", r -> { ownExtraction(r).readed = 1; return "已读"; });
        routes.put("/member/operation/find/tbill/popup/*", this::popup);
        routes.put("/operation/price/activity/current/time", r -> State.now());
        routes.put("/mall/setting/privilegeTemplate/find", r -> mServer.seed().get("privilegeTemplate"));
        routes.put("/pay/trade/mine/show", r -> m("show", 0, "url", mServer.seed().get("miningUrl").getAsString()));
    }

    /** The user's bill with this number, or with this number of its lease back, sale or extraction. */
    private Bill own(Req r, String no) {
        for (Bill b : bills(r.user())) {
            if (no.equals(b.orderNO) || no.equals(b.leasebackOrderNO) || no.equals(b.saleOrderNO) || no.equals(b.extractOrderNo)) return b;
        }
        throw fail("提单不存在");
    }

    private List<Bill> bills(User u) {
        return mServer.st().of(mServer.st().bills, u);
    }

    private BigDecimal billPrice(JsonObject p) {
        return p.get("settingPriceType").getAsInt() == 1 ? p.get("settingPrice").getAsBigDecimal()
                : ProductsApi.price(mServer).add(p.get("processingFee").getAsBigDecimal());
    }

    /**
     * Buys portions (or an amount) of an older product as a bill that waits for payment
     * (BillPayStatusBean status 0); status 1, and no bill, when the price is over the pay card's
     * single-payment limit.
     */
    private Map<String, Object> buy(Req r) {
        User u = r.user();
        JsonObject p = ProductsApi.productOf(mServer, r.s("productId"));
        BigDecimal price = billPrice(p);
        BigDecimal grams = r.params.containsKey("num")
                ? BigDecimal.valueOf(r.i("num", 0)).multiply(p.get("portionGram").getAsBigDecimal())
                : r.d("amount").divide(price, 4, RoundingMode.DOWN);
        if (grams.signum() <= 0) throw fail("请选择购买份数");
        if (p.get("isBindCloseAccountCard").getAsBoolean() && UserApi.settlementCard(mServer.st(), u) == null) {
            throw fail("请先绑定结算卡");
        }
        State.BankCard payCard = UserApi.payCard(mServer.st(), u);
        BankCardInfo card = new BankCardInfo(payCard);
        Map<String, Object> answer = m("status", 0, "productType", p.get("type").getAsInt(), "img", p.get("img").getAsString(),
                "bankName", card.bankName, "cardNo", card.cardNo, "amountOnce", card.once, "amountMonth", card.day);
        if (payCard != null && payCard.amountOnce != null && State.money(grams.multiply(price)).compareTo(payCard.amountOnce) > 0) {
            answer.put("status", 1);
            return answer;
        }
        int beans = Math.min(r.i("beans", 0), u.beans);
        Bill b = new Bill();
        b.memberId = u.id;
        b.orderNO = mServer.st().nextNo("TD");
        b.productId = r.s("productId");
        b.productName = p.get("name").getAsString();
        b.portion = r.i("num", 1);
        b.totalGram = grams;
        b.goldPrice = price;
        b.totalAmount = State.money(grams.multiply(price));
        b.beans = beans;
        b.payAmount = b.totalAmount.subtract(BigDecimal.valueOf(beans).movePointLeft(2)).max(BigDecimal.ZERO);
        AssetsApi.beans(mServer.st(), u, -beans, "购买提单抵扣");
        mServer.st().bills.add(b);
        answer.put("orderNo", b.orderNO);
        return answer;
    }

    /** Buys an amount of an older product, the pay password checked when given; answers the bill's number. */
    private Object productOrder(Req r) {
        if (!r.s("payPassword").isEmpty()) UserApi.checkPayPassword(r.user(), r.s("payPassword"));
        Map<String, Object> answer = buy(r);
        if (answer.get("orderNo") == null) throw fail("支付金额已超过银行卡单笔限额");
        return answer.get("orderNo");
    }

    /** The pay card's name, number and limits, or blanks (no limits). */
    private static class BankCardInfo {
        final String bankName, cardNo, once, day;

        BankCardInfo(State.BankCard c) {
            bankName = c == null ? "" : c.bankName;
            cardNo = c == null ? "" : c.cardNo;
            once = c == null ? null : c.amountOnce.toPlainString();
            day = c == null ? null : c.amountDay.toPlainString();
        }
    }

    private static long secondsLeft(Bill b) {
        return Math.max(0, (b.addMillis + PayApi.PAY_MINUTES * 60000L - System.currentTimeMillis()) / 1000);
    }

    /** BillDetailBean. */
    private Map<String, Object> detail(Bill b) {
        JsonObject p = ProductsApi.productOf(mServer, b.productId);
        User u = mServer.st().userById(b.memberId);
        return m("orderNO", b.orderNO, "memberId", b.memberId, "productId", b.productId, "productName", b.productName,
                "productType", p.get("type").getAsInt(), "addTime", b.addTime, "successTime", b.successTime,
                "goldPrice", b.goldPrice, "totalGram", b.totalGram, "payGram", b.totalGram, "totalAmount", b.totalAmount,
                "payAmount", b.payAmount, "beans", b.beans, "beanGram", 0, "couponGram", 0, "portion", b.portion,
                "status", b.status, "readed", b.readed, "name", u.name, "mobile", u.mobile, "source", "APP",
                "processingFee", p.get("processingFee").getAsBigDecimal(), "fee", 0, "lockDays", 0,
                "stopPayTimeSecond", b.status == 0 ? secondsLeft(b) : 0, "unpaidTimeMinute", PayApi.PAY_MINUTES,
                "statusMark", statusName(b.status), "lockMark", b.status == 4 ? "提单锁定中，如需解冻请前往提金订单" : "",
                "leasebackDays", b.leasebackDays, "leasebackTimes", b.leasebackTimes, "leasebackStartTime", b.leasebackStartTime,
                "leasebackEndTime", b.leasebackEndTime, "leasebackIncomeAmount", b.incomeAmount, "leasebackIncomeType", 1);
    }

    private static String statusName(int status) {
        String[] n = {"待支付", "失败", "持有中", "回租中", "提金中", "已提金", "已出售", "已失效"};
        return status >= 0 && status < n.length ? n[status] : "";
    }

    private Object unpaid(Req r) {
        List<Object> list = new ArrayList<>();
        for (Bill b : bills(r.user())) {
            if (b.status != 0) continue;
            if (secondsLeft(b) == 0) {
                b.status = 7;
                AssetsApi.beans(mServer.st(), r.user(), b.beans, "提单超时未支付退还");
                continue;
            }
            list.add(m("id", mServer.st().bills.indexOf(b) + 1, "orderNO", b.orderNO, "productName", b.productName,
                    "imgUrl", ProductsApi.productOf(mServer, b.productId).get("img").getAsString(), "portion", b.portion,
                    "totalGram", b.totalGram, "payAmount", b.payAmount, "seconds", secondsLeft(b)));
        }
        return ProductsApi.page(list, r);
    }

    /** BillCenterInfo. */
    private Object center(Req r) {
        BigDecimal total = BigDecimal.ZERO, sold = BigDecimal.ZERO, extracted = BigDecimal.ZERO, rewards = BigDecimal.ZERO;
        int n = 0;
        for (Bill b : bills(r.user())) {
            if (b.status == 2 || b.status == 3 || b.status == 4) { total = total.add(b.totalGram); n++; }
            if (b.status == 6) sold = sold.add(b.totalGram);
            if (b.status == 5) extracted = extracted.add(b.totalGram);
            rewards = rewards.add(b.incomeAmount);
        }
        return m("totalGram", total, "soldGram", sold.intValue(), "extractedGram", extracted.intValue(), "bills", n, "rewards", rewards);
    }

    /** BillCenterItemBean list of one status (0 all). */
    private Object centerList(Req r) {
        List<Object> list = new ArrayList<>();
        int status = r.i("status", 0);
        List<Bill> own = bills(r.user());
        for (int i = own.size() - 1; i >= 0; i--) {
            Bill b = own.get(i);
            if (b.status == 0 || (status != 0 && b.status != status)) continue;
            Extraction e = b.extractOrderNo == null ? null : extractionOf(b.extractOrderNo);
            String operation = b.status == 3 ? b.leasebackOrderNO : b.status == 6 ? b.saleOrderNO : e != null ? e.orderNo : b.orderNO;
            list.add(m("orderNO", b.orderNO, "totalGram", b.totalGram, "type", e != null && e.type == 9 ? 2 : 1, "goldPrice", b.goldPrice,
                    "addTime", b.status == 6 ? b.saleTime : b.addTime,
                    "status", b.status, "productId", b.productId, "productName", b.productName, "source", "APP",
                    "errMsg", b.status == 7 ? "超时未支付" : b.status == 1 ? "支付失败" : "", "readed", b.readed,
                    "leasebackDays", b.leasebackDays, "operationNO", operation));
        }
        return ProductsApi.page(list, r);
    }

    /** InvestBean list: the latest purchases (bills and gold leases), masked. */
    private Object investList(Req r) {
        List<Object> list = new ArrayList<>();
        State st = mServer.st();
        for (int i = st.orders.size() - 1; i >= 0 && list.size() < 10; i--) {
            State.Order o = st.orders.get(i);
            if (o.payTime == null) continue;
            list.add(m("loginName", UserApi.mask(st.userById(o.memberId).mobile), "goldPrice", o.goldPrice,
                    "statusName", "租借了" + o.totalGram.stripTrailingZeros().toPlainString() + "克金条"));
        }
        for (int i = st.bills.size() - 1; i >= 0 && list.size() < 10; i--) {
            Bill b = st.bills.get(i);
            if (b.status == 0 || b.status == 7) continue;
            list.add(m("loginName", UserApi.mask(st.userById(b.memberId).mobile), "goldPrice", b.goldPrice,
                    "statusName", "买入" + b.totalGram.stripTrailingZeros().toPlainString() + "克黄金"));
        }
        return list;
    }

    // ---------------------------------------------------------------- lease back

    private JsonObject leaseDay(String productId, int id) {
        for (JsonElement e : ProductsApi.productOf(mServer, productId).getAsJsonArray("leaseDayList")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id || e.getAsJsonObject().get("leaseDay").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw fail("请先选择回租期限");
    }

    private BigDecimal leaseIncome(BigDecimal grams, JsonObject day) {
        return grams.multiply(ProductsApi.price(mServer)).multiply(day.get("yearsIncome").getAsBigDecimal().movePointLeft(2))
                .multiply(BigDecimal.valueOf(day.get("leaseDay").getAsInt())).divide(BigDecimal.valueOf(365), 2, RoundingMode.HALF_UP);
    }

    /** BillLeaseDay list of a product, with the income each brings for the grams. */
    private Object leaseDays(String productId, BigDecimal grams) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : ProductsApi.productOf(mServer, productId).getAsJsonArray("leaseDayList")) {
            JsonObject d = e.getAsJsonObject();
            list.add(m("id", d.get("id").getAsInt(), "leaseDay", d.get("leaseDay").getAsInt(),
                    "yearsIncome", d.get("yearsIncome").getAsBigDecimal(), "incomeAmount", leaseIncome(grams, d), "incomeType", 1));
        }
        return list;
    }

    private Object leaseback(Req r) {
        User u = r.user();
        Bill b = own(r, r.s("orderNO"));
        if (b.status != 2) throw fail("该提单当前不可回租");
        UserApi.checkPayPassword(u, r.s("payPassword"));
        JsonObject day = leaseDay(b.productId, r.i("leaseId", 0));
        b.status = 3;
        b.leasebackDays = day.get("leaseDay").getAsInt();
        b.leasebackTimes++;
        b.incomeAmount = b.incomeAmount.add(leaseIncome(b.totalGram, day));
        b.leasebackStartTime = State.now();
        b.leasebackEndTime = State.time(System.currentTimeMillis() + b.leasebackDays * 86400000L);
        b.leasebackOrderNO = mServer.st().nextNo("HZ");
        b.readed = 0;
        return b.leasebackOrderNO;
    }

    /** BillLeaseDetailBean. */
    private Object leaseDetail(Bill b) {
        if (b.leasebackOrderNO == null) throw fail("该提单没有回租记录");
        return m("id", 1, "orderNO", b.leasebackOrderNO, "tbillNO", b.orderNO, "tbillTime", b.addTime, "goldPrice", b.goldPrice,
                "totalGram", b.totalGram, "leasebackDays", b.leasebackDays, "leasebackTimes", b.leasebackTimes,
                "startTime", b.leasebackStartTime, "endTime", b.leasebackEndTime, "incomeAmount", b.incomeAmount, "incomeType", 1,
                "status", b.status, "name", b.productName, "source", "APP", "index", 1);
    }

    private Object leaseHistory(Req r) {
        Bill b = own(r, r.s("orderNO"));
        List<Object> list = new ArrayList<>();
        if (b.leasebackOrderNO != null) list.add(leaseDetail(b));
        return ProductsApi.page(list, r);
    }

    private Object leasebackDiscount(Req r) {
        BigDecimal grams = r.s("orderNO").isEmpty() ? BigDecimal.ZERO : own(r, r.s("orderNO")).totalGram;
        JsonObject c = mServer.seed().getAsJsonObject("billDiscount");
        return State.money(grams.multiply(c.get("leasebackPerGram").getAsBigDecimal())
                .multiply(BigDecimal.valueOf(r.i("leasebackDays", 0))).divide(BigDecimal.valueOf(365), 2, RoundingMode.HALF_UP)).toPlainString();
    }

    /** CouponLimitItemBean: the first-purchase discount of a product for the grams. */
    private Object discount(Req r) {
        JsonObject c = mServer.seed().getAsJsonObject("billDiscount");
        BigDecimal grams = r.d("totalGram");
        BigDecimal limit = c.get("limit").getAsBigDecimal();
        return m("firstAmountType", 1, "firstAmount", State.money(grams.min(limit).multiply(c.get("firstPerGram").getAsBigDecimal())),
                "discountAmountType", 1, "discountAmount", State.money(grams.min(limit).multiply(c.get("firstPerGram").getAsBigDecimal())),
                "limit", limit, "privilegeLimit", limit, "leaseDay", "");
    }

    private Object leasebackNumber(Req r) {
        Bill b = own(r, r.s("tbillNO"));
        return m("orderNO", b.leasebackOrderNO == null ? b.orderNO : b.leasebackOrderNO, "status", b.status == 3 ? 1 : 0);
    }

    // ---------------------------------------------------------------- sale

    /** BillCalculationBean: a held bill sold at today's price less the sale fee. */
    private Map<String, Object> sale(Bill b) {
        if (b.status != 2) throw fail("该提单当前不可出售");
        JsonObject fee = mServer.seed().getAsJsonObject("settings").getAsJsonObject("sellGold");
        BigDecimal total = State.money(b.totalGram.multiply(ProductsApi.price(mServer)));
        BigDecimal f = State.money(total.multiply(fee.get("discount").getAsBigDecimal()));
        return m("totalAmount", total, "couponAmount", 0, "fee", f, "actualAmount", total.subtract(f));
    }

    private Object sell(Req r) {
        User u = r.user();
        Bill b = own(r, r.s("orderNO"));
        Map<String, Object> s = sale(b);
        UserApi.checkPayPassword(u, r.s("payPassword"));
        b.status = 6;
        b.saleOrderNO = mServer.st().nextNo("CS");
        b.saleAmount = (BigDecimal) s.get("actualAmount");
        b.saleTime = State.now();
        b.readed = 0;
        UserApi.income(mServer, u, b.saleAmount, "出售提单" + b.orderNO);
        return b.saleOrderNO;
    }

    private Object saleDetail(Bill b) {
        if (b.saleOrderNO == null) throw fail("该提单没有出售记录");
        BigDecimal total = State.money(b.totalGram.multiply(ProductsApi.price(mServer)));
        return m("id", 1, "orderNO", b.saleOrderNO, "tbillNO", b.orderNO, "tbillTime", b.addTime, "goldPrice", ProductsApi.price(mServer),
                "totalGram", b.totalGram, "totalAmount", total, "fee", total.subtract(b.saleAmount), "couponAmount", 0,
                "actualAmount", b.saleAmount, "addTime", b.saleTime, "successTime", b.saleTime, "source", "APP", "index", 1);
    }

    /** BillFootMarkBean: what happened to the bill. */
    private Object track(Req r) {
        Bill b = own(r, r.s("orderNO"));
        Map<String, Object> t = m("productName", b.productName, "addTime", b.addTime, "goldPrice", b.goldPrice,
                "totalGram", b.totalGram.toPlainString(), "payGram", b.totalGram.toPlainString(), "totalAmount", b.totalAmount,
                "payAmount", b.payAmount, "beanGram", "0", "couponGram", "0");
        List<Object> lease = new ArrayList<>();
        if (b.leasebackOrderNO != null) {
            lease.add(m("leasebackDays", b.leasebackDays, "startTime", b.leasebackStartTime, "endTime", b.leasebackEndTime,
                    "incomeAmount", b.incomeAmount, "incomeType", 1, "goldPrice", b.goldPrice, "position", 1,
                    "onlyOne", true, "hideDot", false, "couponAmount", 0, "discountAmount", 0, "incomeBeans", "0"));
        }
        Map<String, Object> sold = b.saleOrderNO == null ? null : m("addTime", b.saleTime, "successTime", b.saleTime,
                "goldPrice", ProductsApi.price(mServer), "totalAmount", b.saleAmount, "fee", 0, "couponAmount", 0);
        Extraction e = b.extractOrderNo == null ? null : extractionOf(b.extractOrderNo);
        Map<String, Object> ex = e == null ? null : m("addTime", e.addTime, "successTime", e.status == 6 ? e.addTime : "",
                "type", e.type, "fee", e.fee, "processingFee", e.processingFee, "courierFee", e.courierFee, "actualAmount", e.fee);
        return m("tbillBean", t, "leasebackBean", lease, "soldBean", sold, "extractionBean", ex);
    }

    private Object unreadNum(Req r) {
        int n = 0, status = r.i("status", 0);
        for (Bill b : bills(r.user())) {
            boolean match = status == 0 ? b.status == 2 || b.status == 3 : b.status == status;
            if (match && b.readed == 0) n++;
        }
        return n;
    }

    private Object readAll(Req r) {
        for (Bill b : bills(r.user())) b.readed = 1;
        return "已读";
    }

    /** 1 (show the guide) the first time the user opens a held bill, else 0. */
    private Object popup(Req r) {
        Bill b = own(r, r.var);
        return b.status == 2 && mPopped.add(b.memberId + ":" + b.orderNO) ? 1 : 0;
    }

    // ---------------------------------------------------------------- extraction

    /** BillFeeBean for taking out grams. */
    private Map<String, Object> fee(BigDecimal grams) {
        JsonObject f = mServer.seed().getAsJsonObject("extractFee");
        return m("freight", f.get("freight").getAsBigDecimal(),
                "processingFee", State.money(grams.multiply(f.get("processingPerGram").getAsBigDecimal())));
    }

    /** Extraction of a held bill by express (type 8) or at a store (9): its fee waits for payment. */
    private Object extract(Req r) {
        User u = r.user();
        Bill b = own(r, r.s("tbillNo"));
        if (b.status != 2) throw fail("该提单当前不可提金");
        UserApi.checkPayPassword(u, r.s("payPassword"));
        int type = r.i("type", 8);
        if (type == 8 && r.s("address").isEmpty()) throw fail("请先选择地址");
        if (type == 9 && r.l("shopId") == 0) throw fail("请先选择门店");
        Map<String, Object> f = fee(b.totalGram);
        Extraction e = new Extraction();
        e.memberId = u.id;
        e.orderNo = mServer.st().nextNo("TJ");
        e.tbillNo = b.orderNO;
        e.type = type;
        e.fullname = r.s("fullname");
        e.cellphone = r.s("cellphone");
        e.address = r.s("address");
        e.shopId = r.l("shopId");
        e.gram = b.totalGram;
        e.processingFee = (BigDecimal) f.get("processingFee");
        e.courierFee = type == 8 ? (BigDecimal) f.get("freight") : BigDecimal.ZERO;
        e.fee = e.processingFee.add(e.courierFee);
        mServer.st().extractions.add(e);
        b.status = 4;
        b.extractOrderNo = e.orderNo;
        return e.orderNo;
    }

    private Extraction extractionOf(String no) {
        for (Extraction e : mServer.st().extractions) if (e.orderNo.equals(no)) return e;
        return null;
    }

    private Extraction ownExtraction(Req r) {
        User u = r.user();
        Extraction e = extractionOf(r.s("orderNo"));
        if (e == null || !u.id.equals(e.memberId)) throw fail("提金订单不存在");
        return e;
    }

    /** The extraction's status as the app shows it: 1 已预约, 2 待提货, 3 已取消, 4 已完成. */
    private static int appStatus(Extraction e) {
        return e.status == 7 ? 3 : e.status == 6 ? 4 : e.status == 1 ? 1 : 2;
    }

    /** BillOrderDetailBean / BillDrawDetailBean; type 1 express, 2 store. */
    private Object extraction(Extraction e) {
        Bill b = mServer.st().bill(e.tbillNo);
        String shopName = "", shopAddress = "", contact = "";
        for (JsonElement s : mServer.seed().getAsJsonArray("stores")) {
            if (s.getAsJsonObject().get("id").getAsLong() == e.shopId) {
                shopName = s.getAsJsonObject().get("name").getAsString();
                shopAddress = s.getAsJsonObject().get("address").getAsString();
                contact = s.getAsJsonObject().get("contactMobile").getAsString();
            }
        }
        return m("orderNo", e.orderNo, "tbillNo", e.tbillNo, "memberId", e.memberId, "type", e.type == 9 ? 2 : 1, "status", appStatus(e),
                "fee", e.fee, "processingFee", e.processingFee, "courierFee", e.courierFee, "actualAmount", e.fee,
                "fullname", e.fullname, "cellphone", e.cellphone, "address", e.address, "shopName", shopName,
                "shopAddress", shopAddress, "contactMobile", contact, "gram", e.gram, "readed", e.readed,
                "addTimeString", e.addTime, "closeTime", e.closeTime, "tbillTime", b.addTime, "productName", b.productName,
                "productId", b.productId, "source", "APP");
    }

    /** BillOrderListBean. */
    private Object extractions(Req r) {
        User u = r.user();
        List<Object> list = new ArrayList<>();
        int status = r.i("status", 0), unpaid = 0, working = 0, done = 0, closed = 0;
        List<Extraction> own = mServer.st().of(mServer.st().extractions, u);
        for (int i = own.size() - 1; i >= 0; i--) {
            Extraction e = own.get(i);
            int shown = appStatus(e);
            if (e.readed == 0) {
                if (shown == 1) unpaid = 1;
                else if (shown == 4) done = 1;
                else if (shown == 3) closed = 1;
                else working = 1;
            }
            if (status != 0 && shown != status) continue;
            list.add(m("orderNo", e.orderNo, "addTime", e.addTime, "status", shown, "type", e.type == 9 ? 2 : 1, "readed", e.readed, "listType", 0));
        }
        Map<String, Object> page = ProductsApi.page(list, r);
        page.put("resultMap", m("subscribeFlag", unpaid, "waitTakeFlag", working, "finishFlag", done, "cancelFlag", closed));
        return page;
    }

    private Object closeExtraction(Req r) {
        Extraction e = ownExtraction(r);
        if (e.payStatus != 1 || e.status == 7) throw fail("该提金订单不可关闭");
        e.status = 7;
        e.closeTime = State.now();
        Bill b = mServer.st().bill(e.tbillNo);
        if (b != null && b.status == 4) b.status = 2;
        return "关闭成功";
    }
}
