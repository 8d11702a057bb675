/*
 * Creates a new, empty SingleLiveEvent carrying a ShoppingListDataModel on each invoke, so each
 * caller gets its own event.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.util.SingleLiveEvent

internal object ListRenamedEventFactory : () -> SingleLiveEvent<ShoppingListDataModel> {
	override fun invoke(): SingleLiveEvent<ShoppingListDataModel> {
		return SingleLiveEvent()
	}
}
