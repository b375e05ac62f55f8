/*
 * Stand-in for the app's backend, for tests and the start command: the server's in-memory state.
 * Requests change it; tests read it (and may set it, e.g. ship an order) through StubServer.state().
 * Entities whose public fields carry the app's JSON names are sent as they are; transient fields
 * are server-side only.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {
    /** Minutes an order or bill may stay unpaid before it is closed. */
    public static final int PAY_MINUTES = 30;

    /** Each request's address as it came in, query included, as a server's access log keeps it. */
    public final List<String> requestAddresses = new ArrayList<>();
    /** Users by mobile. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Access token -> mobile. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Tokens ended by a login elsewhere. */
    public final List<String> endedTokens = new ArrayList<>();
    /** Last SMS code made per phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Upload tokens handed out, and the files posted with them to the upload host, by key. */
    public final List<String> upTokens = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<CartItem> cart = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Invoice> invoices = new ArrayList<>();
    public final List<BankCard> bankCards = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<BeanRecord> beanRecords = new ArrayList<>();
    public final List<Trade> trades = new ArrayList<>();
    public final List<Extraction> extractions = new ArrayList<>();
    public final List<GiftRecord> giftRecords = new ArrayList<>();
    /** "memberId:noticeId" of notices a user has read. */
    public final List<String> readNotices = new ArrayList<>();
    /** Goods of the mall (seed copies; stock and sales change with orders). */
    public final List<JsonObject> goods = new ArrayList<>();
    public int launchTimes;
    public final List<String> activations = new ArrayList<>();
    /** Clicks on operation entries by type. */
    public final Map<String, Integer> clicks = new HashMap<>();
    /** "memberId:taskType" of activity tasks done and of rewards received. */
    public final List<String> tasksDone = new ArrayList<>();
    public final List<String> tasksReceived = new ArrayList<>();
    private long mNextId = 1000;

    State(JsonObject seed) {
        for (JsonElement g : seed.getAsJsonArray("goods")) goods.add(g.getAsJsonObject().deepCopy());
    }

    long nextId() {
        return ++mNextId;
    }

    String nextNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++mNextId);
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    User byToken(String token) {
        String mobile = tokens.get(token);
        return mobile == null ? null : users.get(mobile);
    }

    User newUser(String mobile, String password, String channelId, String inviteCode) {
        User u = new User();
        u.id = String.valueOf(nextId());
        u.mobile = mobile;
        u.password = password;
        u.channelId = channelId;
        u.invitedBy = inviteCode;
        u.inviteCode = String.format("%08d", Long.parseLong(u.id) * 7919 % 100000000);
        u.regTime = System.currentTimeMillis();
        users.put(mobile, u);
        return u;
    }

    /** One session per user: a new login ends the older ones (their tokens then get 503). */
    String login(User u) {
        for (Map.Entry<String, String> e : new ArrayList<>(tokens.entrySet())) {
            if (e.getValue().equals(u.mobile)) {
                tokens.remove(e.getKey());
                endedTokens.add(e.getKey());
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.mobile);
        u.loginTime = now();
        u.loginCount++;
        return token;
    }

    public User userById(String id) {
        for (User u : users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    <T extends Owned> List<T> of(List<T> all, User u) {
        List<T> list = new ArrayList<>();
        for (T t : all) if (u.id.equals(t.memberId)) list.add(t);
        return list;
    }

    public Order order(String orderNo) {
        for (Order o : orders) if (o.orderNo.equals(orderNo)) return o;
        return null;
    }

    public Bill bill(String orderNO) {
        for (Bill b : bills) if (b.orderNO.equals(orderNO)) return b;
        return null;
    }

    /** The SKU entry (of the seed goods copy) with this id, or null. */
    JsonObject sku(long skuId) {
        for (JsonObject g : goods) {
            for (JsonElement k : g.getAsJsonArray("skus")) {
                if (k.getAsJsonObject().get("id").getAsLong() == skuId) return k.getAsJsonObject();
            }
        }
        return null;
    }

    /** Closes an unpaid order: stock back, coupons free again. */
    void closeOrder(Order o, String remark) {
        o.status = 7;
        o.closeTime = now();
        o.closeRemark = remark;
        for (OrderItem i : o.items) {
            JsonObject k = i.skuId == 0 ? null : sku(i.skuId);
            if (k == null) continue;
            k.addProperty("stock", k.get("stock").getAsLong() + i.num);
            k.addProperty("sales", k.get("sales").getAsLong() - i.num);
        }
        for (Coupon c : coupons) if (o.orderNo.equals(c.lockedBy)) c.lockedBy = null;
    }

    /** Time moves an order on: unpaid for too long it is closed, a lease past its end has expired. */
    public Order refresh(Order o) {
        long now = System.currentTimeMillis();
        if (o.status == 1 && now > o.submitMillis + PAY_MINUTES * 60000L) closeOrder(o, "超时未支付");
        if (o.status == 8 && o.endMillis > 0 && now >= o.endMillis) o.status = 9;
        return o;
    }

    /** Billing: the payment of the numbered order, bill, recharge or extraction succeeded. */
    void markPaid(String orderNo) {
        Order o = order(orderNo);
        if (o != null && o.status == 1) {
            o.payTime = now();
            if (o.orderType == Order.GOLD) {
                o.status = 8;
                o.startMillis = System.currentTimeMillis();
                o.endMillis = o.startMillis + o.days * 86400000L;
            } else {
                o.status = 2;
            }
            o.readed = 0;
            for (Coupon c : coupons) {
                if (orderNo.equals(c.lockedBy)) {
                    c.status = 2;
                    c.usedStatus = 1;
                }
            }
            User u = userById(o.memberId);
            if (u != null && o.orderType == Order.GOLD) u.newcomerDone = true;
            return;
        }
        Bill b = bill(orderNo);
        if (b != null && b.status == 0) {
            b.status = 2;
            b.successTime = now();
            return;
        }
        for (Trade t : trades) {
            if (t.orderNo.equals(orderNo) && t.status == 1) {
                t.status = 2;
                t.successTime = now();
                User u = userById(t.memberId);
                if (t.type == Trade.RECHARGE && u != null) u.balance = u.balance.add(t.amount);
                return;
            }
        }
        for (Extraction e : extractions) {
            if (e.orderNo.equals(orderNo) && e.payStatus == 1) {
                e.payStatus = 2;
                e.status = 2;
                return;
            }
        }
    }

    /** Things that belong to one user. */
    public abstract static class Owned {
        public transient String memberId;
    }

    public static class User {
        public String id;
        public String mobile;
        public String password;
        public String payPassword;
        /** Real name and identity number, once a card was bound or the identity checked. */
        public String name;
        public String idCard;
        public String inviteCode;
        public String invitedBy;
        public String channelId;
        public String headImage = "";
        public long regTime;
        public String loginTime;
        public int loginCount;
        public BigDecimal balance = BigDecimal.ZERO;
        /** Wallet gold in grams. */
        public BigDecimal gold = BigDecimal.ZERO;
        public int beans;
        /** Days signed in (yyyy-MM-dd), in order. */
        public final List<String> signDays = new ArrayList<>();
        /** A pay card binding waiting for its SMS code. */
        public BankCard pendingCard;
        public boolean newcomerDone;
    }

    /** AddressBean. */
    public static class Address extends Owned {
        public long id;
        public String userId;
        public String name;
        public String mobile;
        public String province;
        public String provinceName;
        public String city;
        public String cityName;
        public String area;
        public String areaName;
        public String address;
        public int isDefault;
    }

    /** ShoppingCartBean. */
    public static class CartItem extends Owned {
        public long id;
        public long skuId;
        public long goodsId;
        public String imgUrl;
        public String name;
        public BigDecimal price;
        public BigDecimal gram;
        public int quantity;
        public BigDecimal freight = BigDecimal.ZERO;
        public BigDecimal processCost = BigDecimal.ZERO;
        public int discount;
        public long addTime;
        public long modifyTime;
    }

    /** A mall (type 1) or gold lease (type 2) order of the unified order list. */
    public static class Order extends Owned {
        public static final int MALL = 1;
        public static final int GOLD = 2;
        public long id;
        public String orderNo;
        public int orderType;
        /** 1 待付款 2 待发货 3 待收货 4 待结算 5 进行中 6 已完成 7 已取消 8 租赁中 9 租赁到期 */
        public int status = 1;
        public long submitMillis = System.currentTimeMillis();
        public String submitTime = now();
        public String payTime;
        public String closeTime;
        public String closeRemark;
        public final List<OrderItem> items = new ArrayList<>();
        public BigDecimal totalAmount = BigDecimal.ZERO;
        public BigDecimal payAmount = BigDecimal.ZERO;
        public BigDecimal expressFee = BigDecimal.ZERO;
        public BigDecimal processCost = BigDecimal.ZERO;
        public Address address;
        public long invoiceId;
        public Address invoiceAddress;
        /** Invoice applied for after payment (id of the title), 0 if none. */
        public long appliedInvoiceId;
        public long couponId;
        public int readed;
        public int payType;
        public String logisticsName;
        public String logisticsNo;
        // gold lease
        public String productId;
        public String productName;
        public String leaseId;
        public BigDecimal totalGram = BigDecimal.ZERO;
        public BigDecimal goldPrice = BigDecimal.ZERO;
        public BigDecimal processPrice = BigDecimal.ZERO;
        public BigDecimal totalRent = BigDecimal.ZERO;
        /** 1 实物寄送 2 委托回收 */
        public int closeType;
        /** Asked for a change of the close type (to be handled by the service staff). */
        public boolean closeTypeChangeApplied;
        public int month;
        public String timeTypeStr;
        public int days;
        public long startMillis;
        public long endMillis;
        public int relets;
    }

    public static class OrderItem {
        public long skuId;
        public long goodsId;
        public String title;
        public String imgUrl;
        public String spec;
        public int num;
        public BigDecimal price;
        public BigDecimal gram = BigDecimal.ZERO;
    }

    /** InvoiceItemBean: an invoice title. */
    public static class Invoice extends Owned {
        public long id;
        public String invoiceTitle;
        public String email;
        public String dutyParagraph;
        /** 1 personal, 2 company */
        public int invoiceType;
    }

    /** BankBean. */
    public static class BankCard extends Owned {
        public String id;
        /** 1 pay card, 2 settlement card */
        public int cardType;
        public String bankCode;
        public String bankName;
        public String cardNo;
        public String name;
        public String idCard;
        public String mobile;
        public String signNo;
        public String img;
        public int status = 1;
        public BigDecimal amountOnce;
        public BigDecimal amountDay;
        public int onceType = 1;
        public int dayType = 1;
        public BigDecimal withdrawAmountOnce;
        public BigDecimal withdrawAmountDay;
    }

    /** CashBonusItemBean: type 3 rate coupon (gold lease), 2 mall discount coupon. */
    public static class Coupon extends Owned {
        public long id;
        public int couponId;
        public String name;
        public int type;
        public String usedCondition;
        public BigDecimal amount = BigDecimal.ZERO;
        public int discountAmount;
        public int transactionAmount;
        public int leasebackDays;
        public String indateTime;
        /** 1 usable 2 used 3 outdated */
        public int status = 1;
        public int usedStatus;
        public double raiseYearIncome;
        /** Locked by an unpaid order. */
        public transient String lockedBy;
    }

    /** A lading bill (提单): 0 unpaid, 1 failed, 2 held, 3 leased back, 4 extracting (locked), 5 extracted, 6 sold, 7 invalid. */
    public static class Bill extends Owned {
        public String orderNO;
        public String productId;
        public String productName;
        public int status;
        public BigDecimal totalGram = BigDecimal.ZERO;
        public BigDecimal goldPrice = BigDecimal.ZERO;
        public BigDecimal totalAmount = BigDecimal.ZERO;
        public BigDecimal payAmount = BigDecimal.ZERO;
        public int portion;
        public int beans;
        public String addTime = now();
        public long addMillis = System.currentTimeMillis();
        public String successTime;
        public int readed;
        public int leasebackDays;
        public int leasebackTimes;
        public BigDecimal incomeAmount = BigDecimal.ZERO;
        public String leasebackStartTime;
        public String leasebackEndTime;
        public String leasebackOrderNO;
        public String saleOrderNO;
        public BigDecimal saleAmount;
        public String saleTime;
        public String extractOrderNo;
    }

    /** MessageItemBean: status 1 unread, 2 read. */
    public static class Message extends Owned {
        public String id;
        public String title;
        public String content;
        public int skipType;
        public int status = 1;
        public String addTimeString = now();
    }

    /** OtayoniiRecordsBean: a gold-bean income (type 1) or expense (type 2). */
    public static class BeanRecord extends Owned {
        public long id;
        public String orderNO;
        public int type;
        public String remark;
        public int goldBean;
        public double goldGram;
        public String addTime = now();
        public String successTime = now();
    }

    /** A money movement: recharge, withdrawal, payment, sale. */
    public static class Trade extends Owned {
        public static final int RECHARGE = 1;
        public static final int WITHDRAW = 2;
        public static final int INCOME = 3;
        public String orderNo;
        public int type;
        public BigDecimal amount = BigDecimal.ZERO;
        public BigDecimal fee = BigDecimal.ZERO;
        public String remark;
        /** 1 processing 2 success 3 failed */
        public int status = 1;
        public String addTime = now();
        public String successTime;
    }

    /** An extraction of a bill's gold (提金): type 8 express, 9 store pickup. */
    public static class Extraction extends Owned {
        public String orderNo;
        public String tbillNo;
        public int type;
        /** 1 unpaid 2 paid */
        public int payStatus = 1;
        /** 1 待支付 2 审核中 5 审核通过 6 提金成功 7 已关闭 */
        public int status = 1;
        public String fullname;
        public String cellphone;
        public String address;
        public long shopId;
        public BigDecimal fee = BigDecimal.ZERO;
        public BigDecimal processingFee = BigDecimal.ZERO;
        public BigDecimal courierFee = BigDecimal.ZERO;
        public BigDecimal gram = BigDecimal.ZERO;
        public int readed;
        public String addTime = now();
        public String closeTime;
    }

    /** OtayoniiExchangeRecordsBean: a gift bought with gold beans. */
    public static class GiftRecord extends Owned {
        public String orderNO;
        public int giftId;
        public String giftName;
        public int giftType;
        public String imgUrl;
        public String addTime = now();
        public int payBeans;
        public int status = 1;
        public String password;
        public String cardNO;
    }
}
