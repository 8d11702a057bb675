/*
 * Mutable per-category total item counts, all zero by default, with no deals field.
 */
package com.gg.uma.feature.mylist.utils

data class MyListItemTotalCount(
    var fftTotalItems: Int = 0,
    var bpnTotalItems: Int = 0,
    var grTotalItems: Int = 0,
    var clippedCouponsTotalItems: Int = 0,
    var wsTotalItems: Int = 0
)
