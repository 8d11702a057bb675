/*
 * Sends one shopping-list analytics action with an empty attribute map each time it is invoked.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper

/** Tracks the delete-all-my-deals action. */
internal object ShoppingListMyDealsDeleteAllTracker : (Boolean) -> Unit {
    /**
     * The Boolean is ignored; it only satisfies the (Boolean) -> Unit signature.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") unused: Boolean) {
        ShoppingListAnalyticsHelper.trackActionShoppingList(
            "list|delete-all-my-deals",
            hashMapOf(),
        )
    }
}
