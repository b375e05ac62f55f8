/*
 * Serializable pager type whose only member is a fixed serialVersionUID.
 */
package com.app.framework.data;

import java.io.Serializable;

/**
 * 分页信息（RequestBean的pager）
 */
public class ResultPager implements Serializable {

    private static final long serialVersionUID = 1L;
}
