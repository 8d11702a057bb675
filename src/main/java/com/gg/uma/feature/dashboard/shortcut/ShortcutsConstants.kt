/*
 * Holds the string keys that identify each shortcut type, plus size limits. It also maps each type
 * to the slot name sent to analytics.
 */
package com.gg.uma.feature.dashboard.shortcut

object ShortcutsConstants {
    const val REDEEM_EXPIRING_REWARDS = "REDEEM_EXPIRING_REWARDS"
    const val SHOP_YOUR_LAST_SEARCH = "SHOP_YOUR_LAST_SEARCH"
    const val SHOP_PAST_PURCHASES = "SHOP_PAST_PURCHASES"
    const val QUICK_ADD_TO_CART = "QUICK_ADD_TO_CART"
    const val QUICK_ADD_TO_LIST = "QUICK_ADD_TO_LIST"
    const val SHOP_CLIPPED_DEALS = "SHOP_CLIPPED_DEALS"
    const val MAX_IMAGE_COUNT = 3

    /**
     * Matches the type against the six keys above. For example QUICK_ADD_TO_LIST gives
     * "add-to-list", while any other string, including an empty one, gives "not-available".
     */
    fun getAnalyticsSlotNameForShortcuts(type: String): String {
        return when (type) {
            REDEEM_EXPIRING_REWARDS -> "redeem-now"
            SHOP_YOUR_LAST_SEARCH -> "search-shop-now"
            SHOP_PAST_PURCHASES -> "view-purchase"
            QUICK_ADD_TO_CART -> "add-to-cart"
            QUICK_ADD_TO_LIST -> "add-to-list"
            SHOP_CLIPPED_DEALS -> "for-u-shop-now"
            else -> "not-available"
        }
    }

    const val SHORTCUT_SLOT_SIZE = 6
}
