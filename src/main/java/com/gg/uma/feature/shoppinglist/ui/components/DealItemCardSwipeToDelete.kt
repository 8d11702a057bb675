/*
 * Callback that gives the captured deal model to the swipe-to-delete handler, so the handler
 * receives the deal this card shows.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel

class DealItemCardSwipeToDelete(
    private val onSwipeToDelete: (MyListDealsWithEligibleItemsUiModel) -> Unit,
    private val data: MyListDealsWithEligibleItemsUiModel
) : () -> Unit {
    override fun invoke() {
        onSwipeToDelete.invoke(data)
    }
}
