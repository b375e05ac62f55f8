/*
 * Holds settings for an investment screen: two show/hide flags coded as ints, a read count, and
 * lists of module titles and product introductions. The setters are void, so unlike those of
 * HomeBean they cannot be chained.
 */
package com.app.data.bean.api.home;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class InvestSettingBean extends AbsJavaBean {
    /**
     * 0-不显示，1-显示
     */
    private int businessShowTag;

    /**
     * 0-不显示，1-显示
     */
    private int investDynamicShowTag;

    /**
     * A plain int count that defaults to 0, with no bounds check, so a negative value is stored as
     * given.
     */
    private int investReadNum;

    private List<ModuleTitleBean> moduleTitleList;

    /**
     * 理财产品介绍
     */
    private List<BusinessIntroduceBean> businessIntroductions;

    /**
     * Returns the raw code. An unset field reads 0, which the field comment treats as hidden, and
     * values other than 0 and 1 pass through unchecked.
     */
    public int getBusinessShowTag() {
        return businessShowTag;
    }

    public void setBusinessShowTag(int businessShowTag) {
        this.businessShowTag = businessShowTag;
    }

    public int getInvestDynamicShowTag() {
        return investDynamicShowTag;
    }

    public void setInvestDynamicShowTag(int investDynamicShowTag) {
        this.investDynamicShowTag = investDynamicShowTag;
    }

    public int getInvestReadNum() {
        return investReadNum;
    }

    public void setInvestReadNum(int investReadNum) {
        this.investReadNum = investReadNum;
    }

    public List<ModuleTitleBean> getModuleTitleList() {
        return moduleTitleList;
    }

    public void setModuleTitleList(List<ModuleTitleBean> moduleTitleList) {
        this.moduleTitleList = moduleTitleList;
    }

    public List<BusinessIntroduceBean> getBusinessIntroductions() {
        return businessIntroductions;
    }

    public void setBusinessIntroductions(List<BusinessIntroduceBean> businessIntroductions) {
        this.businessIntroductions = businessIntroductions;
    }
}
