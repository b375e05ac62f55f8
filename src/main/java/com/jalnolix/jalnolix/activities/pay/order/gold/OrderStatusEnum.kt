/*
 * Maps integer order status codes to named statuses with display labels, and builds per-status
 * hint text for the mall order screen. getMallHint resolves a code through getEnum, then returns
 * either a plain string or a SpannableStringBuilder whose middle characters are tinted with a
 * color resource via ResUtils.
 */
package com.jalnolix.jalnolix.activities.pay.order.gold

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.jalnolix.jalnolix.R
import com.jalnolix.jalnolix.template.utils.ResUtils

enum class OrderStatusEnum(var status: Int, var statusName: String) {

    //1-待付款、2-待发货、3-待收货、4-待结算、5-进行中、6-已完成、7-已取消、8-租赁中、9-租赁到期
    WAIT_PAYMENT(1, "待付款"), WAIT_DELIVER(2, "待发货"), WAIT_FOR_RECEIVING(3, "待收货"), WAIT_FOR_CLOSE(4, "待结算"),
    UNDERWAY(5, "进行中"), COMPLETE(6, "已完成"), PAST_DUE(7, "已取消"), RENTING(8, "租赁中"), EXPIRED(9, "租赁到期");

    companion object {
        @JvmStatic
        fun getEnum(status: Int): OrderStatusEnum {
            for (ose in OrderStatusEnum.values()) {
                if (status == ose.status) {
                    return ose
                }
            }
            return WAIT_PAYMENT
        }

        fun getMallHint(status: Int): CharSequence {
            // Only codes 2, 3 and 6 yield text; all other codes give an empty string, including
            // unknown ones that resolve to WAIT_PAYMENT.
            return when(getEnum(status)){
                WAIT_DELIVER -> getDeliveredSpan(R.color.gold_ff7421)
                WAIT_FOR_RECEIVING -> getReceivedSpan(R.color.gold_ff7421)
                COMPLETE -> "你购买的商品已完成，感谢你的惠顾!"
                else -> ""
            }
        }

        private fun getDeliveredSpan(color: Int): SpannableStringBuilder {
            val content = "你购买的商品已下单，请耐心等待平台发货"
            return SpannableStringBuilder(content).apply {
                // The span covers indices 6 to 8 of content; EXCLUSIVE_INCLUSIVE means text
                // inserted at index 9 also takes the color.
                setSpan(ForegroundColorSpan(ResUtils.getColor(color)), 6, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }

        private fun getReceivedSpan(color: Int): SpannableStringBuilder {
            val content = "你购买的商品已发货"
            return SpannableStringBuilder(content).apply {
                setSpan(ForegroundColorSpan(ResUtils.getColor(color)), 6, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }

        private fun getReceivedSpan(color: Int, g: String): SpannableStringBuilder {
            val content = String.format("你的%s克黄金", g)
            return SpannableStringBuilder(content).apply {
                setSpan(ForegroundColorSpan(ResUtils.getColor(color)), length, 9, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }
}
