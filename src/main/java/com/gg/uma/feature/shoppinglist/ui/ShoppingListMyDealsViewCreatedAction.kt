/*
 * Records whether the deals state is empty, triggers state analytics and refreshes the sticky
 * member banner with that flag.
 */
package com.gg.uma.feature.shoppinglist.ui

internal class ShoppingListMyDealsViewCreatedAction(
    private val fragment: ShoppingListMyDealsFragment,
) : () -> Unit {
    override fun invoke() {
        val state = fragment.shoppingListViewModel.shoppingListMyDealsState.value
        // A null state counts as not empty.
        val isDealsListEmpty = state != null && state.isEmpty()
        fragment.isDealsListEmpty = isDealsListEmpty
        fragment.shoppingListViewModel.triggerTrackStateAnalytics()
        fragment.updateMemberUiStickyBanner(isDealsListEmpty)
    }
}
