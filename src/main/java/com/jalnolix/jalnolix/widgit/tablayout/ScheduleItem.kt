/*
 * A titled progress step; isSelect sits outside the primary constructor, so equals ignores it.
 */
package com.jalnolix.jalnolix.widgit.tablayout

data class ScheduleItem(val title: String) {
    var isSelect: Boolean = false

    constructor(title: String, isSelect: Boolean) : this(title) {
        this.isSelect = isSelect
    }
}
