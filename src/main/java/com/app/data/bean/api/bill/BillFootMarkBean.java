/*
 * Groups the records that make up one bill's footprint: a sold record, a list of leaseback
 * records, a tbill record and an extraction record. Only the leaseback part is a list, so several
 * leaseback entries can belong to one bill while the others are single objects. All setters return
 * void, and every field is null until set.
 */
package com.app.data.bean.api.bill;

import com.app.framework.data.AbsJavaBean;

import java.util.List;

public class BillFootMarkBean extends AbsJavaBean {

    private FootMarkSoldBean soldBean;//订单
    /**
     * A null list and an empty list stay different values here; the bean never replaces null with
     * an empty list, so callers must check before iterating.
     */
    private List<FootMarkLeasebackBean> leasebackBean;//租金
    private FootMarkTbillBean tbillBean; //回炉
    private FootMarkExtractionBean extractionBean; //提金

    public FootMarkSoldBean getSoldBean() {
        return soldBean;
    }

    public void setSoldBean(FootMarkSoldBean soldBean) {
        this.soldBean = soldBean;
    }

    public List<FootMarkLeasebackBean> getLeasebackBean() {
        return leasebackBean;
    }

    public void setLeasebackBean(List<FootMarkLeasebackBean> leasebackBean) {
        this.leasebackBean = leasebackBean;
    }

    public FootMarkTbillBean getTbillBean() {
        return tbillBean;
    }

    public void setTbillBean(FootMarkTbillBean tbillBean) {
        this.tbillBean = tbillBean;
    }

    public FootMarkExtractionBean getExtractionBean() {
        return extractionBean;
    }

    public void setExtractionBean(FootMarkExtractionBean extractionBean) {
        this.extractionBean = extractionBean;
    }
}
