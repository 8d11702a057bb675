/*
 * Groups total and checked My List item counts into one mutable value.
 */
package com.gg.uma.feature.mylist.utils

data class MyListItemCountPref(
    var myListItemTotalCount: MyListItemTotalCount,
    var myListItemCheckedCount: MyListItemCheckedCount
)
