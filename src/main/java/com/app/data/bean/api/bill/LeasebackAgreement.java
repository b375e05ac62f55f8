/*
 * Carries one agreement record: its id, the product id it belongs to, a name and its content text.
 * Each field has a getter and a setter that returns this, so all four can be set in one chain.
 * Nothing is parsed or checked, so content stays the exact String that was given, including null.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

public class LeasebackAgreement extends AbsJavaBean {
    private String protocolId;
    private String productId;
    private String protocolName;
    private String content;

    public String getProtocolId() {
        return protocolId;
    }

    public LeasebackAgreement setProtocolId(String protocolId) {
        this.protocolId = protocolId;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public LeasebackAgreement setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public LeasebackAgreement setProtocolName(String protocolName) {
        this.protocolName = protocolName;
        return this;
    }

    public String getContent() {
        return content;
    }

    public LeasebackAgreement setContent(String content) {
        this.content = content;
        return this;
    }
}
