/*
 * Gathers the shared keys and codes that screens pass to each other: String names for Intent
 * extras, int request and result codes for starting activities and reading their outcome, and int
 * status codes for gold, recharge and order records. Everything is static, so callers use the
 * class without an instance. Besides the constants, it holds one mutable counter, outDialogCount,
 * which is read and written through a static getter and setter.
 */
package com.jalnolix.jalnolix.utils.intent;

import com.app.framework.intentManage.IntentManageBase_Tag;

import org.jetbrains.annotations.Nullable;

public class IntentManage_Tag extends IntentManageBase_Tag{
    /**
     * Unlike the final keys below, these String fields are not final, so any code can reassign
     * them and every later reader sees the new key.
     */
    public static String Name="name",Number="number";
    public static String Status="Status";
    public final static String Data="Data",Id="Id",Result="Result",leaseDay="leaseDay",investDay="investDay",yearsIncome="yearsIncome";
    public final static String PersonalCenter_MyAddress="PersonalCenter_MyAddress",Invoice_MyAddress="Invoice_MyAddress",GoodsOrder_MyAddress="GoodsOrder_MyAddress",InvoiceAddress = "InvoiceAddress",Invoice = "Invoice",InvoiceContent = "InvoiceContent",refresh = "refresh",register = "register",forgetPassword = "forgetPassword";
    public final static String ExchangeGoldDetail = "ExchangeGoldDetail", DrawGoldDetail = "DrawGoldDetail",offSiteLogin = "offSiteLogin";
    /**
     * Result codes returned to a caller; apart from RESULT_DEFAULT they use 21 to 24, 27, 28 and
     * 33 to 36, so they collide with the status codes below only at the value 0.
     */
    public final static int RESULT_SAFE = 35;
    public final static int RESULT_FRAGINVEST = 36;
    public final static int RESULT_DISCOUNT = 34;
    public final static int RESULT_BILLCENTER = 33;
    public final static int RESULT_TASTE = 27;
    public final static int RESULT_DRAWGOLD_STORE = 28;
    /*返回后刷新买黄金专区tab*/
    public final static int RESULT_DRAWGOLD = 22;
    /*返回后刷新算黄金tab*/
    public final static int RESULT_LEASEBACK = 21;
    /*返回后刷新买黄金专区和账单中心*/
    public final static int RESULT_BILLBUY = 23;
    /*返回后刷新买黄金专区和账单中心 */
    public final static int RESULT_DEPOSIT = 24;
    public final static int RESULT_DEFAULT = 0;

    /*成功兑金*/
    public final static int EXCHANGE_GOLD_SUCCESS = 14;
    /*兑金失败*/
    public final static int EXCHANGE_GOLD_FAILED = 15;
    public final static int EXCHANGE_GOLD_WAITING = 16;

    /*退金成功*/
    public final static int DRAW_GOLD_SUCCESS = 12;
    /*退金中*/
    public final static int DRAW_GOLD_WAITING = 18;
    /*退金失败*/
    public final static int DRAW_GOLD_FAILED = 17;

    /*寄存成功*/
    public final static int DEPOSIT_GOLD = 13;
    /*当前金额*/
    public final static int CURRENT_GOLD_SUCCESS = 19;
    public final static int freeze = 20;
    public final static int BUY_GOLD = 6;
    public final static int BUY_GOLD_FAILED = 7;
    public final static int BUY_GOLD_WAITING = 8;
    public final static int GOOD_BUYING = 9;
    public final static int GOOD_SUCCESS = 10;
    public final static int GOOD_FAILED = 11;
    public final static int PAY_SELL_GOLD= 5;
    //充值
    public final static int PAY_MOVE= 4;
    public final static int WITHDEAWALS= 3;

    //充值中
    public final static int RECHARGE_WAITING= 0;
    //充值成功
    public final static int RECHARGE_SUCCESS= 1;
    //充值失败
    public final static int RECHARGE_FAILED= 2;
    public final static int LEASEBACK= 31;
    public final static int BUYGOLD= 30;
    public final static int COUPON= 32;
    /**
     * These reuse 1 and 2, the same values as RECHARGE_SUCCESS and RECHARGE_FAILED, so a bare int
     * has a meaning only once the caller knows which group it came from.
     */
    public final static int Otayonii_income= 1;
    public final static int Otayonii_expenditure= 2;
    //首页登录请求码
    public static int RequestCode_HomeLogin = 3007;
    public final static int Activity_SelectBonus = 3000;
    public final static int Activity_SelectCoupon = 3001;
    public final static int Activity_MyAddress = 3002;
    public final static int Activity_LoginQuickly = 3003;
    public final static int Add_Address = 3004;
    public final static int Change_Address = 3005;
    public final static int Activity_SelectStore = 3006;

    @Nullable
    public final static String LeaseId="LeaseId";
    public final static String Activity_ThemeType = "ThemeType";
    public final static String Activity_Account = "Account";
    public final static String Activity_VerificationID = "Activity_VerificationID";
    public final static String Activity_BindCard = "Activity_BindCard";
    public final static String Activity_ToSetPayWord = "Activity_ToSetPayWord";
    //消息
    public final static String CityName = "CityName",Address = "Address",MessageName="MessageName",MessageId="MessageId"
            ,Gold_data="Gold_data",ExchangeList = "ExchangeList",MallList = "MallList",
            GoodDetail = "GoodDetail";
    public final static String SelectAddress = "SelectAddress";
    public final static String Type = "Type";
    public final static int pending = 25;
    public final static int express_failed = 26;
    public final static String Data1="Data1",Data2="Data2";
    /**
     * Static, so one count is shared by every screen in the process; it starts at 0 and changes
     * only by assignment, either directly, since the field is public, or through
     * setOutDialogCount.
     */
    public static int outDialogCount; //标识第几次从信息填写页面回到信息详情页面

    public static int getOutDialogCount() {
        return outDialogCount;
    }

    public static void setOutDialogCount(int outDialogCount) {
        IntentManage_Tag.outDialogCount = outDialogCount;
    }

    public final static String DELETE_ADDRESS = "DeleteAddress";
}
