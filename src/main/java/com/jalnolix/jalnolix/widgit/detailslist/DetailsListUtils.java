/*
 * Item-type codes returned by DetailsListBean.getItemType and matched by the adapter's layout
 * registration and style switch.
 */
package com.jalnolix.jalnolix.widgit.detailslist;

public class DetailsListUtils {

	/**两边对齐*/
	public static final int match_left_right = 0;

	/**右对齐*/
	public static final int match_align_right = 1;

	/**左对齐*/
	public static final int match_align_left = 2;

	/**居中*/
	public static final int match_align_center = 3;

	/**标题头*/
	public static final int head1 = 4;

}
