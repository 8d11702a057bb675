/*
 * Returns at most number leading items; a negative number throws IllegalArgumentException.
 */
package com.dornerel.mcommerce.android.util

import kotlin.jvm.JvmStatic

object ListUtil {
    @JvmStatic
    fun <T> getFirst(list: List<T>, number: Int) = list.take(number)
}
