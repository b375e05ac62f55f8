/*
 * Stand-in for the app's backend, for tests and the start command: the user module (SMS codes,
 * register, code and password login, tokens, passwords, identity, bank cards, balance, settings
 * the app reads at start).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.State.BankCard;
import stubserver.State.Trade;
import stubserver.State.User;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;

class UserApi {
    private final StubServer mServer;

    UserApi(StubServer server) {
        mServer = server;
    }

    void register(Map<String, Handler> routes) {
        routes.put("/login/verificationCode/create", this::sendCode);
        routes.put("/login/verificationCode/check", this::verifyCode);
        routes.put("/login/user/register", this::registerUser);
        routes.put("/login/user/shortcut/login", this::codeLogin);
        routes.put("/login/user/login", this::passwordLogin);
        routes.put("/login/user/online", r -> userModel(r.user(), r.token));
        routes.put("/login/user/logout", this::logout);
        routes.put("/login/user/forgetPassword", this::forgetPassword);
        routes.put("/login/user/updatePassword", this::updatePassword);
        routes.put("/member/memberUser/setPayPassword", this::setPayPassword);
        routes.put("/member/memberUser/updatePayPassword", this::updatePayPassword);
        routes.put("/member/memberUser/validateMemberIdentity", this::validateIdentity);
        routes.put("/member/memberUser/*", this::memberUser);
        routes.put("/member/memberUser/invitation/list", this::invitations);
        routes.put("/member/token", r -> m("token", upToken(r)));
        routes.put("/activity/uptoken", r -> m("uptoken", upToken(r)));
        routes.put("/", this::upload);
        routes.put("/upload/*", this::uploaded);
        routes.put("/member/update/info", this::updateInfo);
        routes.put("/info/page/member/center/data", this::mineInfo);
        routes.put("/pay/bankInfo/queryBankInfoList", r -> mServer.seed().get("banks"));
        routes.put("/pay/bankcard/queryBankCardInfo", r -> cardInfo(r.s("cardNo")));
        routes.put("/pay/bankcard/bindBankCard", this::bindCard);
        routes.put("/pay/bankcard/bindBankCardReSendSms", this::resendCardSms);
        routes.put("/pay/bankcard/bindBankCardConfirm", this::bindCardConfirm);
        routes.put("/pay/bankcard/verifi", this::bindSettlementCard);
        routes.put("/pay/bankcard/queryMemberBankCard", this::cards);
        routes.put("/pay/rongbaoPay/rongbaoQuerycontract", r -> payCard(r.user()));
        routes.put("/pay/rongbaoPay/rongbaoCancelContract", this::unbindCard);
        routes.put("/pay/withdrawSetting/bank", this::withdrawSetting);
        routes.put("/pay/memberAccount/queryUsableAmount", this::usableAmount);
        routes.put("/pay/bill/queryByMemberId", this::trades);
        routes.put("/pay/withdraw", this::withdraw);
        routes.put("/pay/trade/recharge", this::recharge);
        routes.put("/account/version/find", r -> mServer.seed().get("version"));
        routes.put("/member/operation/find/login/num", r -> m("loginNum", r.user().loginCount, "popup", 0));
        routes.put("/mall/setting/findShowNavigation", r -> mServer.seed().get("navigation"));
        routes.put("/mall/setting/appAudit/findShowTag", this::showTag);
        routes.put("/mall/setting/getPlatformTotal", r -> mServer.seed().get("platform"));
        routes.put("/mall/setting/publicity/query", r -> mServer.seed().get("platform"));
        routes.put("/mall/setting/investArea/query", r -> mServer.seed().get("investArea"));
        routes.put("/analyse/terminal/addLaunchTimes", r -> String.valueOf(++mServer.st().launchTimes));
        routes.put("/activity/coupon/activity/is_complete", this::newcomer);
    }

    // ---------------------------------------------------------------- codes, register, login

    private Object sendCode(Req r) {
        String phone = r.s("loginName");
        if (!phone.matches("1\\d{10}")) throw fail("手机号码格式有误");
        boolean exists = mServer.st().users.containsKey(phone);
        String type = r.s("type");
        if ("1".equals(type) && exists) throw fail("该手机号已注册，请直接登录");
        if ("3".equals(type) && !exists) throw fail("该手机号尚未注册");
        mServer.sendSms(phone, type);
        return "验证码已发送";
    }

    private void checkCode(String phone, String code) {
        String sent = mServer.st().smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw fail("验证码错误，请重新输入");
    }

    private Object verifyCode(Req r) {
        checkCode(r.s("loginName"), r.s("code"));
        return "验证成功";
    }

    private User newUser(Req r, String phone, String password) {
        String invite = r.s("inviteCode");
        if (!invite.isEmpty()) {
            boolean found = false;
            for (User u : mServer.st().users.values()) found |= invite.equals(u.inviteCode);
            if (!found) throw fail("邀请码输入有误");
        }
        User u = mServer.st().newUser(phone, password, r.s("channelId"), invite);
        CouponApi.grantNewcomerCoupons(mServer, u);
        HelperApi.message(mServer.st(), u, "注册成功", "欢迎加入黄金守卫兽平台，新人礼包已放入你的账户。", 0);
        return u;
    }

    private Object registerUser(Req r) {
        String phone = r.s("loginName");
        if (mServer.st().users.containsKey(phone)) throw fail("该手机号已注册，请直接登录");
        if (!r.s("password").matches("[0-9A-Za-z]{8,16}")) throw fail("密码格式不正确，请输入8-16位数字或字母");
        newUser(r, phone, r.s("password"));
        return "注册成功";
    }

    /** SMS login; an unknown phone is registered on the way. */
    private Object codeLogin(Req r) {
        String phone = r.s("loginName");
        checkCode(phone, r.s("code"));
        mServer.st().smsCodes.remove(phone);
        User u = mServer.st().users.get(phone);
        if (u == null) u = newUser(r, phone, null);
        return mServer.st().login(u);
    }

    private Object passwordLogin(Req r) {
        User u = mServer.st().users.get(r.s("loginName"));
        if (u == null) throw fail("该手机号尚未注册");
        if (u.password == null) throw fail("你还未设置登录密码，请使用验证码登录");
        if (!u.password.equals(r.s("password"))) throw fail("手机号或密码错误");
        return mServer.st().login(u);
    }

    private Object logout(Req r) {
        if (r.token != null) mServer.st().tokens.remove(r.token);
        return "退出成功";
    }

    /** DBUserModel of the user, with the token the app keeps. */
    Map<String, Object> userModel(User u, String token) {
        State st = mServer.st();
        return m("id", u.id, "loginName", u.mobile, "mobile", u.mobile, "name", u.name,
                "loginTime", u.loginTime, "loginType", 3, "loginSource", 2, "onlineType", 1,
                "bindCard", payCard(u) != null ? 1 : 0,
                "bindPayPassword", u.payPassword != null ? 1 : 0,
                "bindSettlementCard", settlementCard(st, u) != null ? 1 : 0,
                "bindAddress", st.of(st.addresses, u).isEmpty() ? 0 : 1,
                "inviteCode", u.inviteCode, "headImage", u.headImage,
                "accessToken", token, "refreshToken", token);
    }

    private Object forgetPassword(Req r) {
        User u = mServer.st().users.get(r.s("loginName"));
        if (u == null) throw fail("该手机号尚未注册");
        checkCode(u.mobile, r.s("code"));
        if (!r.s("password").matches("[0-9A-Za-z]{8,16}")) throw fail("密码格式不正确，请输入8-16位数字或字母");
        u.password = r.s("password");
        mServer.st().smsCodes.remove(u.mobile);
        HelperApi.message(mServer.st(), u, "登录密码重置成功", "你的登录密码已重置，请妥善保管。", 0);
        return "密码重置成功";
    }

    private Object updatePassword(Req r) {
        User u = r.user();
        if (u.password != null && !u.password.equals(r.s("password"))) throw fail("原密码输入有误");
        if (!r.s("newPassword").matches("[0-9A-Za-z]{8,16}")) throw fail("密码格式不正确，请输入8-16位数字或字母");
        u.password = r.s("newPassword");
        HelperApi.message(mServer.st(), u, "登录密码修改成功", "你的登录密码已修改，请妥善保管。", 0);
        return "修改成功";
    }

    // ---------------------------------------------------------------- pay password, identity

    /** Checks the pay password a payment carries. */
    static void checkPayPassword(User u, String password) {
        if (u.payPassword == null) throw fail("请先设置交易密码");
        if (!u.payPassword.equals(password)) throw fail("交易密码错误，请重新输入");
    }

    private Object setPayPassword(Req r) {
        User u = r.user();
        if (u.payPassword != null) throw fail("你已设置过交易密码");
        if (!r.s("payPassword").matches("\\d{6}")) throw fail("交易密码为6位数字");
        u.payPassword = r.s("payPassword");
        HelperApi.message(mServer.st(), u, "交易密码设置成功", "你的交易密码已设置，请妥善保管。", 0);
        return "设置成功";
    }

    private Object updatePayPassword(Req r) {
        User u = r.user();
        if (u.payPassword == null || !u.payPassword.equals(r.s("payPassword"))) throw fail("原交易密码输入有误");
        if (!r.s("newPayPassword").matches("\\d{6}")) throw fail("交易密码为6位数字");
        u.payPassword = r.s("newPayPassword");
        return "修改成功";
    }

    /** Checks name, identity number and an SMS code to the user's own phone before a pay password reset. */
    private Object validateIdentity(Req r) {
        User u = r.user();
        if (u.name == null || !u.name.equals(r.s("name")) || !r.s("idCard").equalsIgnoreCase(u.idCard)) {
            throw fail("身份信息与绑卡信息不一致");
        }
        checkCode(u.mobile, r.s("code"));
        mServer.st().smsCodes.remove(u.mobile);
        u.payPassword = null;
        return "验证成功";
    }

    private Object memberUser(Req r) {
        User u = r.user();
        return m("id", u.id, "name", u.name == null ? "" : u.name, "mobile", u.mobile,
                "idCard", u.idCard, "headImage", u.headImage, "status", 1);
    }

    private Object invitations(Req r) {
        User me = r.user();
        State st = mServer.st();
        List<Object> list = new ArrayList<>();
        for (User u : st.users.values()) {
            if (!me.inviteCode.equals(u.invitedBy)) continue;
            BigDecimal total = BigDecimal.ZERO;
            for (State.Order o : st.of(st.orders, u)) if (o.payTime != null) total = total.add(o.payAmount);
            list.add(m("mobile", mask(u.mobile), "registerDate", State.time(u.regTime),
                    "bindedCard", payCard(u) != null ? 2 : 0, "tradeTime", u.loginTime, "tradeTotalAmount", total));
        }
        return ProductsApi.page(list, r);
    }

    private String upToken(Req r) {
        r.user();
        String token = UUID.randomUUID().toString();
        mServer.st().upTokens.add(token);
        return token;
    }

    /** The resource host: a file kept by the upload host, at the address the app makes of its key. */
    private Object uploaded(Req r) {
        byte[] file = mServer.st().uploads.get("upload/" + r.var);
        if (file == null) throw new StubServer.ApiError(404, "请求的数据不存在");
        return file;
    }

    /** The upload host (Qiniu's part): keeps a file posted with a token given here under a new key. */
    private Object upload(Req r) {
        byte[] file = r.files.get("file");
        if (!mServer.st().upTokens.contains(r.s("token")) || file == null) {
            return new StubServer.Raw(m("error", "bad token"));
        }
        String key = "upload/" + mServer.st().nextId() + ".jpg";
        mServer.st().uploads.put(key, file);
        return new StubServer.Raw(m("hash", Integer.toHexString(java.util.Arrays.hashCode(file)), "key", key));
    }

    private Object updateInfo(Req r) {
        r.user().headImage = r.s("head");
        return null;
    }

    /** MineInfoBean: days since registration, assets, cards and the order hint. */
    private Object mineInfo(Req r) {
        User u = r.user();
        State st = mServer.st();
        int cards = st.of(st.bankCards, u).size();
        long days = (System.currentTimeMillis() - u.regTime) / 86400000L + 1;
        return m("regDays", String.valueOf(days), "total", State.money(AssetsApi.totalAssets(st, u)).toPlainString(),
                "bankCardCount", String.valueOf(cards), "hintMsg", orderHint(st, u));
    }

    /** The gold order hint (HintMsgBean): type is the order-list tab it leads to. */
    static Object orderHint(State st, User u) {
        int unpaid = 0, renting = 0;
        for (State.Order o : st.of(st.orders, u)) {
            if (o.orderType != State.Order.GOLD) continue;
            if (o.status == 1) unpaid++;
            if (o.status == 8) renting++;
        }
        if (unpaid > 0) return m("msg", "你有" + unpaid + "笔黄金订单待付款", "type", 1);
        if (renting > 0) return m("msg", "你有" + renting + "笔黄金正在出租中", "type", 2);
        return null;
    }

    static String mask(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private Object showTag(Req r) {
        JsonElement v = mServer.seed().getAsJsonObject("showTags").get(r.s("keyName"));
        return v == null ? 0 : v;
    }

    private Object newcomer(Req r) {
        User u = r.userOrNull();
        return m("activity_url", mServer.seed().get("newcomerUrl").getAsString(), "is_complete", u != null && u.newcomerDone);
    }

    // ---------------------------------------------------------------- bank cards

    /** IdentifyBankBean of a card number, from the bank-card BIN table of the seed. */
    private Object cardInfo(String cardNo) {
        JsonObject bank = bankOf(cardNo);
        if (bank == null) return m("bankName", "", "status", 2);
        return bank;
    }

    private JsonObject bankOf(String cardNo) {
        JsonObject bins = mServer.seed().getAsJsonObject("cardBins");
        for (Map.Entry<String, JsonElement> e : bins.entrySet()) {
            if (!cardNo.startsWith(e.getKey())) continue;
            for (JsonElement b : mServer.seed().getAsJsonArray("banks")) {
                if (b.getAsJsonObject().get("bankCode").getAsString().equals(e.getValue().getAsString())) {
                    return b.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private BankCard newCard(User u, int cardType, String cardNo, String bankCode) {
        JsonObject bank = bankOf(cardNo);
        if (bank == null && bankCode != null) {
            for (JsonElement b : mServer.seed().getAsJsonArray("banks")) {
                if (b.getAsJsonObject().get("bankCode").getAsString().equals(bankCode)) bank = b.getAsJsonObject();
            }
        }
        if (bank == null) throw fail("该银行卡暂不支持绑定");
        BankCard c = new BankCard();
        c.memberId = u.id;
        c.id = String.valueOf(mServer.st().nextId());
        c.signNo = "SN" + c.id;
        c.cardType = cardType;
        c.cardNo = cardNo;
        c.bankCode = bank.get("bankCode").getAsString();
        c.bankName = bank.get("bankName").getAsString();
        c.img = bank.get("img").getAsString();
        c.amountOnce = bank.get("amountOnce").getAsBigDecimal();
        c.amountDay = bank.get("amountDay").getAsBigDecimal();
        c.onceType = bank.get("onceType").getAsInt();
        c.dayType = bank.get("dayType").getAsInt();
        c.withdrawAmountOnce = c.amountOnce;
        c.withdrawAmountDay = c.amountDay;
        return c;
    }

    /** Pay card binding, step 1: checks the data and sends an SMS code to the card's phone. */
    private Object bindCard(Req r) {
        User u = r.user();
        if (u.name != null && !u.name.equals(r.s("name"))) throw fail("持卡人须与实名信息一致");
        if (!r.s("idCard").matches("\\d{17}[0-9Xx]")) throw fail("身份证号输入有误");
        BankCard c = newCard(u, 1, r.s("cardNo"), r.s("bankCode"));
        c.name = r.s("name");
        c.idCard = r.s("idCard");
        c.mobile = r.s("mobile");
        u.pendingCard = c;
        mServer.sendSms(c.mobile, "bindCard");
        return "验证码已发送";
    }

    private Object resendCardSms(Req r) {
        User u = r.user();
        if (u.pendingCard == null) throw fail("请先填写银行卡信息");
        mServer.sendSms(u.pendingCard.mobile, "bindCard");
        return "验证码已发送";
    }

    private Object bindCardConfirm(Req r) {
        User u = r.user();
        BankCard c = u.pendingCard;
        if (c == null) throw fail("请先获取验证码");
        checkCode(c.mobile, r.s("code"));
        mServer.st().smsCodes.remove(c.mobile);
        u.pendingCard = null;
        u.name = c.name;
        u.idCard = c.idCard;
        mServer.st().bankCards.add(c);
        HelperApi.message(mServer.st(), u, "银行卡绑定成功", "你已成功绑定" + c.bankName + "银行卡。", 2);
        return "绑定成功";
    }

    /** Settlement card: a new one (with name and identity) or a changed number for an existing one. */
    private Object bindSettlementCard(Req r) {
        User u = r.user();
        State st = mServer.st();
        BankCard old = null;
        for (BankCard c : st.of(st.bankCards, u)) if (c.id.equals(r.s("id"))) old = c;
        if (old == null) {
            if (r.s("name").isEmpty()) throw fail("请填写正确的用户姓名");
            if (!r.s("idCard").matches("\\d{17}[0-9Xx]")) throw fail("身份证号输入有误");
            if (u.name != null && !u.name.equals(r.s("name"))) throw fail("持卡人须与实名信息一致");
        }
        BankCard c = newCard(u, 2, r.s("cardNo"), null);
        c.name = old != null ? old.name : r.s("name");
        c.idCard = old != null ? old.idCard : r.s("idCard");
        c.mobile = u.mobile;
        if (old != null) {
            c.id = old.id;
            st.bankCards.remove(old);
        }
        u.name = c.name;
        u.idCard = c.idCard;
        for (Iterator<BankCard> it = st.bankCards.iterator(); it.hasNext(); ) {
            BankCard b = it.next();
            if (u.id.equals(b.memberId) && b.cardType == 2) it.remove();
        }
        st.bankCards.add(c);
        return c.id;
    }

    static BankCard payCard(State st, User u) {
        for (BankCard c : st.of(st.bankCards, u)) if (c.cardType == 1) return c;
        return null;
    }

    private BankCard payCard(User u) {
        return payCard(mServer.st(), u);
    }

    static BankCard settlementCard(State st, User u) {
        for (BankCard c : st.of(st.bankCards, u)) if (c.cardType == 2) return c;
        return null;
    }

    private Object cards(Req r) {
        User u = r.user();
        List<BankCard> list = new ArrayList<>();
        for (BankCard c : mServer.st().of(mServer.st().bankCards, u)) {
            if (r.s("type").isEmpty() || String.valueOf(c.cardType).equals(r.s("type"))) list.add(c);
        }
        return list;
    }

    private Object unbindCard(Req r) {
        User u = r.user();
        State st = mServer.st();
        for (BankCard c : st.of(st.bankCards, u)) {
            if (c.signNo.equals(r.s("signNo"))) {
                st.bankCards.remove(c);
                return "解绑成功";
            }
        }
        throw fail("银行卡不存在");
    }

    private Object withdrawSetting(Req r) {
        for (JsonElement b : mServer.seed().getAsJsonArray("banks")) {
            if (b.getAsJsonObject().get("bankCode").getAsString().equals(r.s("bankCode"))) return b;
        }
        throw fail("暂不支持该银行");
    }

    // ---------------------------------------------------------------- balance

    private Object usableAmount(Req r) {
        User u = r.user();
        return m("usableAmount", State.money(u.balance), "freezeAmount", BigDecimal.ZERO,
                "totalAmount", State.money(u.balance));
    }

    /**
     * IncomePayBean: the user's money movements, newest first; type 1 money in (recharges once
     * paid, income), 2 money out (withdrawals); the type parameter 0 asks for both.
     */
    private Object trades(Req r) {
        User u = r.user();
        List<Object> list = new ArrayList<>();
        List<Trade> own = mServer.st().of(mServer.st().trades, u);
        for (int i = own.size() - 1; i >= 0; i--) {
            Trade t = own.get(i);
            int type = t.type == Trade.WITHDRAW ? 2 : 1;
            if ((t.type == Trade.RECHARGE && t.status != 2) || (r.i("type", 0) != 0 && r.i("type", 0) != type)) continue;
            list.add(m("id", t.orderNo, "type", type, "amount", t.amount, "actualAmount", t.amount.subtract(t.fee),
                    "remark", t.remark, "addTimeString", t.addTime, "status", t.status));
        }
        return ProductsApi.page(list, r);
    }

    /**
     * The fee of a withdrawal of the amount: the first beforeNum withdrawals of the fee period
     * (0 day, 1 month) cost beforeAmount, later ones afterAmount; feeWay 0 per withdrawal in
     * yuan, 1 per mille of the amount.
     */
    static BigDecimal withdrawFee(StubServer server, User u, BigDecimal amount) {
        JsonObject w = server.seed().getAsJsonObject("settings").getAsJsonObject("withdraw");
        if (w.get("isFee").getAsInt() == 0) return BigDecimal.ZERO;
        String period = State.now().substring(0, w.get("feePeriod").getAsInt() == 0 ? 10 : 7);
        int done = 0;
        for (Trade t : server.st().of(server.st().trades, u)) {
            if (t.type == Trade.WITHDRAW && t.addTime.startsWith(period)) done++;
        }
        BigDecimal fee = w.get(done < w.get("beforeNum").getAsInt() ? "beforeAmount" : "afterAmount").getAsBigDecimal();
        return State.money(w.get("feeWay").getAsInt() == 1 ? amount.multiply(fee).movePointLeft(3) : fee);
    }

    private Trade trade(User u, int type, BigDecimal amount, String remark) {
        Trade t = new Trade();
        t.memberId = u.id;
        t.orderNo = mServer.st().nextNo(type == Trade.RECHARGE ? "CZ" : type == Trade.WITHDRAW ? "TX" : "SR");
        t.type = type;
        t.amount = amount;
        t.remark = remark;
        mServer.st().trades.add(t);
        return t;
    }

    /** Records money paid to the user (sales, rent) and adds it to the balance. */
    static void income(StubServer server, User u, BigDecimal amount, String remark) {
        Trade t = new UserApi(server).trade(u, Trade.INCOME, amount, remark);
        t.status = 2;
        t.successTime = State.now();
        u.balance = u.balance.add(amount);
    }

    private Object withdraw(Req r) {
        User u = r.user();
        checkPayPassword(u, r.s("payPassword"));
        BigDecimal amount = r.d("amount");
        BigDecimal min = mServer.seed().getAsJsonObject("settings").getAsJsonObject("withdraw").get("minAmount").getAsBigDecimal();
        if (amount.compareTo(min) < 0) throw fail("提现金额不能低于" + min.toPlainString() + "元");
        if (amount.compareTo(u.balance) > 0) throw fail("可用余额不足");
        BigDecimal fee = withdrawFee(mServer, u, amount);
        u.balance = u.balance.subtract(amount);
        Trade t = trade(u, Trade.WITHDRAW, amount, "提现");
        t.fee = fee;
        return t.orderNo;
    }

    /** A recharge stays processing until the billing side marks its number paid. */
    private Object recharge(Req r) {
        User u = r.user();
        checkPayPassword(u, r.s("payPassword"));
        BigDecimal amount = r.d("amount");
        BigDecimal min = mServer.seed().getAsJsonObject("settings").getAsJsonObject("recharge").get("minAmount").getAsBigDecimal();
        if (amount.compareTo(min) < 0) throw fail("充值金额最低" + min.toPlainString() + "元起");
        BankCard c = payCard(u);
        if (c == null) throw fail("请先绑定银行卡");
        Trade t = trade(u, Trade.RECHARGE, amount, "充值");
        return m("orderId", t.orderNo, "status", t.status, "bankName", c.bankName, "cardNo", c.cardNo,
                "usableAmount", State.money(u.balance));
    }
}
