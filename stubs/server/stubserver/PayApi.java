/*
 * Stand-in for the app's backend, for tests and the start command: the pay module (gold lease and
 * mall order confirmation and placing, the unified order list and details, cancel, confirm
 * receipt, renewal, invoices, the cashier). Payments never succeed here: an order stays unpaid
 * until StubServer.markPaid is called (the billing side).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State.Address;
import stubserver.State.CartItem;
import stubserver.State.Coupon;
import stubserver.State.Invoice;
import stubserver.State.Order;
import stubserver.State.OrderItem;
import stubserver.State.User;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;

class PayApi {
    static final int PAY_MINUTES = State.PAY_MINUTES;
    static final String[] STATUS = {"", "待付款", "待发货", "待收货", "待结算", "进行中", "已完成", "已取消", "租赁中", "租赁到期"};

    private final StubServer mServer;

    PayApi(StubServer server) {
        mServer = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put("/pay/order/common/submit/gold/details", this::goldConfirm);
        routes.put("/pay/order/common/buy/product", this::goldPlace);
        routes.put("/pay/order/common/submit/goods/details", this::mallConfirm);
        routes.put("/mall/new/order/pay", this::mallPlace);
        routes.put("/pay/trade/pay/with/gold", this::goldChangePlace);
        routes.put("/pay/order/common/info", r -> details(own(r, r.s("orderNo"))));
        routes.put("/pay/order/common/list", this::list);
        routes.put("/pay/order/common/close", this::cancel);
        routes.put("/pay/order/common/confirm", r -> confirmReceipt(own(r, r.s("orderNo"))));
        routes.put("/pay/order/common/submit/relet/details", this::reletConfirm);
        routes.put("/pay/order/common/relet", this::relet);
        routes.put("/pay/order/common/gold/data", this::goldData);
        routes.put("/pay/order/common/apply/invoice", this::applyInvoice);
        routes.put("/pay/order/common/changer/address", this::changeAddress);
        routes.put("/pay/order/common/apply/changer/close/type", this::changeCloseType);
        routes.put("/pay/member/invoice/save", this::saveInvoice);
        routes.put("/pay/member/invoice/findList", this::invoices);
        routes.put("/pay/member/invoice/findInfoById", this::invoiceHistory);
        routes.put("/pay/payment/initiate", this::initiate);
        routes.put("/pay/trade/commonPayRequest", this::legacyPay);
        routes.put("/pay/rongbaoPay/rongbaoPayH5Request", this::legacyPay);
        routes.put("/pay/trade/queryOrderStatus", this::orderStatus);
        routes.put("/pay/productOrder/validation", this::validation);
        routes.put("/pay/productOrder/chooseCoupon", this::chooseCoupon);
        routes.put("/pay/contract/download", this::contract);
        routes.put("/pay/contract/template", r -> mServer.seed().getAsJsonObject("contractTemplate"));
    }

    // ---------------------------------------------------------------- order helpers

    static String statusName(Order o) {
        return STATUS[o.status];
    }

    private Order own(Req r, String orderNo) {
        User u = r.user();
        Order o = mServer.st().order(orderNo);
        if (o == null || !u.id.equals(o.memberId)) throw fail("订单不存在");
        return mServer.st().refresh(o);
    }

    private static Map<String, Object> contractOf(JsonObject product, String key) {
        JsonObject c = product.getAsJsonObject(key);
        return m("name", c.get("name").getAsString(), "previewUrl", c.get("previewUrl").getAsString());
    }

    private Coupon coupon(User u, long id, int type) {
        if (id <= 0) return null;
        for (Coupon c : mServer.st().of(mServer.st().coupons, u)) {
            if (c.id == id && c.type == type && c.status == 1 && c.lockedBy == null) return c;
        }
        throw fail("优惠券不可用");
    }

    private Map<String, Object> invoiceInfo(User u) {
        List<Invoice> list = mServer.st().of(mServer.st().invoices, u);
        if (list.isEmpty()) return null;
        Invoice i = list.get(list.size() - 1);
        return m("id", i.id, "invoiceTitle", i.invoiceTitle, "email", i.email, "dutyParagraph", i.dutyParagraph,
                "invoiceType", i.invoiceType);
    }

    /** The invoice title of the order: the one applied for after payment, else the one chosen at checkout; 0 if none. */
    private static long invoiceOf(Order o) {
        return o.appliedInvoiceId > 0 ? o.appliedInvoiceId : o.invoiceId;
    }

    private static String date(long millis) {
        return State.time(millis).substring(0, 10);
    }

    // ---------------------------------------------------------------- gold lease orders

    /** The figures of a gold lease for grams and a period (null period: no rent yet). */
    private Map<String, Object> goldFigures(JsonObject g, BigDecimal grams, JsonObject period, Coupon coupon) {
        BigDecimal price = ProductsApi.price(mServer);
        BigDecimal processPrice = g.get("processPrice").getAsBigDecimal();
        BigDecimal totalProcess = State.money(grams.multiply(processPrice));
        BigDecimal total = State.money(grams.multiply(price)).add(totalProcess);
        BigDecimal rent = period == null ? BigDecimal.ZERO : ProductsApi.rent(mServer, grams, period, 0);
        BigDecimal couponRent = period == null || coupon == null ? BigDecimal.ZERO
                : ProductsApi.rent(mServer, grams, period, coupon.raiseYearIncome);
        couponRent = couponRent.compareTo(BigDecimal.ZERO) > 0 ? couponRent.subtract(rent) : couponRent;
        BigDecimal express = g.get("expressFee").getAsBigDecimal();
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("price", price.toPlainString());
        f.put("processPrice", processPrice.toPlainString());
        f.put("totalProcess", totalProcess.toPlainString());
        f.put("rentAmount", State.money(rent).toPlainString());
        f.put("couponRent", State.money(couponRent).toPlainString());
        f.put("totalRent", State.money(rent.add(couponRent)).toPlainString());
        f.put("totalAmount", total.toPlainString());
        f.put("payAmount", total.toPlainString());
        f.put("leaseClosePayAmount", total.toPlainString());
        f.put("expressClosePayAmount", total.add(express).toPlainString());
        f.put("expressFee", express);
        f.put("totalGram", grams.stripTrailingZeros().toPlainString());
        return f;
    }

    private JsonObject periodOrNull(JsonObject g, String leaseId) {
        try {
            return leaseId.isEmpty() || "null".equals(leaseId) ? null : ProductsApi.period(g, leaseId);
        } catch (ApiError e) {
            return null;
        }
    }

    /** GoldOrderConfirmBean. */
    private Object goldConfirm(Req r) {
        User u = r.user();
        State st = mServer.st();
        JsonObject g = ProductsApi.goldProduct(mServer, r.s("productId"));
        BigDecimal grams = r.d("num");
        if (grams.signum() <= 0) throw fail("请输入租借克重");
        JsonObject period = periodOrNull(g, r.s("leaseId"));
        Coupon c = coupon(u, r.l("couponId"), 3);
        Map<String, Object> d = goldFigures(g, grams, period, c);
        d.put("couponId", c == null ? "0" : String.valueOf(c.id));
        d.put("endTime", period == null ? "" : date(System.currentTimeMillis() + period.get("day").getAsLong() * 86400000L));
        d.put("leaseMouth", period == null ? "" : period.get("month").getAsInt() + g.get("timeTypeStr").getAsString());
        d.put("logisticsMinGram", g.get("logisticsMinGram").getAsString());
        d.put("supportCloseType", g.get("supportCloseType").getAsInt());
        d.put("closeType", g.get("supportCloseType").getAsInt() == 1 ? 1 : 2);
        d.put("tisp", g.get("tip").getAsString());
        d.put("address", MallApi.defaultAddress(st, u));
        d.put("addressNumber", st.of(st.addresses, u).size());
        d.put("invoiceInfo", invoiceInfo(u));
        d.put("invoiceNum", st.of(st.invoices, u).size());
        d.put("invoiceContent", g.get("invoiceContent").getAsString());
        d.put("leaseContract", contractOf(g, "leaseContract"));
        d.put("goldRentContract", contractOf(g, "goldRentContract"));
        d.put("closeBankCard", UserApi.settlementCard(st, u));
        return d;
    }

    private Order newOrder(User u, int type) {
        Order o = new Order();
        o.memberId = u.id;
        o.id = mServer.st().nextId();
        o.orderNo = mServer.st().nextNo(type == Order.GOLD ? "HJ" : "JS");
        o.orderType = type;
        mServer.st().orders.add(o);
        return o;
    }

    /** Places a gold lease order; it waits for payment (OrderResultBean). */
    private Object goldPlace(Req r) {
        User u = r.user();
        State st = mServer.st();
        JsonObject g = ProductsApi.goldProduct(mServer, r.s("productId"));
        BigDecimal grams = r.d("num");
        if (grams.signum() <= 0) throw fail("请输入租借克重");
        JsonObject period = ProductsApi.period(g, r.s("leaseId"));
        int closeType = r.i("closeType", 0);
        if (closeType != 1 && closeType != 2) throw fail("请选择到期结算方式");
        int support = g.get("supportCloseType").getAsInt();
        if (support != 3 && support != closeType) throw fail("该产品不支持此结算方式");
        if (UserApi.settlementCard(st, u) == null) throw fail("请先绑定结算卡");
        Address address = null;
        if (closeType == 1) {
            if (grams.compareTo(g.get("logisticsMinGram").getAsBigDecimal()) < 0) {
                throw fail("实物交割最低" + g.get("logisticsMinGram").getAsString() + "克");
            }
            address = MallApi.address(st, u, r.l("addressId"));
            if (address == null) throw fail("请添加收货地址");
        }
        Coupon c = coupon(u, r.l("couponId"), 3);
        Map<String, Object> f = goldFigures(g, grams, period, c);
        Order o = newOrder(u, Order.GOLD);
        o.productId = g.get("productId").getAsString();
        o.productName = g.get("name").getAsString();
        o.leaseId = period.get("id").getAsString();
        o.month = period.get("month").getAsInt();
        o.timeTypeStr = g.get("timeTypeStr").getAsString();
        o.days = period.get("day").getAsInt();
        o.totalGram = grams;
        o.goldPrice = ProductsApi.price(mServer);
        o.processPrice = g.get("processPrice").getAsBigDecimal();
        o.processCost = new BigDecimal((String) f.get("totalProcess"));
        o.totalAmount = new BigDecimal((String) f.get("totalAmount"));
        o.payAmount = o.totalAmount;
        o.totalRent = new BigDecimal((String) f.get("totalRent"));
        o.expressFee = closeType == 1 ? g.get("expressFee").getAsBigDecimal() : BigDecimal.ZERO;
        o.closeType = closeType;
        o.address = address;
        o.invoiceId = r.l("invoiceId");
        o.invoiceAddress = MallApi.address(st, u, r.l("invoiceAddressId"));
        if (c != null) {
            c.lockedBy = o.orderNo;
            o.couponId = c.id;
        }
        OrderItem item = new OrderItem();
        item.title = o.productName;
        item.imgUrl = g.get("img").getAsString();
        item.spec = grams.stripTrailingZeros().toPlainString() + "克 " + o.month + o.timeTypeStr;
        item.num = 1;
        item.price = o.totalAmount;
        item.gram = grams;
        o.items.add(item);
        return m("orderNo", o.orderNo);
    }

    // ---------------------------------------------------------------- mall orders

    /**
     * The SKUs and quantities of a goodsInfo JSON array: [{id, num}] when confirming, [{skuId,
     * quantity}] when placing the order (MallOrderParams).
     */
    private List<long[]> goodsInfo(String json) {
        List<long[]> list = new ArrayList<>();
        try {
            JsonArray a = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement e : a) {
                JsonObject o = e.getAsJsonObject();
                list.add(new long[]{(o.has("skuId") ? o.get("skuId") : o.get("id")).getAsLong(),
                        (o.has("quantity") ? o.get("quantity") : o.get("num")).getAsLong()});
            }
        } catch (RuntimeException e) {
            throw fail("请选择商品");
        }
        if (list.isEmpty()) throw fail("请选择商品");
        return list;
    }

    /** MallOrderConfirmBean figures for the goods. */
    private Map<String, Object> mallFigures(User u, List<long[]> goods, Coupon coupon) {
        List<Object> items = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO, process = BigDecimal.ZERO, express = BigDecimal.ZERO;
        for (long[] gn : goods) {
            JsonObject[] gk = MallApi.sku(mServer, gn[0]);
            BigDecimal price = gk[1].get("price").getAsBigDecimal(), num = BigDecimal.valueOf(gn[1]);
            total = total.add(price.multiply(num));
            process = process.add(gk[0].get("processCost").getAsBigDecimal().multiply(num));
            express = express.max(gk[0].get("freight").getAsBigDecimal());
            items.add(m("id", gn[0], "goodsId", gk[0].get("id").getAsLong(), "name", gk[0].get("name").getAsString(),
                    "img", gk[0].get("imgUrl").getAsString(), "num", gn[1], "price", price,
                    "spec", gk[1].get("gram").getAsBigDecimal().stripTrailingZeros().toPlainString() + "g",
                    "totalAmount", State.money(price.multiply(num))));
        }
        BigDecimal discount = BigDecimal.ZERO;
        if (coupon != null) {
            if (total.compareTo(BigDecimal.valueOf(coupon.transactionAmount)) < 0) throw fail("未满足优惠券使用条件");
            discount = BigDecimal.valueOf(coupon.discountAmount);
        }
        State st = mServer.st();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("logisticsName", mServer.seed().get("logisticsName").getAsString());
        d.put("totalProcess", State.money(process));
        d.put("totalAmount", State.money(total));
        d.put("expressFee", State.money(express));
        d.put("payAmount", State.money(total.add(express).subtract(discount).max(BigDecimal.ZERO)));
        d.put("address", MallApi.defaultAddress(st, u));
        d.put("addressNumber", st.of(st.addresses, u).size());
        d.put("invoiceInfo", invoiceInfo(u));
        d.put("invoiceNum", st.of(st.invoices, u).size());
        d.put("invoiceContent", mServer.seed().get("mallInvoiceContent").getAsString());
        d.put("items", items);
        return d;
    }

    private Object mallConfirm(Req r) {
        User u = r.user();
        return mallFigures(u, goodsInfo(r.s("goodsInfo")), null);
    }

    /** Places a mall order: stock is taken, the bag loses these SKUs, the order waits for payment. */
    private Object mallPlace(Req r) {
        User u = r.user();
        State st = mServer.st();
        List<long[]> goods = goodsInfo(r.s("goodsInfo"));
        Address address = MallApi.address(st, u, r.l("addressId"));
        if (address == null) throw fail("请选择收货地址");
        for (long[] gn : goods) {
            JsonObject[] gk = MallApi.sku(mServer, gn[0]);
            if (gn[1] < 1) throw fail("购买数量不能小于1");
            if (gn[1] > gk[1].get("stock").getAsLong()) throw new ApiError(510, "库存不足", "库存不足");
        }
        Coupon c = r.l("couponId") != 0 ? coupon(u, r.l("couponId"), 2) : null;
        Map<String, Object> f = mallFigures(u, goods, c);
        return placeMall(u, goods, address, f, c, r.l("invoiceId"), MallApi.address(st, u, r.l("invoiceAddressId"))).orderNo;
    }

    private Order placeMall(User u, List<long[]> goods, Address address, Map<String, Object> f, Coupon c,
                            long invoiceId, Address invoiceAddress) {
        Order o = newOrder(u, Order.MALL);
        for (long[] gn : goods) {
            JsonObject[] gk = MallApi.sku(mServer, gn[0]);
            gk[1].addProperty("stock", gk[1].get("stock").getAsLong() - gn[1]);
            gk[1].addProperty("sales", gk[1].get("sales").getAsLong() + gn[1]);
            OrderItem i = new OrderItem();
            i.skuId = gn[0];
            i.goodsId = gk[0].get("id").getAsLong();
            i.title = gk[0].get("name").getAsString();
            i.imgUrl = gk[0].get("imgUrl").getAsString();
            i.gram = gk[1].get("gram").getAsBigDecimal();
            i.spec = i.gram.stripTrailingZeros().toPlainString() + "g";
            i.num = (int) gn[1];
            i.price = gk[1].get("price").getAsBigDecimal();
            o.items.add(i);
            for (CartItem ci : mServer.st().of(mServer.st().cart, u)) if (ci.skuId == gn[0]) mServer.st().cart.remove(ci);
        }
        o.address = address;
        o.totalAmount = (BigDecimal) f.get("totalAmount");
        o.processCost = (BigDecimal) f.get("totalProcess");
        o.expressFee = (BigDecimal) f.get("expressFee");
        o.payAmount = (BigDecimal) f.get("payAmount");
        o.logisticsName = (String) f.get("logisticsName");
        o.invoiceId = invoiceId;
        o.invoiceAddress = invoiceAddress;
        if (c != null) {
            c.lockedBy = o.orderNo;
            o.couponId = c.id;
        }
        return o;
    }

    /** The older one-SKU order with a pay password; it too waits for payment. */
    private Object goldChangePlace(Req r) {
        User u = r.user();
        UserApi.checkPayPassword(u, r.s("payPassword"));
        Address address = MallApi.address(mServer.st(), u, r.l("addressId"));
        if (address == null) throw fail("请选择收货地址");
        List<long[]> goods = new ArrayList<>();
        goods.add(new long[]{r.l("skuId"), Math.max(1, r.i("quantity", 1))});
        if (goods.get(0)[1] > MallApi.sku(mServer, r.l("skuId"))[1].get("stock").getAsLong()) {
            throw new ApiError(510, "库存不足", "库存不足");
        }
        return placeMall(u, goods, address, mallFigures(u, goods, null), null, 0, null).orderNo;
    }

    // ---------------------------------------------------------------- list, details, changes

    private List<Object> items(Order o) {
        List<Object> list = new ArrayList<>();
        for (OrderItem i : o.items) {
            list.add(m("imgUrl", i.imgUrl, "title", i.title, "spec", i.spec, "num", i.num,
                    "price", State.money(i.price).toPlainString()));
        }
        return list;
    }

    private static String leaseTime(Order o) {
        return o.month + (o.timeTypeStr == null ? "" : o.timeTypeStr);
    }

    private int logisticsStatus(Order o) {
        if (o.orderType == Order.MALL) return o.status == 2 || o.status == 3 ? o.status : o.status == 6 ? 6 : 0;
        return o.status == 9 && o.closeType == 1 ? 3 : o.status == 6 && o.closeType == 1 ? 6 : 0;
    }

    private Map<String, Object> logistics(Order o, Address a) {
        if (a == null) return null;
        List<Object> trace = new ArrayList<>();
        if (o.logisticsNo != null) trace.add(m("time", o.payTime, "context", "商家已发货，" + o.logisticsName + " " + o.logisticsNo));
        // Not shipped yet: the courier and number are empty, not missing.
        return m("state", logisticsStatus(o), "items", trace, "logisticsName", o.logisticsName == null ? "" : o.logisticsName,
                "logisticsNo", o.logisticsNo == null ? "" : o.logisticsNo,
                "name", a.name, "mobile", a.mobile, "province", a.province, "city", a.city, "area", a.area,
                "provinceName", a.provinceName, "cityName", a.cityName, "areaName", a.areaName, "address", a.address);
    }

    private String hint(Order o) {
        if (o.orderType == Order.GOLD) {
            String g = o.totalGram.stripTrailingZeros().toPlainString();
            switch (o.status) {
                case 1: return "请在<font color='#FF7421'>" + PAY_MINUTES + "分钟</font>内完成支付，超时订单将自动取消";
                case 8: return "你的" + g + "克黄金正在出租中，将于" + date(o.endMillis) + "到期";
                case 9: return o.closeType == 1 ? "你的" + g + "克黄金租赁已到期，平台将为你寄送实物" : "你的" + g + "克黄金租赁已到期，将按委托回收结算至结算卡";
                case 6: return "订单已完成，感谢你的信任";
                default: return "";
            }
        }
        return o.status == 1 ? "请在<font color='#FF7421'>" + PAY_MINUTES + "分钟</font>内完成支付，超时订单将自动取消" : "";
    }

    /** CommonOrderDetailsBean. */
    private Map<String, Object> details(Order o) {
        Map<String, Object> d = listItem(o);
        long left = Math.max(0, (o.submitMillis + PAY_MINUTES * 60000L - System.currentTimeMillis()) / 1000);
        JsonObject g = o.orderType == Order.GOLD ? ProductsApi.goldProduct(mServer, o.productId) : null;
        d.put("payTime", o.payTime);
        d.put("canRelet", o.orderType == Order.GOLD && (o.status == 8 || o.status == 9) ? 1 : 0);
        d.put("address", o.address);
        d.put("totalAmount", State.money(o.totalAmount).toPlainString());
        d.put("logisticsInfo", logistics(o, o.address));
        d.put("closeTime", o.closeTime);
        d.put("closeRemark", o.closeRemark);
        d.put("remark", "");
        d.put("expressFee", o.expressFee);
        d.put("processCost", State.money(o.processCost).toPlainString());
        d.put("processPrice", o.processPrice.toPlainString());
        d.put("payGoldPrice", o.goldPrice.toPlainString());
        d.put("totalGram", o.totalGram.stripTrailingZeros().toPlainString());
        d.put("stopPayTimeSecond", o.status == 1 ? left : 0);
        d.put("invoiceId", invoiceOf(o) > 0 ? o.orderNo : "");
        d.put("invoiceNum", mServer.st().of(mServer.st().invoices, mServer.st().userById(o.memberId)).size());
        d.put("hint", hint(o));
        d.put("closeTypeName", o.closeType == 1 ? "实物寄送" : o.closeType == 2 ? "委托回收" : "");
        d.put("canApplyInvoice", o.payTime != null && o.status != 7 && invoiceOf(o) == 0 ? 1 : 0);
        d.put("leaseTime", leaseTime(o));
        d.put("endTime", o.endMillis > 0 ? date(o.endMillis) : "");
        d.put("invoiceContent", g != null ? g.get("invoiceContent").getAsString() : mServer.seed().get("mallInvoiceContent").getAsString());
        d.put("totalRentAmount", State.money(o.totalRent).toPlainString());
        d.put("logisticsStatus", logisticsStatus(o));
        d.put("contractInfo", g == null ? null : contractOf(g, o.closeType == 1 ? "leaseContract" : "goldRentContract"));
        d.put("contract", g == null ? null : contractOf(g, "leaseContract"));
        return d;
    }

    /** MyOrderItemBean. */
    private Map<String, Object> listItem(Order o) {
        return m("orderNo", o.orderNo, "orderType", o.orderType, "orderTypeName", o.orderType == Order.GOLD ? "黄金订单" : "金饰订单",
                "status", o.status, "statusName", statusName(o), "closeType", o.closeType, "submitTime", o.submitTime,
                "payAmount", State.money(o.payAmount).toPlainString(), "items", items(o),
                "readed", o.readed, "read", o.readed == 1);
    }

    /** The order tabs: 0 all, 1 unpaid, 2 under way, 3 done, 4 cancelled; types 0 all, 1 mall, 2 gold. */
    private Object list(Req r) {
        User u = r.user();
        int type = r.i("orderType", 0), tab = r.i("orderStatus", 0);
        List<Object> list = new ArrayList<>();
        List<Order> own = mServer.st().of(mServer.st().orders, u);
        for (int i = own.size() - 1; i >= 0; i--) {
            Order o = mServer.st().refresh(own.get(i));
            if (type != 0 && o.orderType != type) continue;
            boolean in = tab == 0 || (tab == 1 && o.status == 1) || (tab == 3 && o.status == 6) || (tab == 4 && o.status == 7)
                    || (tab == 2 && o.status != 1 && o.status != 6 && o.status != 7);
            if (in) list.add(listItem(o));
        }
        return ProductsApi.page(list, r);
    }

    private Object cancel(Req r) {
        Order o = own(r, r.s("orderNo"));
        if (o.status != 1) throw fail("当前订单状态不可取消");
        if (r.s("closeRemark").isEmpty()) throw fail("请选择原因！");
        mServer.st().closeOrder(o, r.s("closeRemark"));
        return null;
    }

    /** Receipt: a shipped mall order, or delivered gold of an expired lease, is completed. */
    static Object confirmReceipt(Order o) {
        boolean mall = o.orderType == Order.MALL && o.status == 3;
        boolean gold = o.orderType == Order.GOLD && o.status == 9 && o.closeType == 1;
        if (!mall && !gold) throw fail("订单当前状态不可确认收货");
        o.status = 6;
        o.readed = 0;
        return null;
    }

    private Order reletOrder(Req r) {
        Order o = own(r, r.s("orderNo"));
        if (o.orderType != Order.GOLD || (o.status != 8 && o.status != 9)) throw fail("该订单不可续租");
        return o;
    }

    /** LeaseRenewalConfirmBean: the lease extended by the chosen period. */
    private Object reletConfirm(Req r) {
        Order o = reletOrder(r);
        JsonObject g = ProductsApi.goldProduct(mServer, o.productId);
        JsonObject period = periodOrNull(g, r.s("leaseId"));
        long from = Math.max(o.endMillis, System.currentTimeMillis());
        return m("orderNo", o.orderNo, "productId", o.productId, "totalGram", o.totalGram.stripTrailingZeros().toPlainString(),
                "closeTypeName", o.closeType == 1 ? "实物寄送" : "委托回收", "goldPrice", ProductsApi.price(mServer).toPlainString(),
                "startTime", date(from), "endTime", period == null ? "" : date(from + period.get("day").getAsLong() * 86400000L),
                "totalRent", period == null ? "0.00" : ProductsApi.rent(mServer, o.totalGram, period, 0).toPlainString(),
                "leaseContract", contractOf(g, "leaseContract"), "goldRentContract", contractOf(g, "goldRentContract"));
    }

    /** Renewal, confirmed with an SMS code (type 7) to the user's phone. */
    private Object relet(Req r) {
        User u = r.user();
        Order o = reletOrder(r);
        String sent = mServer.st().smsCodes.get(u.mobile);
        if (sent == null || !sent.equals(r.s("code"))) throw fail("验证码错误，请重新输入");
        mServer.st().smsCodes.remove(u.mobile);
        JsonObject period = ProductsApi.period(ProductsApi.goldProduct(mServer, o.productId), r.s("leaseId"));
        long from = Math.max(o.endMillis, System.currentTimeMillis());
        o.endMillis = from + period.get("day").getAsLong() * 86400000L;
        o.totalRent = o.totalRent.add(ProductsApi.rent(mServer, o.totalGram, period, 0));
        o.days += period.get("day").getAsInt();
        o.month += period.get("month").getAsInt();
        o.relets++;
        o.status = 8;
        return m("orderNo", o.orderNo);
    }

    /** OrderGoldBean: gold out on lease and the rent it brings; the rows of the tab's type (1 leasing, 2 finished leases). */
    private Object goldData(Req r) {
        User u = r.user();
        BigDecimal grams = BigDecimal.ZERO, rent = BigDecimal.ZERO;
        List<Object> infos = new ArrayList<>();
        for (Order o : mServer.st().of(mServer.st().orders, u)) {
            mServer.st().refresh(o);
            boolean leasing = o.status == 8 || o.status == 9;
            if (o.orderType != Order.GOLD || (!leasing && o.status != 6)) continue;
            if (leasing) {
                grams = grams.add(o.totalGram);
                rent = rent.add(o.totalRent);
            }
            // 租赁中 (type 1) lists the leasing orders, 已完成 (type 2) the finished ones.
            if (leasing == (r.i("type", 1) == 2)) continue;
            infos.add(m("title", o.totalGram.stripTrailingZeros().toPlainString() + "克 " + leaseTime(o),
                    "rentAmount", State.money(o.totalRent).toPlainString(), "remitTime", date(o.endMillis + 86400000L),
                    "endTime", date(o.endMillis)));
        }
        return m("totalGram", grams.stripTrailingZeros().toPlainString(), "totalRentAmount", State.money(rent).toPlainString(),
                "rentInfos", infos);
    }

    private Object applyInvoice(Req r) {
        User u = r.user();
        Order o = own(r, r.s("orderNo"));
        if (o.payTime == null || o.status == 7) throw fail("订单未支付，暂不能申请发票");
        if (invoiceOf(o) > 0) throw fail("该订单已申请过发票");
        Invoice i = invoice(u, r.l("invoiceId"));
        if (i == null) throw fail("请选择发票抬头");
        Address a = MallApi.address(mServer.st(), u, r.l("addressId"));
        if (a == null) throw fail("请选择发票寄送地址");
        o.appliedInvoiceId = i.id;
        o.invoiceAddress = a;
        return null;
    }

    private Object changeAddress(Req r) {
        Order o = own(r, r.s("orderNo"));
        if (o.status == 3 || o.status == 6 || o.status == 7) throw fail("订单已发货，无法修改地址");
        Address a = MallApi.address(mServer.st(), r.user(), r.l("addressId"));
        if (a == null) throw fail("地址不存在");
        o.address = a;
        return null;
    }

    private Object changeCloseType(Req r) {
        Order o = own(r, r.s("orderNo"));
        if (o.status == 7) throw fail("订单已取消");
        o.closeTypeChangeApplied = true;
        HelperApi.message(mServer.st(), mServer.st().userById(o.memberId), "结算方式修改申请已提交",
                "订单" + o.orderNo + "的结算方式修改申请已提交，客服将尽快与你联系。", 0);
        return null;
    }

    // ---------------------------------------------------------------- invoice titles

    private Invoice invoice(User u, long id) {
        for (Invoice i : mServer.st().of(mServer.st().invoices, u)) if (i.id == id) return i;
        return null;
    }

    private Object saveInvoice(Req r) {
        User u = r.user();
        int type = r.i("invoiceType", 1);
        String title = r.s("invoiceTitle");
        if (type == 2 && title.isEmpty()) throw fail("请填写发票抬头");
        if (type == 2 && r.s("dutyParagraph").isEmpty()) throw fail("请填写税号");
        Invoice i = r.l("id") > 0 ? invoice(u, r.l("id")) : null;
        if (i == null) {
            i = new Invoice();
            i.memberId = u.id;
            i.id = mServer.st().nextId();
            mServer.st().invoices.add(i);
        }
        i.invoiceType = type;
        i.invoiceTitle = title.isEmpty() ? "个人" : title;
        i.email = r.s("email");
        i.dutyParagraph = type == 2 ? r.s("dutyParagraph") : "";
        return m("id", i.id);
    }

    private Object invoices(Req r) {
        User u = r.user();
        List<Invoice> list = new ArrayList<>();
        for (Invoice i : mServer.st().of(mServer.st().invoices, u)) {
            if (r.s("invoiceType").isEmpty() || String.valueOf(i.invoiceType).equals(r.s("invoiceType"))) list.add(i);
        }
        return list;
    }

    /** InvoiceHistoryBean of an order's invoice (id is the order number) or of a title. */
    private Object invoiceHistory(Req r) {
        User u = r.user();
        Order o = mServer.st().order(r.s("id"));
        Invoice i = o != null && u.id.equals(o.memberId) ? invoice(u, invoiceOf(o)) : invoice(u, r.l("id"));
        if (i == null) throw fail("暂无开票记录");
        String content = o == null ? "" : o.orderType == Order.GOLD
                ? ProductsApi.goldProduct(mServer, o.productId).get("invoiceContent").getAsString()
                : mServer.seed().get("mallInvoiceContent").getAsString();
        return m("id", i.id, "invoiceTitle", i.invoiceTitle, "email", i.email, "dutyParagraph", i.dutyParagraph,
                "invoiceType", i.invoiceType, "content", content,
                "logisticsInfo", o == null ? null : logistics(o, o.invoiceAddress));
    }

    // ---------------------------------------------------------------- cashier

    /** PayResultBean for the chosen channel; the order stays unpaid until the billing side says so. */
    private Object initiate(Req r) {
        Order o = own(r, r.s("orderNo"));
        if (o.status == 7) throw fail("订单已失效");
        if (o.status != 1) throw fail("订单已支付");
        int payType = r.i("payType", 0);
        if (payType < 1 || payType > 3) throw fail("支付参数错误");
        o.payType = payType;
        String data = "out_trade_no=" + o.orderNo + "&total_amount=" + State.money(o.payAmount).toPlainString()
                + "&subject=" + (o.orderType == Order.GOLD ? "黄金租赁" : "金饰订单") + "&pay_type=" + payType;
        return m("payData", data, "sign", Integer.toHexString(data.hashCode()));
    }

    /** Older pay calls (balance or H5): checked, then left waiting for the billing side. */
    private Object legacyPay(Req r) {
        User u = r.user();
        if (!r.s("payPassword").isEmpty()) UserApi.checkPayPassword(u, r.s("payPassword"));
        String no = r.s("orderId");
        if (status(u, no) == 0) throw fail("订单不存在");
        return mServer.seed().get("h5PayUrl").getAsString() + "?orderNo=" + no + "&type=" + r.s("type");
    }

    /** 1 processing, 2 paid, 3 failed/closed; 0 unknown. */
    private int status(User u, String no) {
        State st = mServer.st();
        Order o = st.order(no);
        if (o != null && u.id.equals(o.memberId)) return st.refresh(o).status == 7 ? 3 : o.payTime != null ? 2 : 1;
        State.Bill b = st.bill(no);
        if (b != null && u.id.equals(b.memberId)) return b.status == 0 ? 1 : b.status == 1 || b.status == 7 ? 3 : 2;
        for (State.Trade t : st.of(st.trades, u)) if (t.orderNo.equals(no)) return t.status;
        for (State.Extraction e : st.of(st.extractions, u)) if (e.orderNo.equals(no)) return e.status == 7 ? 3 : e.payStatus;
        return 0;
    }

    /** OrderStatusBean. */
    private Object orderStatus(Req r) {
        int s = status(r.user(), r.s("orderId"));
        if (s == 0) throw fail("订单不存在");
        return m("status", String.valueOf(s), "errorcode", s == 3 ? "CLOSED" : "", "errorMsg", s == 3 ? "订单已关闭" : "");
    }

    private Object validation(Req r) {
        int s = status(r.user(), r.s("orderId"));
        if (s == 0) throw fail("订单不存在");
        if (s != 1) throw fail(s == 2 ? "订单已支付" : "订单已失效");
        return "校验通过";
    }

    /** Locks a rate coupon on an unpaid gold order. */
    private Object chooseCoupon(Req r) {
        User u = r.user();
        Order o = own(r, r.s("orderId"));
        if (o.status != 1 || o.orderType != Order.GOLD) throw fail("订单不可使用优惠券");
        for (Coupon c : mServer.st().coupons) if (o.orderNo.equals(c.lockedBy)) c.lockedBy = null;
        o.couponId = 0;
        long id = r.l("couponIncreaseId") > 0 ? r.l("couponIncreaseId") : r.l("couponRedId");
        Coupon c = coupon(u, id, 3);
        if (c != null) {
            c.lockedBy = o.orderNo;
            o.couponId = c.id;
        }
        return "选择成功";
    }

    /** ContractBean of an order or bill. */
    private Object contract(Req r) {
        r.user();
        String no = r.s("orderNo");
        JsonObject t = mServer.seed().getAsJsonObject("contractTemplate");
        return m("fileName", "合同" + no + ".pdf", "previewUrl", t.get("previewUrl").getAsString() + "?orderNo=" + no);
    }
}
