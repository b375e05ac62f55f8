/*
 * Runs block only when every argument is non-null, otherwise returns null.
 */
package com.jalnolix.jalnolix.template.utils

//Kotlin 判空

//带返回值的处理
inline fun <R : Any> notNull(vararg args: Any?, block: () -> R): R? {
    return if (args.filterNotNull().size == args.size) block() else null
}
