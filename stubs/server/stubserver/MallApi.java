/*
 * Stand-in for the app's backend, for tests and the start command: the mall module (categories,
 * goods and SKUs with stock, shopping bag, shipping addresses, the older mall order calls).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.State.Address;
import stubserver.State.CartItem;
import stubserver.State.Order;
import stubserver.State.OrderItem;
import stubserver.State.User;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;

class MallApi {
    private final StubServer mServer;

    MallApi(StubServer server) {
        mServer = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put("/mall/category/tabs", r -> mServer.seed().get("categories"));
        routes.put("/mall/category/search", r -> mServer.seed().get("categories"));
        routes.put("/account/featured/search", r -> mServer.seed().get("featured"));
        routes.put("/mall/goods/list", r -> goodsPage(r, 0));
        routes.put("/mall/goods/goodsList", r -> goodsPage(r, r.l("categoryId")));
        routes.put("/mall/goods/categoryList", r -> goodsPage(r, r.l("categoryId")));
        routes.put("/mall/goods/recommendList", r -> recommend());
        routes.put("/mall/goods/*", r -> detail(goods(mServer, Long.parseLong(r.var))));
        routes.put("/mall/shopping/trolley", this::addToCart);
        routes.put("/mall/shopping/trolley/list", this::cartList);
        routes.put("/mall/shopping/trolley/quantity", this::cartQuantity);
        routes.put("/mall/shopping/trolley/remove", this::cartRemove);
        routes.put("/member/address/default", r -> defaultAddress(mServer.st(), r.user()));
        routes.put("/member/address/list", this::addressList);
        routes.put("/member/address/add", this::addAddress);
        routes.put("/member/address/update", this::updateAddress);
        routes.put("/member/address/delete/*", this::deleteAddress);
        routes.put("/mall/new/order/search", this::oldOrderList);
        routes.put("/mall/new/order/serial/*", r -> oldOrder(own(r, r.var)));
        routes.put("/mall/new/order/finish", r -> PayApi.confirmReceipt(mServer.st().refresh(own(r, r.s("orderNo")))));
        routes.put("/mall/new/order/read", this::orderRead);
        routes.put("/mall/new/order/unread/num", this::unreadNum);
        routes.put("/mall/new/order/flag", this::orderFlag);
        routes.put("/mall/new/order/change/address", this::changeAddress);
        routes.put("/mall/new/order/status", r -> own(r, r.s("orderNO")).status);
        routes.put("/mall/order/pay", r -> {
            Order o = own(r, r.s("goodsId"));
            return m("orderNo", o.orderNo, "status", o.status);
        });
        routes.put("/mall/gold/add", this::goldAppointment);
    }

    // ---------------------------------------------------------------- goods

    static JsonObject goods(StubServer s, long id) {
        for (JsonObject g : s.st().goods) if (g.get("id").getAsLong() == id) return g;
        throw fail("商品不存在或已下架");
    }

    /** The goods and the SKU of a SKU id. */
    static JsonObject[] sku(StubServer s, long skuId) {
        for (JsonObject g : s.st().goods) {
            for (JsonElement k : g.getAsJsonArray("skus")) {
                if (k.getAsJsonObject().get("id").getAsLong() == skuId) return new JsonObject[]{g, k.getAsJsonObject()};
            }
        }
        throw fail("商品规格不存在");
    }

    private static BigDecimal[] range(JsonObject g, String field) {
        BigDecimal min = null, max = null;
        for (JsonElement k : g.getAsJsonArray("skus")) {
            BigDecimal v = k.getAsJsonObject().get(field).getAsBigDecimal();
            min = min == null || v.compareTo(min) < 0 ? v : min;
            max = max == null || v.compareTo(max) > 0 ? v : max;
        }
        return new BigDecimal[]{min, max};
    }

    private static int sum(JsonObject g, String field) {
        int n = 0;
        for (JsonElement k : g.getAsJsonArray("skus")) n += k.getAsJsonObject().get(field).getAsInt();
        return n;
    }

    /** GoodsBean of a goods entry. */
    static Map<String, Object> brief(JsonObject g) {
        BigDecimal[] price = range(g, "price"), market = range(g, "marketPrice"), gram = range(g, "gram");
        return m("id", g.get("id").getAsLong(), "name", g.get("name").getAsString(), "title", g.get("title").getAsString(),
                "label", g.get("label").getAsString(), "labels", g.get("labels"), "labelList", g.get("labels"),
                "imgUrl", g.get("imgUrl").getAsString(), "categoryId", g.get("categoryId").getAsInt(),
                "type", g.get("type").getAsInt(), "goodsCode", g.get("goodsCode").getAsString(),
                "quality", g.get("quality").getAsString(), "processCost", g.get("processCost").getAsBigDecimal(),
                "minPrice", price[0], "maxPrice", price[1], "sellingPrice", price[0],
                "minMarketPrice", market[0], "maxMarketPrice", market[1], "marketPrice", market[0],
                "minGram", gram[0], "maxGram", gram[1], "stock", sum(g, "stock"), "sales", sum(g, "sales"),
                "hint", g.get("hint").getAsString(), "notice", g.get("notice").getAsString());
    }

    /** GoodsDetailBean: the brief plus pictures, labels and SKUs (the first one selected). */
    private Object detail(JsonObject g) {
        Map<String, Object> d = brief(g);
        List<Object> skus = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject k = e.getAsJsonObject().deepCopy();
            k.addProperty("goodsId", g.get("id").getAsLong());
            k.addProperty("num", 1);
            skus.add(k);
        }
        List<Object> labels = new ArrayList<>();
        for (JsonElement l : g.getAsJsonArray("labels")) labels.add(m("name", l.getAsString(), "url", ""));
        d.put("labelList", labels);
        d.put("skuList", skus);
        d.put("selectSku", skus.isEmpty() ? null : skus.get(0));
        d.put("imgList", g.get("imgList"));
        d.put("pictureList", g.get("pictureList"));
        d.put("brandName", g.get("brandName").getAsString());
        d.put("typeVal", g.get("typeVal").getAsString());
        d.put("freight", g.get("freight").getAsBigDecimal());
        d.put("isQuota", 0);
        d.put("isPrompt", 0);
        d.put("shelveType", 1);
        return d;
    }

    private Object goodsPage(Req r, long categoryId) {
        List<Object> list = new ArrayList<>();
        for (JsonObject g : mServer.st().goods) {
            if (categoryId == 0 || g.get("categoryId").getAsLong() == categoryId) list.add(brief(g));
        }
        return ProductsApi.page(list, r);
    }

    /** RecommendGoodsBean list: the goods of each category. */
    private Object recommend() {
        List<Object> list = new ArrayList<>();
        for (JsonElement c : mServer.seed().getAsJsonArray("categories")) {
            List<Object> goods = new ArrayList<>();
            for (JsonObject g : mServer.st().goods) {
                if (g.get("categoryId").getAsLong() == c.getAsJsonObject().get("id").getAsLong()) goods.add(brief(g));
            }
            list.add(m("id", c.getAsJsonObject().get("id"), "name", c.getAsJsonObject().get("name"), "categoryGoods", goods));
        }
        return list;
    }

    // ---------------------------------------------------------------- shopping bag

    private List<CartItem> cart(User u) {
        return mServer.st().of(mServer.st().cart, u);
    }

    private Object addToCart(Req r) {
        User u = r.user();
        JsonObject[] gk = sku(mServer, r.l("skuId"));
        int quantity = Math.max(1, r.i("quantity", 1));
        CartItem item = null;
        for (CartItem c : cart(u)) if (c.skuId == r.l("skuId")) item = c;
        int want = quantity + (item == null ? 0 : item.quantity);
        if (want > gk[1].get("stock").getAsInt()) throw fail("库存不足");
        if (item == null) {
            item = new CartItem();
            item.memberId = u.id;
            item.id = mServer.st().nextId();
            item.skuId = r.l("skuId");
            item.goodsId = gk[0].get("id").getAsLong();
            item.name = gk[0].get("name").getAsString();
            item.imgUrl = gk[0].get("imgUrl").getAsString();
            item.price = gk[1].get("price").getAsBigDecimal();
            item.gram = gk[1].get("gram").getAsBigDecimal();
            item.freight = gk[0].get("freight").getAsBigDecimal();
            item.processCost = gk[0].get("processCost").getAsBigDecimal();
            item.addTime = System.currentTimeMillis();
            mServer.st().cart.add(item);
        }
        item.quantity = want;
        item.modifyTime = System.currentTimeMillis();
        return "放入成功";
    }

    /** The bag; without a login it is empty (the home screen asks before anyone logs in). */
    private Object cartList(Req r) {
        User u = r.userOrNull();
        return u == null ? new ArrayList<>() : cart(u);
    }

    private Object cartQuantity(Req r) {
        User u = r.user();
        for (CartItem c : cart(u)) {
            if (c.id != r.l("recordId")) continue;
            int q = r.i("quantity", c.quantity);
            if (q < 1) throw fail("购买数量不能小于1");
            if (q > sku(mServer, c.skuId)[1].get("stock").getAsInt()) throw fail("库存不足");
            c.quantity = q;
            c.modifyTime = System.currentTimeMillis();
        }
        return cart(u);
    }

    private Object cartRemove(Req r) {
        User u = r.user();
        List<String> ids = Arrays.asList(r.s("recordId").split(","));
        for (CartItem c : cart(u)) if (ids.contains(String.valueOf(c.id))) mServer.st().cart.remove(c);
        return cart(u);
    }

    // ---------------------------------------------------------------- addresses

    private List<Address> addresses(User u) {
        return mServer.st().of(mServer.st().addresses, u);
    }

    static Address defaultAddress(State st, User u) {
        Address first = null;
        for (Address a : st.of(st.addresses, u)) {
            if (a.isDefault == 1) return a;
            if (first == null) first = a;
        }
        return first;
    }

    static Address address(State st, User u, long id) {
        for (Address a : st.of(st.addresses, u)) if (a.id == id) return a;
        return null;
    }

    private Object addressList(Req r) {
        User u = r.user();
        List<Address> list = new ArrayList<>();
        for (Address a : addresses(u)) if (r.s("name").isEmpty() || a.name.contains(r.s("name"))) list.add(a);
        list.sort((a, b) -> b.isDefault - a.isDefault);
        return list;
    }

    private String areaName(String code) {
        JsonElement n = mServer.seed().getAsJsonObject("areas").get(code);
        return n == null ? code : n.getAsString();
    }

    private void fill(Address a, Req r) {
        for (String key : new String[]{"name", "mobile", "province", "city", "area", "address"}) {
            if (!r.params.containsKey(key)) continue;
            String v = r.s(key);
            switch (key) {
                case "name": a.name = v; break;
                case "mobile": a.mobile = v; break;
                case "province": a.province = v; a.provinceName = areaName(v); break;
                case "city": a.city = v; a.cityName = areaName(v); break;
                case "area": a.area = v; a.areaName = areaName(v); break;
                default: a.address = v;
            }
        }
        if (StubServer.empty(a.name)) throw fail("请输入姓名");
        if (a.mobile == null || !a.mobile.matches("1\\d{10}")) throw fail("请填写正确的手机号码");
        if (StubServer.empty(a.province) || StubServer.empty(a.city) || StubServer.empty(a.area)) throw fail("请先选择地区");
        if (StubServer.empty(a.address)) throw fail("请先设置地址");
    }

    private void setDefault(User u, Address a, int isDefault) {
        if (isDefault == 1) for (Address o : addresses(u)) o.isDefault = 0;
        a.isDefault = isDefault;
    }

    private Object addAddress(Req r) {
        User u = r.user();
        Address a = new Address();
        a.memberId = u.id;
        a.userId = u.id;
        a.id = mServer.st().nextId();
        fill(a, r);
        boolean first = addresses(u).isEmpty();
        mServer.st().addresses.add(a);
        setDefault(u, a, first ? 1 : r.i("isDefault", 0));
        return a.id;
    }

    private Object updateAddress(Req r) {
        User u = r.user();
        Address a = address(mServer.st(), u, r.l("id"));
        if (a == null) throw fail("地址不存在");
        if (r.params.containsKey("name")) fill(a, r);
        if (r.params.containsKey("isDefault")) setDefault(u, a, r.i("isDefault", 0));
        return "保存成功";
    }

    private Object deleteAddress(Req r) {
        User u = r.user();
        Address a = address(mServer.st(), u, Long.parseLong(r.var));
        if (a == null) throw fail("地址不存在");
        mServer.st().addresses.remove(a);
        Address next = defaultAddress(mServer.st(), u);
        if (a.isDefault == 1 && next != null) next.isDefault = 1;
        return "删除成功";
    }

    // ---------------------------------------------------------------- older mall order calls

    private Order own(Req r, String orderNo) {
        User u = r.user();
        Order o = mServer.st().order(orderNo);
        if (o == null || !u.id.equals(o.memberId)) throw fail("订单不存在");
        return o;
    }

    /**
     * The status as the older mall order calls number it: 1 待付款, 2 交易关闭, 3 待收货 (paid), 4 已发货,
     * 5 交易完成.
     */
    private static int oldStatus(Order o) {
        switch (o.status) {
            case 2: return 3;
            case 3: return 4;
            case 6: return 5;
            case 7: return 2;
            default: return o.status;
        }
    }

    /** GoodsOrderItemBean / GoodsOrderDetailBean of a mall order. */
    private Map<String, Object> oldOrder(Order o) {
        List<Object> items = new ArrayList<>();
        BigDecimal gram = BigDecimal.ZERO;
        for (OrderItem i : o.items) {
            gram = gram.add(i.gram.multiply(BigDecimal.valueOf(i.num)));
            items.add(m("id", i.skuId, "goodsId", i.goodsId, "goodsName", i.title, "imgUrl", i.imgUrl, "num", i.num,
                    "goodsPrice", i.price, "price", i.price, "goodsGram", i.gram, "gram", i.gram, "typeVal", i.spec,
                    "orderType", o.orderType));
        }
        Address a = o.address;
        long left = Math.max(0, (o.submitMillis + PayApi.PAY_MINUTES * 60000L - System.currentTimeMillis()) / 1000);
        return m("id", o.id, "serial", o.orderNo, "orderType", o.orderType, "status", oldStatus(o), "readed", o.readed,
                "money", o.totalAmount, "amount", o.payAmount, "processCost", o.processCost, "expressFee", o.expressFee,
                "totalGram", gram, "addTime", o.submitTime, "payTime", o.payTime,
                "fullName", a == null ? null : a.name, "telephone", a == null ? null : a.mobile,
                "address", a == null ? null : a.provinceName + a.cityName + a.areaName + a.address,
                "addressId", a == null ? 0 : a.id, "couponId", o.couponId, "logisticsName", o.logisticsName,
                "logisticsNo", o.logisticsNo, "stopPayTimeSecond", o.status == 1 ? left : 0,
                "hint", PayApi.statusName(o), "itemList", items);
    }

    private Object oldOrderList(Req r) {
        User u = r.user();
        List<Object> list = new ArrayList<>();
        List<Order> own = mServer.st().of(mServer.st().orders, u);
        for (int i = own.size() - 1; i >= 0; i--) {
            Order o = own.get(i);
            if (o.orderType == Order.MALL && (r.i("status", 0) == 0 || oldStatus(o) == r.i("status", 0))) list.add(oldOrder(o));
        }
        return ProductsApi.page(list, r);
    }

    private Object orderRead(Req r) {
        own(r, r.s("orderNO")).readed = 1;
        return "已读";
    }

    private Object unreadNum(Req r) {
        int n = 0;
        for (Order o : mServer.st().of(mServer.st().orders, r.user())) {
            if (o.readed == 0 && (r.i("status", 0) == 0 || o.status == r.i("status", 0))) n++;
        }
        return n;
    }

    /** ResultMapBean: which order groups have something new. */
    private Object orderFlag(Req r) {
        int finish = 0, wait = 0, take = 0, cancel = 0;
        for (Order o : mServer.st().of(mServer.st().orders, r.user())) {
            if (o.readed != 0) continue;
            if (o.status == 6) finish = 1;
            if (o.status == 1) wait = 1;
            if (o.status == 2 || o.status == 3) take = 1;
            if (o.status == 7) cancel = 1;
        }
        return m("finishFlag", finish, "subscribeFlag", wait, "waitTakeFlag", take, "cancelFlag", cancel);
    }

    private Object changeAddress(Req r) {
        Order o = own(r, r.s("orderNO"));
        if (o.status != 1 && o.status != 2) throw fail("订单已发货，无法修改地址");
        Address a = address(mServer.st(), r.user(), r.l("addressId"));
        if (a == null) throw fail("地址不存在");
        o.address = a;
        return "修改成功";
    }

    /** An appointment to take out gold, confirmed by a message to the user. */
    private Object goldAppointment(Req r) {
        User u = r.user();
        String mobile = r.s("mobile").isEmpty() ? u.mobile : r.s("mobile");
        HelperApi.message(mServer.st(), u, "提金预约已提交", "客服将致电" + UserApi.mask(mobile) + "与你确认提金事宜。", 0);
        return "提交成功";
    }
}
