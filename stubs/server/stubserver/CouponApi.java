/*
 * Stand-in for the app's backend, for tests and the start command: coupons, invitations and
 * rewards, gold beans (daily sign-in, tasks, gifts bought with beans) and the activity tasks.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubserver.State.BeanRecord;
import stubserver.State.Coupon;
import stubserver.State.GiftRecord;
import stubserver.State.Order;
import stubserver.State.User;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;

class CouponApi {
    private final StubServer mServer;

    CouponApi(StubServer server) {
        mServer = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put("/activity/coupon/member/list", this::couponList);
        routes.put("/activity/coupon/usable/list", this::usable);
        routes.put("/activity/coupon/member/num", this::couponNum);
        routes.put("/activity/coupon/rewards", this::rewardsSum);
        routes.put("/activity/coupon/trigger/list", this::triggered);
        routes.put("/activity/rewards/list", this::rewards);
        routes.put("/activity/contract", r -> m("thirdpartyUrl", mServer.seed().getAsJsonObject("contractTemplate")
                .get("previewUrl").getAsString() + "?orderNo=" + r.s("orderId")));
        routes.put("/operation/share/setting/queryShareSwitch", this::shareSwitch);
        routes.put("/pay/bean/member/statistics", this::statistics);
        routes.put("/pay/bean/member/task/status", this::taskStatus);
        routes.put("/activity/sign/query/sign/info", r -> signInfo(r.user()));
        routes.put("/activity/sign/apply", this::sign);
        routes.put("/activity/gift/hot/list", this::hotGifts);
        routes.put("/activity/gift/display/list", this::gifts);
        routes.put("/activity/gift/detail", r -> gift(r, r.i("id", 0)));
        routes.put("/activity/gift/limit", this::giftLimit);
        routes.put("/activity/gift/record", this::exchange);
        routes.put("/activity/gift/member/record", this::exchanges);
        routes.put("/activity/gift/record/detail", this::exchangeDetail);
        routes.put("/activity/activityTask/findActivityTask", this::tasks);
        routes.put("/activity/activityTask/findFinishNumber", this::finishNumber);
        routes.put("/activity/activityTask/toComplete", this::complete);
        routes.put("/activity/activityTask/toReceive", this::receive);
    }

    // ---------------------------------------------------------------- coupons

    /** Gives a coupon made from a seed template to the user. */
    static Coupon grant(StubServer s, User u, JsonObject t) {
        Coupon c = new Coupon();
        c.memberId = u.id;
        c.id = s.st().nextId();
        c.couponId = t.get("couponId").getAsInt();
        c.name = t.get("name").getAsString();
        c.type = t.get("type").getAsInt();
        c.usedCondition = t.get("usedCondition").getAsString();
        c.discountAmount = t.get("discountAmount").getAsInt();
        c.amount = t.get("discountAmount").getAsBigDecimal();
        c.transactionAmount = t.get("transactionAmount").getAsInt();
        c.leasebackDays = t.get("leasebackDays").getAsInt();
        c.raiseYearIncome = t.get("raiseYearIncome").getAsDouble();
        c.indateTime = State.time(System.currentTimeMillis() + t.get("indateDays").getAsLong() * 86400000L).substring(0, 10);
        s.st().coupons.add(c);
        return c;
    }

    static void grantNewcomerCoupons(StubServer s, User u) {
        for (JsonElement e : s.seed().getAsJsonArray("newUserCoupons")) grant(s, u, e.getAsJsonObject());
    }

    /** The user's coupons, with outdated ones marked. */
    private List<Coupon> coupons(User u) {
        List<Coupon> list = mServer.st().of(mServer.st().coupons, u);
        String today = State.today();
        for (Coupon c : list) if (c.status == 1 && c.indateTime.compareTo(today) < 0) c.status = 3;
        return list;
    }

    /** CouponListBean of a type. */
    private Object couponList(Req r) {
        List<Coupon> used = new ArrayList<>(), usable = new ArrayList<>(), out = new ArrayList<>();
        int type = r.i("type", 0);
        for (Coupon c : coupons(r.user())) {
            if (type != 0 && c.type != type) continue;
            (c.status == 1 ? usable : c.status == 2 ? used : out).add(c);
        }
        return m("usedCoupons", used, "usablenessCoupons", usable, "outdatedCoupons", out);
    }

    /** Usable coupons for an amount (grams for gold leases) and, if given, a lease length. */
    private Object usable(Req r) {
        List<Coupon> list = new ArrayList<>();
        BigDecimal amount = r.d("transactionAmount");
        int days = r.i("leasebackDays", -1);
        for (Coupon c : coupons(r.user())) {
            if (c.status != 1 || c.lockedBy != null || c.type != r.i("type", c.type)) continue;
            if (r.params.containsKey("transactionAmount") && amount.compareTo(BigDecimal.valueOf(c.transactionAmount)) < 0) continue;
            if (days >= 0 && days < c.leasebackDays) continue;
            list.add(c);
        }
        return list;
    }

    private Object couponNum(Req r) {
        int n = 0;
        for (Coupon c : coupons(r.user())) if (c.status == 1 && (!r.params.containsKey("type") || c.type == r.i("type", 0))) n++;
        return n;
    }

    /** CouponRewardBean. */
    private Object rewardsSum(Req r) {
        int rate = 0, cash = 0;
        BigDecimal cashAmount = BigDecimal.ZERO;
        double rateSum = 0;
        for (Coupon c : coupons(r.user())) {
            if (c.type == 3) { rate++; rateSum += c.raiseYearIncome; }
            else { cash++; cashAmount = cashAmount.add(c.amount); }
        }
        return m("interestQuantity", rate, "couponQuantity", cash, "couponAmount", cashAmount, "interestAmount", rateSum);
    }

    /** CouponResultBean list of a trigger: the coupons it gives, which the user now holds. */
    private Object triggered(Req r) {
        User u = r.user();
        JsonElement list = mServer.seed().getAsJsonObject("triggerCoupons").get(r.s("trigger"));
        List<Object> out = new ArrayList<>();
        if (list == null) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            Coupon c = grant(mServer, u, e.getAsJsonObject());
            out.add(m("id", c.id, "name", c.name, "type", c.type, "category", c.type, "transactionAmount", c.transactionAmount,
                    "discountAmount", c.discountAmount, "usedCondition", c.usedCondition, "indateTime", c.indateTime,
                    "addTime", State.now(), "status", 1, "remark", e.getAsJsonObject().get("remark").getAsString()));
        }
        return out;
    }

    /** InvitationRewordsBean: one reward per invited friend. */
    private Object rewards(Req r) {
        User me = r.user();
        BigDecimal reward = mServer.seed().get("inviteReward").getAsBigDecimal();
        List<Object> list = new ArrayList<>();
        for (User u : mServer.st().users.values()) {
            if (!me.inviteCode.equals(u.invitedBy)) continue;
            list.add(m("memberId", me.id, "friendName", u.name == null ? "" : u.name, "friendMobile", UserApi.mask(u.mobile),
                    "addTime", State.time(u.regTime), "bindedCard", UserApi.payCard(mServer.st(), u) != null ? 2 : 0,
                    "amount", reward, "type", 1, "tradeAmount", 0));
        }
        return ProductsApi.page(list, r);
    }

    private Object shareSwitch(Req r) {
        JsonElement s = mServer.seed().getAsJsonObject("shareSwitch").get(r.s("type"));
        return s != null ? s : mServer.seed().getAsJsonObject("shareSwitch").get("default");
    }

    // ---------------------------------------------------------------- gold beans

    /** OtayoniiAeestsBean: the user's beans. */
    private Map<String, Object> beanAssets(User u) {
        int income = 0, out = 0;
        for (BeanRecord b : mServer.st().of(mServer.st().beanRecords, u)) {
            if (b.type == 1) income += b.goldBean; else out += b.goldBean;
        }
        return m("memberId", u.id, "mobile", u.mobile, "name", u.name, "addTime", State.time(u.regTime),
                "usableBean", u.beans, "otayoniiNum", u.beans, "incomeBean", income, "outgoBean", out,
                "usableGram", u.gold, "otayoniiGram", u.gold.toPlainString(), "incomeGram", gram(income), "outgoGram", gram(out));
    }

    /** Beans in grams by the app's rule (NumberUtils.getGoldBeanGram): beans × goldGram / goldBeanNum, five decimals. */
    private BigDecimal gram(int beans) {
        JsonObject rate = mServer.seed().getAsJsonObject("settings").getAsJsonObject("goldBeanRate");
        return BigDecimal.valueOf(beans).multiply(rate.get("goldGram").getAsBigDecimal())
                .divide(rate.get("goldBeanNum").getAsBigDecimal(), 5, RoundingMode.HALF_UP);
    }

    private Object statistics(Req r) {
        return beanAssets(r.user());
    }

    /** TaskBean list: the first-time tasks and whether the user did them. */
    private Object taskStatus(Req r) {
        User u = r.user();
        State st = mServer.st();
        boolean gold = false, mall = false, lease = false;
        for (Order o : st.of(st.orders, u)) {
            if (o.payTime == null) continue;
            gold |= o.orderType == Order.GOLD;
            mall |= o.orderType == Order.MALL;
        }
        for (State.Bill b : st.of(st.bills, u)) {
            gold |= b.status >= 2;
            lease |= b.leasebackOrderNO != null;
        }
        boolean card = !st.of(st.bankCards, u).isEmpty();
        return List.of(m("task", "认证绑卡奖励", "result", card ? 1 : 0), m("task", "首次体验金购买成功", "result", 0),
                m("task", "首次实物金购买成功", "result", gold ? 1 : 0), m("task", "首次回租提单成功", "result", lease ? 1 : 0),
                m("task", "首次金饰购买成功", "result", mall ? 1 : 0));
    }

    /** Consecutive sign-in days ending today (or yesterday when today is not signed yet). */
    private static int streak(User u) {
        Calendar day = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        if (!u.signDays.contains(f.format(day.getTime()))) day.add(Calendar.DATE, -1);
        int n = 0;
        while (u.signDays.contains(f.format(day.getTime()))) {
            n++;
            day.add(Calendar.DATE, -1);
        }
        return n;
    }

    private int reward(int streakDay) {
        List<JsonElement> days = new ArrayList<>();
        mServer.seed().getAsJsonArray("signRewards").forEach(days::add);
        return days.get((streakDay - 1) % days.size()).getAsInt();
    }

    /** SignInfoBean: today's state and the week strip of rewards (type 0: beans only, no extra gift). */
    private Object signInfo(User u) {
        boolean signed = u.signDays.contains(State.today());
        int streak = streak(u);
        List<Object> week = new ArrayList<>();
        int size = mServer.seed().getAsJsonArray("signRewards").size();
        for (int i = 1; i <= size; i++) week.add(m("day", "第" + i + "天", "type", 0, "goldBean", reward(i), "signed", false));
        return m("signStatus", signed ? 1 : 0, "continueSign", streak, "totalSign", streak,
                "goldBean", reward(signed ? Math.max(streak, 1) : streak + 1), "signDaysList", week);
    }

    /** Daily sign-in: beans by the streak day; a second one the same day is refused. */
    private Object sign(Req r) {
        User u = r.user();
        if (u.signDays.contains(State.today())) throw fail("今日已签到，请客官明日再接再厉");
        int streak = streak(u) + 1;
        u.signDays.add(State.today());
        int beans = reward(streak);
        AssetsApi.beans(mServer.st(), u, beans, "签到奖励");
        return m("continueSign", streak, "goldBean", beans, "type", 0, "amount", 0);
    }

    // ---------------------------------------------------------------- gifts for beans

    private JsonObject giftOf(int id) {
        for (JsonElement e : mServer.seed().getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("giftId").getAsInt() == id) return e.getAsJsonObject();
        }
        throw fail("礼品不存在");
    }

    /** OtayoniiGoodsItemBean: the gift with what is left of it and the user's usable beans. */
    private Map<String, Object> giftItem(JsonObject g, User u) {
        int taken = 0;
        for (GiftRecord gr : mServer.st().giftRecords) if (gr.giftId == g.get("giftId").getAsInt()) taken++;
        return m("id", g.get("giftId").getAsInt(), "giftId", g.get("giftId").getAsInt(), "giftName", g.get("giftName").getAsString(),
                "giftType", g.get("giftType").getAsInt(), "price", g.get("price").getAsInt(),
                "balance", Math.max(0, g.get("stock").getAsInt() - taken), "marketPrice", g.get("marketPrice").getAsDouble(),
                "introduction", g.get("introduction").getAsString(), "remark", g.get("remark").getAsString(),
                "imgUrl", g.get("imgUrl").getAsString(), "usableBean", u == null ? 0 : u.beans);
    }

    private Object gift(Req r, int id) {
        return giftItem(giftOf(id), r.userOrNull());
    }

    private Object hotGifts(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : mServer.seed().getAsJsonArray("gifts")) {
            if (e.getAsJsonObject().get("hot").getAsBoolean()) list.add(giftItem(e.getAsJsonObject(), r.userOrNull()));
        }
        return list;
    }

    private Object gifts(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : mServer.seed().getAsJsonArray("gifts")) {
            int type = e.getAsJsonObject().get("giftType").getAsInt();
            if (r.i("giftType", 0) == 0 || type == r.i("giftType", 0)) list.add(giftItem(e.getAsJsonObject(), r.userOrNull()));
        }
        return ProductsApi.page(list, r);
    }

    private Object giftLimit(Req r) {
        User u = r.user();
        JsonObject g = giftOf(r.i("giftId", 0));
        int mine = 0;
        for (GiftRecord gr : mServer.st().of(mServer.st().giftRecords, u)) if (gr.giftId == g.get("giftId").getAsInt()) mine++;
        Map<String, Object> a = beanAssets(u);
        a.put("index", Math.max(0, g.get("limitPerUser").getAsInt() - mine));
        return a;
    }

    /** Buys a gift with beans: checks the pay password, the stock, the limit and the beans. */
    private Object exchange(Req r) {
        User u = r.user();
        JsonObject g = giftOf(r.i("giftId", 0));
        UserApi.checkPayPassword(u, r.s("payPassword"));
        Map<String, Object> item = giftItem(g, u);
        if ((int) item.get("balance") <= 0) throw fail("礼品已售罄，下次赶早哦");
        int mine = 0;
        for (GiftRecord gr : mServer.st().of(mServer.st().giftRecords, u)) if (gr.giftId == g.get("giftId").getAsInt()) mine++;
        if (mine >= g.get("limitPerUser").getAsInt()) throw fail("该礼品已达兑换上限");
        int price = g.get("price").getAsInt();
        if (u.beans < price) throw fail("可用金豆不足，暂无法兑换");
        GiftRecord gr = new GiftRecord();
        gr.memberId = u.id;
        gr.orderNO = mServer.st().nextNo("DH");
        gr.giftId = g.get("giftId").getAsInt();
        gr.giftName = g.get("giftName").getAsString();
        gr.giftType = g.get("giftType").getAsInt();
        gr.imgUrl = g.get("imgUrl").getAsString();
        gr.payBeans = price;
        if (g.has("coupon")) {
            Coupon c = grant(mServer, u, g.getAsJsonObject("coupon"));
            gr.cardNO = "QJ" + c.id;
        } else {
            gr.cardNO = "KM" + mServer.st().nextId();
            gr.password = String.valueOf(100000 + Math.abs(gr.orderNO.hashCode()) % 900000);
        }
        mServer.st().giftRecords.add(gr);
        AssetsApi.beans(mServer.st(), u, -price, "兑换" + gr.giftName);
        return gr.orderNO;
    }

    private Object exchanges(Req r) {
        List<GiftRecord> own = mServer.st().of(mServer.st().giftRecords, r.user());
        List<Object> list = new ArrayList<>();
        for (int i = own.size() - 1; i >= 0; i--) list.add(own.get(i));
        return ProductsApi.page(list, r);
    }

    private Object exchangeDetail(Req r) {
        for (GiftRecord gr : mServer.st().of(mServer.st().giftRecords, r.user())) if (gr.orderNO.equals(r.s("orderNO"))) return gr;
        throw fail("兑换记录不存在");
    }

    // ---------------------------------------------------------------- activity tasks

    private Object tasks(Req r) {
        User u = r.user();
        List<Object> list = new ArrayList<>();
        for (JsonElement e : mServer.seed().getAsJsonArray("activityTasks")) {
            JsonObject t = e.getAsJsonObject();
            String key = u.id + ":" + t.get("taskType").getAsInt();
            list.add(m("taskType", t.get("taskType").getAsInt(), "productId", t.get("productId").getAsString(),
                    "productName", t.get("productName").getAsString(), "isFinish", mServer.st().tasksDone.contains(key) ? 1 : 0,
                    "isReceive", mServer.st().tasksReceived.contains(key) ? 1 : 0));
        }
        return list;
    }

    private Object finishNumber(Req r) {
        User u = r.user();
        int done = 0, all = mServer.seed().getAsJsonArray("activityTasks").size();
        for (String k : mServer.st().tasksDone) if (k.startsWith(u.id + ":")) done++;
        return m("finishNumber", done, "noFinishTask", all - done);
    }

    private JsonObject task(int type) {
        for (JsonElement e : mServer.seed().getAsJsonArray("activityTasks")) {
            if (e.getAsJsonObject().get("taskType").getAsInt() == type) return e.getAsJsonObject();
        }
        throw fail("任务不存在");
    }

    private Object complete(Req r) {
        User u = r.user();
        task(r.i("taskType", 0));
        String key = u.id + ":" + r.i("taskType", 0);
        if (!mServer.st().tasksDone.contains(key)) mServer.st().tasksDone.add(key);
        return "任务已完成";
    }

    private Object receive(Req r) {
        User u = r.user();
        JsonObject t = task(r.i("taskType", 0));
        String key = u.id + ":" + r.i("taskType", 0);
        if (!mServer.st().tasksDone.contains(key)) throw fail("请先完成任务");
        if (mServer.st().tasksReceived.contains(key)) throw fail("奖励已领取");
        mServer.st().tasksReceived.add(key);
        AssetsApi.beans(mServer.st(), u, t.get("rewardBeans").getAsInt(), "任务奖励：" + t.get("productName").getAsString());
        return "领取成功";
    }
}
