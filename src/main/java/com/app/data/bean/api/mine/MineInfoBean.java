/*
 * Groups account summary values, namely registration days, a total and a bank card count, all kept
 * as Strings, plus a nested hint with a message and an int type. It extends nothing and its
 * setters return void.
 */
package com.app.data.bean.api.mine;

public class MineInfoBean {

    private String regDays;
    private String total;
    /**
     * Stored as text, so a numeric test such as count > 0 needs parsing first; null until set.
     */
    private String bankCardCount;
    private HintMsgBean hintMsg;

    /**
     * 注册至今天数
     */
    public String getRegDays() {
        return regDays;
    }

    public void setRegDays(String regDays) {
        this.regDays = regDays;
    }

    /**
     * 累计投资总额
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBankCardCount() {
        return bankCardCount;
    }

    public void setBankCardCount(String bankCardCount) {
        this.bankCardCount = bankCardCount;
    }

    public HintMsgBean getHintMsg() {
        return hintMsg;
    }

    public void setHintMsg(HintMsgBean hintMsg) {
        this.hintMsg = hintMsg;
    }

    /**
     * Static nested, so it can be built without a MineInfoBean; its type defaults to 0.
     */
    public static class HintMsgBean {

        private String msg;
        private int type;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
