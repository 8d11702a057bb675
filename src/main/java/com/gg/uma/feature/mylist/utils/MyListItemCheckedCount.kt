/*
 * Mutable per-category counts of checked items, all zero by default, including a deals count that
 * the totals lack.
 */
package com.gg.uma.feature.mylist.utils

data class MyListItemCheckedCount(
    var fftCheckedItems: Int = 0,
    var bpnCheckedItems: Int = 0,
    var grCheckedItems: Int = 0,
    var clippedCouponsCheckedItems: Int = 0,
    var wsCheckedItems: Int = 0,
    var dealsCheckedItems: Int = 0
)
