/*
 * Defines the URL path segments of the API as string constants, with no methods. Each value is one
 * segment that already starts with "/", so two segments joined directly form a path. For example,
 * "/user" followed by "/login" reads "/user/login", and adding "/" between them would double the
 * slash. The fields are static, final and protected, so they are visible to classes in this
 * package, such as the ApiHost_ area classes, and to subclasses.
 */
package com.app.data.apiUtils.apiHost;

/**
 * Because the members are protected, ApiHost in the parent package cannot read them directly: it
 * neither shares this package nor extends this class.
 */
public class ApiHostConstants {
    //公共符号
    final static protected String _line = "/";

    //方法名

    //通用
    final static protected String page = "/page";
    final static protected String check = "/check";
    final static protected String unread = "/unread";
    final static protected String detail = "/detail";
    final static protected String count = "/count";

    /**
     * address, faq and banner form their own short block; the blank lines between blocks only
     * group the source and never change a value.
     */
    final static protected String address = "/address";
    final static protected String faq = "/faq";
    final static protected String banner = "/banner";

    /**
     * api and auth are ordinary segments. Nothing here puts them at the start of a path, so a path
     * that needs "/api" first only gets it when a caller joins it in.
     */
    final static protected String api = "/api";
    final static protected String auth = "/auth";
    final static protected String user = "/user";
    final static protected String product = "/product";
    final static protected String contract = "/contract";
    final static protected String protocol = "/protocol";
    final static protected String notice = "/notice";
    final static protected String gold = "/gold";
    final static protected String bank = "/bank";
    final static protected String msg = "/msg";
    final static protected String status = "/status";
    final static protected String confirm = "/confirm";
    final static protected String version = "/version";
    final static protected String category = "/category";
    final static protected String add = "/add";
    final static protected String delete = "/delete";
    final static protected String modify = "/modify";
    final static protected String show = "/show";
    final static protected String tabs = "/tabs";
    final static protected String shortcut = "/shortcut";
    final static protected String update = "/update";
    final static protected String goods = "/goods";
    final static protected String bill = "/bill";
    final static protected String activity = "/activity";
    final static protected String line = "/line";
    final static protected String order = "/order";
    final static protected String display = "/display";
    final static protected String popup = "/popup";
    final static protected String exists = "/exists";
    /**
     * bankcard is all lowercase, while bindBankCard and queryMemberBankCard in the sorted block
     * use camel case. URL paths are case-sensitive, so the casing must match the server exactly.
     */
    final static protected String bankcard = "/bankcard";
    final static protected String token = "/token";
    final static protected String find = "/find";
    final static protected String mall = "/mall";
    final static protected String activation = "/activation";
    final static protected String weChatBinding = "/weChatBinding";
    final static protected String leaseback = "/leaseback";
    final static protected String statistics = "/statistics";
    final static protected String pay = "/pay";
    final static protected String withdraw = "/withdraw";
    final static protected String coupon = "/coupon";
    final static protected String fee = "/fee";
    final static protected String operation = "/operation";
    final static protected String list = "/list";
    final static protected String register = "/register";
    final static protected String account = "/account";
    final static protected String login = "/login";
    final static protected String forgetPassword = "/forgetPassword";
    final static protected String logout = "/logout";
    final static protected String gift = "/gift";
    final static protected String discount = "/discount";
    final static protected String wallet = "/wallet";
    final static protected String myMessage = "/myMessage";
    final static protected String my = "/my";
    final static protected String task = "/task";
    final static protected String leaseList = "/leaseList";
    final static protected String position = "/position";
    final static protected String quantity = "/quantity";
    /**
     * details and detail are separate segments, as are record and records. Using the singular
     * where the plural is needed, or the reverse, gives a path that differs by one letter.
     */
    final static protected String details = "/details";
    final static protected String changer = "/changer";
    final static protected String record = "/record";
    final static protected String change = "/change";
    final static protected String asset = "/asset";
    /**
     * default is a reserved word in Java, so the field is named defaultVal while its value stays
     * "/default"; newVal below follows the same rule for the keyword new.
     */
    final static protected String defaultVal = "/default";
    final static protected String chooseCoupon = "/chooseCoupon";
    final static protected String usable = "/usable";
    final static protected String currentGoldPrice = "/currentGoldPrice";
    final static protected String verificationCode = "/verificationCode";
    final static protected String lookup = "/lookup";
    final static protected String data = "/data";
    final static protected String newVal = "/new";

    /**
     * bean here and goldBean in the sorted block hold different values, "/bean" and "/goldBean",
     * so one cannot replace the other.
     */
    final static protected String bean = "/bean";
    final static protected String mine = "/mine";
    final static protected String investArea = "/investArea";
    final static protected String addLaunchTimes = "/addLaunchTimes";
    final static protected String history = "/history";
    final static protected String rewards = "/rewards";
    final static protected String search = "/search";
    final static protected String verifi = "/verifi";
    final static protected String income = "/income";
    final static protected String sale = "/sale";
    final static protected String invitation = "/invitation";
    final static protected String exchange = "/exchange";
    final static protected String allStatus = "/allStatus";
    final static protected String current = "/current";
    /**
     * findTopLine, findActivityTask, findIsBuy and findMyList are whole segments, not find joined
     * with another value: find followed by line would give "/find/line", not "/findTopLine".
     */
    final static protected String findTopLine = "/findTopLine";
    final static protected String findActivityTask = "/findActivityTask";
    final static protected String findIsBuy = "/findIsBuy";
    final static protected String findMyList = "/findMyList";
    final static protected String publicity = "/publicity";
    final static protected String validation = "/validation";
    final static protected String relet = "/relet";
    /**
     * is_complete is the only value in this class that contains an underscore, and its field name
     * copies it exactly.
     */
    final static protected String is_complete = "/is_complete";
    final static protected String recommendList = "/recommendList";
    final static protected String hot = "/hot";

    final static protected String info = "/info";
    final static protected String time = "/time";
    final static protected String privilegeTemplate = "/privilegeTemplate";
    final static protected String calculation = "/calculation";
    final static protected String share = "/share";
    /**
     * toComplete and toReceive carry their to prefix inside the value itself, giving "/toComplete"
     * rather than "/to" joined with another segment.
     */
    final static protected String toComplete = "/toComplete";
    final static protected String toReceive = "/toReceive";
    final static protected String limit = "/limit";

    /**
     * appAudit, withdrawSetting, setPayPassword, findInfoById and rongbaoQuerycontract each sit
     * alone between blank lines. They are declared like every other segment and could move into a
     * sorted block without any effect on their values.
     */
    final static protected String appAudit = "/appAudit";

    final static protected String withdrawSetting = "/withdrawSetting";

    final static protected String effective = "/effective";
    final static protected String submit = "/submit";
    /**
     * updatePassword differs from updatePayPassword in the sorted block and from setPayPassword
     * just below; each is its own path.
     */
    final static protected String updatePassword = "/updatePassword";

    final static protected String setPayPassword = "/setPayPassword";

    final static protected String findInfoById = "/findInfoById";

    /**
     * rongbaoQuerycontract has a lowercase c, unlike rongbaoCancelContract, rongbaoPay and
     * rongbaoPayH5Request further down. The exact text is the path, so the casing must stay as it
     * is.
     */
    final static protected String rongbaoQuerycontract = "/rongbaoQuerycontract";

    /**
     * From here to the end, the segments are in ASCII order of their field names, where uppercase
     * sorts before lowercase, so payPassword comes before payment. A new entry placed at its
     * sorted position keeps that order.
     */
    final static protected String activityTask = "/activityTask";
    final static protected String analyse = "/analyse";
    final static protected String apply = "/apply";
    final static protected String article = "/article";
    final static protected String bankInfo = "/bankInfo";
    final static protected String billGold = "/billGold";
    final static protected String bindBankCard = "/bindBankCard";
    final static protected String bindBankCardConfirm = "/bindBankCardConfirm";
    final static protected String bindBankCardReSendSms = "/bindBankCardReSendSms";
    final static protected String buy = "/buy";
    final static protected String categoryList = "/categoryList";
    final static protected String center = "/center";
    final static protected String click = "/click";
    final static protected String close = "/close";
    final static protected String common = "/common";
    final static protected String commonPayRequest = "/commonPayRequest";
    final static protected String create = "/create";
    final static protected String download = "/download";
    final static protected String extractGold = "/extractGold";
    final static protected String featured = "/featured";
    final static protected String findById = "/findById";
    final static protected String findDetail = "/findDetail";
    final static protected String findFinishNumber = "/findFinishNumber";
    final static protected String findInvestList = "/findInvestList";
    final static protected String findList = "/findList";
    final static protected String findMemberInfoList = "/findMemberInfoList";
    final static protected String findNoticeList = "/findNoticeList";
    final static protected String findPwd = "/findPwd";
    final static protected String findShowNavigation = "/findShowNavigation";
    final static protected String findShowTag = "/findShowTag";
    final static protected String finish = "/finish";
    final static protected String flag = "/flag";
    final static protected String getPlatformTotal = "/getPlatformTotal";
    final static protected String goldBean = "/goldBean";
    final static protected String goldRecord = "/goldRecord";
    final static protected String goodsList = "/goodsList";
    final static protected String help = "/help";
    final static protected String initiate = "/initiate";
    final static protected String invoice = "/invoice";
    final static protected String leasebackPrice = "/leasebackPrice";
    final static protected String leaseday = "/leaseday";
    final static protected String member = "/member";
    final static protected String memberAccount = "/memberAccount";
    final static protected String memberAddress = "/memberAddress";
    final static protected String memberGold = "/memberGold";
    final static protected String memberInfo = "/memberInfo";
    final static protected String memberUser = "/memberUser";
    final static protected String noticeMemberMapping = "/noticeMemberMapping";
    final static protected String num = "/num";
    final static protected String online = "/online";
    final static protected String operate = "/operate";
    final static protected String payPassword = "/payPassword";
    final static protected String payment = "/payment";
    final static protected String price = "/price";
    final static protected String productOrder = "/productOrder";
    final static protected String query = "/query";
    /**
     * Each query entry is one whole segment. query on its own is "/query", and joining it with
     * another segment would give "/query/..." rather than a value such as "/queryBankCardInfo".
     */
    final static protected String queryBankCardInfo = "/queryBankCardInfo";
    final static protected String queryBankInfoList = "/queryBankInfoList";
    final static protected String queryBannerList = "/queryBannerList";
    final static protected String queryByMemberId = "/queryByMemberId";
    final static protected String queryByProductId = "/queryByProductId";
    final static protected String queryHotProductList = "/queryHotProductList";
    final static protected String queryInvestProduct = "/queryInvestProduct";
    final static protected String queryMemberBankCard = "/queryMemberBankCard";
    final static protected String queryNewMemberProduct = "/queryNewMemberProduct";
    final static protected String queryNoticeMById = "/queryNoticeMById";
    final static protected String queryOrderStatus = "/queryOrderStatus";
    final static protected String queryProductById = "/queryProductById";
    final static protected String queryProductList = "/queryProductList";
    final static protected String queryProductSubtractInfo = "/queryProductSubtractInfo";
    final static protected String queryShareSwitch = "/queryShareSwitch";
    final static protected String queryUsableAmount = "/queryUsableAmount";
    final static protected String queryWithdrawInfo = "/queryWithdrawInfo";
    final static protected String read = "/read";
    final static protected String recentTrend = "/recentTrend";
    final static protected String recharge = "/recharge";
    /**
     * records here and record in the first block differ only by the trailing s and are different
     * paths.
     */
    final static protected String records = "/records";
    final static protected String remove = "/remove";
    final static protected String rongbaoCancelContract = "/rongbaoCancelContract";
    final static protected String rongbaoPay = "/rongbaoPay";
    final static protected String rongbaoPayH5Request = "/rongbaoPayH5Request";
    final static protected String save = "/save";
    final static protected String scanCoupon = "/scanCoupon";
    final static protected String sellGold = "/sellGold";
    final static protected String sellGoldCalculate = "/sellGoldCalculate";
    final static protected String serial = "/serial";
    final static protected String setting = "/setting";
    final static protected String shop = "/shop";
    final static protected String shopping = "/shopping";
    final static protected String sign = "/sign";
    final static protected String successAmount = "/successAmount";
    /**
     * tbill and tbillno are independent values, like bill and billGold; the longer one is its own
     * segment, not the shorter one with text added by code.
     */
    final static protected String tbill = "/tbill";
    final static protected String tbillno = "/tbillno";
    final static protected String template = "/template";
    final static protected String terminal = "/terminal";
    final static protected String todayTrend = "/todayTrend";
    final static protected String track = "/track";
    final static protected String trade = "/trade";
    final static protected String trigger = "/trigger";
    final static protected String trolley = "/trolley";
    final static protected String type = "/type";
    final static protected String undetermined = "/undetermined";
    final static protected String updatePayPassword = "/updatePayPassword";
    final static protected String updateStatus = "/updateStatus";
    final static protected String validateMemberIdentity = "/validateMemberIdentity";
    final static protected String viewUsableAmount = "/viewUsableAmount";
    /**
     * waiting and with close the sorted block, so a new segment whose name sorts after "with" goes
     * below them.
     */
    final static protected String waiting = "/waiting";
    final static protected String with = "/with";

}
