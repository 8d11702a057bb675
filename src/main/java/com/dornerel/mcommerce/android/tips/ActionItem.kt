package com.dornerel.mcommerce.android.tips

/**
 * One item of a [QuickAction] popup: the id reported to its click listener, and whether the
 * popup stays open after the item is clicked.
 */
class ActionItem(var actionId: Int = -1) {
    var isSticky: Boolean = false
}
