/*
 * Stand-in for the app's backend, for tests and the start command: the products module (gold
 * price and trends, gold lease products and periods, legacy products, banners, articles, stores,
 * settings and fees), answered from seed.json and the state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.State.Bill;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;

class ProductsApi {
    private final StubServer mServer;

    ProductsApi(StubServer server) {
        mServer = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put("/product/price/currentGoldPrice", r -> price(mServer).toPlainString());
        routes.put("/product/price/income", this::income);
        routes.put("/product/price/todayTrend", r -> trend(0));
        routes.put("/product/price/recentTrend", r -> trend(r.i("day", 7)));
        routes.put("/account/banner/queryBannerList", r -> mServer.seed().get("banners"));
        routes.put("/product/api/queryNewMemberProduct", r -> products(1));
        routes.put("/product/api/queryHotProductList", r -> products(2));
        routes.put("/product/api/queryProductList/6", r -> products(0));
        routes.put("/product/api/queryProductById/*", r -> product(r.var));
        routes.put("/product/api/queryProductSubtractInfo/*", this::subtractInfo);
        routes.put("/product/api/queryInvestProduct", r -> List.of(m("module", m("moduleTitle", "精选产品"), "productList", products(0))));
        routes.put("/product/product/findIsBuy", r -> r.userOrNull() == null ? 0 : 1);
        routes.put("/product/product/find/protocol", this::protocol);
        routes.put("/product/gold/product/list", r -> goldProducts());
        routes.put("/product/gold/product/leaseList", this::leaseList);
        routes.put("/info/article/list", this::articles);
        routes.put("/info/article", r -> page(articleList(r.s("articleClassCode")), r));
        routes.put("/info/article/*", r -> dated(article(r.var)));
        routes.put("/info/article/read", this::articleRead);
        routes.put("/pay/tbill/records", this::billRecords);
        routes.put("/pay/tbill/count/records", r -> mServer.st().bills.size());
        routes.put("/mall/setting", this::setting);
        routes.put("/pay/withdraw/queryWithdrawInfo", this::withdrawInfo);
        routes.put("/activity/shop/display", this::stores);
        routes.put("/activity/shop/detail", this::store);
    }

    static BigDecimal price(StubServer s) {
        return s.seed().get("goldPrice").getAsBigDecimal();
    }

    /** A page of a list: PageBean plus dataList; page number 0 (or size 0) gives the whole list. */
    static Map<String, Object> page(List<?> all, Req r) {
        int num = r.i("pageNum", 1), size = r.i("pageSize", 10);
        List<?> part = all;
        if (num > 0 && size > 0) {
            int from = Math.min((num - 1) * size, all.size());
            part = all.subList(from, Math.min(from + size, all.size()));
        }
        int pages = size > 0 ? (all.size() + size - 1) / size : 1;
        return m("page", m("pageNum", num, "pageSize", size, "total", all.size(), "pages", pages), "dataList", part);
    }

    private Object income(Req r) {
        JsonObject p = product(r.s("productId"));
        BigDecimal weight = r.d("weight");
        BigDecimal rate = p.get("yearsIncome").getAsBigDecimal().movePointLeft(2);
        return State.money(weight.multiply(price(mServer)).multiply(rate)
                .multiply(BigDecimal.valueOf(p.get("interestAccrualDay").getAsInt())).divide(BigDecimal.valueOf(365), 2, RoundingMode.HALF_UP)).toPlainString();
    }

    /** PriceTrendItemBean list: today by hour, or the last days, around the seed price. */
    private Object trend(int days) {
        List<Object> list = new ArrayList<>();
        BigDecimal p = price(mServer);
        long now = System.currentTimeMillis();
        int n = days == 0 ? 12 : days;
        JsonArray wave = mServer.seed().getAsJsonArray("priceWave");
        for (int i = n - 1; i >= 0; i--) {
            long t = now - i * (days == 0 ? 3600000L : 86400000L);
            BigDecimal v = p.add(wave.get(i % wave.size()).getAsBigDecimal());
            list.add(m("addTimeString", State.time(t), "type", days == 0 ? "today" : "recent", "latestpri", v));
        }
        return list;
    }

    private List<JsonElement> products(int flag) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : mServer.seed().getAsJsonArray("products")) {
            if (flag == 0 || e.getAsJsonObject().get("listFlag").getAsInt() == flag) list.add(e);
        }
        return list;
    }

    static JsonObject productOf(StubServer s, String id) {
        for (JsonElement e : s.seed().getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw fail("产品不存在");
    }

    private JsonObject product(String id) {
        return productOf(mServer, id);
    }

    /** ProductSubtractInfoBean: the invite discount of a legacy product for the user. */
    private Object subtractInfo(Req r) {
        JsonObject p = product(r.var);
        State.User u = r.userOrNull();
        int invited = 0;
        if (u != null) for (State.User o : mServer.st().users.values()) if (u.inviteCode.equals(o.invitedBy)) invited++;
        int ratio = p.get("inviteRatio").getAsInt();
        return m("ratio", ratio, "inviteNum", invited, "maxDiscountNum", p.get("maxDiscountNum").getAsInt(),
                "num", Math.min(invited / Math.max(ratio, 1), p.get("maxDiscountNum").getAsInt()));
    }

    private Object protocol(Req r) {
        JsonObject p = product(r.s("productId"));
        return m("protocolId", p.get("protocolId").getAsString(), "productId", r.s("productId"),
                "protocolName", p.get("protocolName").getAsString(), "content", p.get("protocolContent").getAsString());
    }

    // ---------------------------------------------------------------- gold lease products

    private Object goldProducts() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : mServer.seed().getAsJsonArray("goldProducts")) {
            JsonObject g = e.getAsJsonObject();
            list.add(m("productId", g.get("productId").getAsString(), "name", g.get("name").getAsString()));
        }
        return list;
    }

    static JsonObject goldProduct(StubServer s, String productId) {
        for (JsonElement e : s.seed().getAsJsonArray("goldProducts")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) return e.getAsJsonObject();
        }
        throw fail("产品不存在");
    }

    static JsonObject period(JsonObject product, String leaseId) {
        for (JsonElement e : product.getAsJsonArray("periods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(leaseId)) return e.getAsJsonObject();
        }
        throw fail("请选择租赁周期");
    }

    /** Rent for grams over a period: grams x price x yearly rate x days / 365. */
    static BigDecimal rent(StubServer s, BigDecimal grams, JsonObject period, double extraRate) {
        BigDecimal rate = period.get("yearRate").getAsBigDecimal().add(BigDecimal.valueOf(extraRate));
        return grams.multiply(price(s)).multiply(rate).multiply(BigDecimal.valueOf(period.get("day").getAsInt()))
                .divide(BigDecimal.valueOf(365), 2, RoundingMode.HALF_UP);
    }

    /** PeriodBean: the periods of a gold product with the rent each brings for the grams. */
    private Object leaseList(Req r) {
        JsonObject g = goldProduct(mServer, r.s("productId"));
        BigDecimal grams = r.d("totalGram");
        List<Object> items = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("periods")) {
            JsonObject p = e.getAsJsonObject();
            items.add(m("id", p.get("id").getAsString(), "month", p.get("month").getAsInt(),
                    "timeType", g.get("timeType").getAsInt(), "timeTypeStr", g.get("timeTypeStr").getAsString(),
                    "day", p.get("day").getAsInt(), "rent", rent(mServer, grams, p, 0).toPlainString(),
                    "yearRate", p.get("yearRate").getAsString()));
        }
        return m("timeType", g.get("timeType").getAsInt(), "items", items);
    }

    // ---------------------------------------------------------------- articles

    private List<JsonElement> articleList(String code) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : mServer.seed().getAsJsonArray("articles")) {
            if (code.isEmpty() || e.getAsJsonObject().get("articleClassCode").getAsString().equals(code)) list.add(dated(e.getAsJsonObject()));
        }
        return list;
    }

    /** An article whose seed gives "daysAgo" was published that many days before now. */
    private static JsonObject dated(JsonObject a) {
        if (!a.has("daysAgo")) return a;
        JsonObject d = a.deepCopy();
        d.addProperty("addTimeString", State.time(System.currentTimeMillis() - a.get("daysAgo").getAsLong() * 86400000L));
        return d;
    }

    private Object articles(Req r) {
        return articleList(r.s("articleClassCode"));
    }

    private JsonObject article(String id) {
        for (JsonElement e : mServer.seed().getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsString().equals(id) || a.get("articleClassCode").getAsString().equals(id)) return a;
        }
        throw fail("文章不存在");
    }

    private Object articleRead(Req r) {
        JsonObject a = article(r.s("id"));
        a.addProperty("hits", a.get("hits").getAsInt() + 1);
        return a;
    }

    // ---------------------------------------------------------------- records, settings, stores

    /** BillRecordsListBean: who bought bills of a legacy product. */
    private Object billRecords(Req r) {
        List<Object> list = new ArrayList<>();
        List<Bill> bills = mServer.st().bills;
        for (int i = bills.size() - 1; i >= 0; i--) {
            Bill b = bills.get(i);
            if (!b.productId.equals(r.s("productId")) || b.status == 0) continue;
            State.User u = mServer.st().userById(b.memberId);
            list.add(m("addTime", b.addTime, "goldPrice", b.goldPrice, "mobile", UserApi.mask(u.mobile),
                    "totalGram", b.totalGram.intValue()));
        }
        return page(list, r);
    }

    private Object setting(Req r) {
        JsonElement v = mServer.seed().getAsJsonObject("settings").get(r.s("keyName"));
        if (v == null) throw fail("配置不存在");
        return v;
    }

    /** FeeBean: the withdrawal rules, with the fee the user's next withdrawal of the amount costs. */
    private Object withdrawInfo(Req r) {
        JsonObject w = mServer.seed().getAsJsonObject("settings").getAsJsonObject("withdraw").deepCopy();
        w.addProperty("withdrawFee", UserApi.withdrawFee(mServer, r.user(), r.d("amount")));
        return w;
    }

    /** StoreListBean list, nearest first, with the distance in metres from the given point. */
    private Object stores(Req r) {
        double lat = r.d("latitude").doubleValue(), lng = r.d("longitude").doubleValue();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : mServer.seed().getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.remove("services");
            s.addProperty("distance", distance(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()));
            list.add(s);
        }
        list.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
        return list;
    }

    private static long distance(double lat1, double lng1, double lat2, double lng2) {
        double rad = Math.PI / 180, dLat = (lat2 - lat1) * rad, dLng = (lng2 - lng1) * rad;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1 * rad) * Math.cos(lat2 * rad) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private Object store(Req r) {
        for (JsonElement e : mServer.seed().getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("id").getAsString().equals(r.s("id"))) {
                JsonObject d = s.deepCopy();
                JsonObject brief = s.deepCopy();
                brief.remove("services");
                d.add("storeListBean", brief);
                return d;
            }
        }
        throw fail("门店不存在");
    }
}
