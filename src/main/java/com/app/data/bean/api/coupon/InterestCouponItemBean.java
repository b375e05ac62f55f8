/*
 * Extends AbsJavaBean and declares no fields or methods of its own.
 */
package com.app.data.bean.api.coupon;

import com.app.framework.data.AbsJavaBean;

public class InterestCouponItemBean extends AbsJavaBean {
}
