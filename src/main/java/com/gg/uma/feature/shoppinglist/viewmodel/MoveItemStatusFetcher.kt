/*
 * Moves one item from a source list to a destination list through the view model's use case,
 * choosing the id kind by which value is present.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse

class MoveItemStatusFetcher(
	private val bpnId: String?,
	private val viewModel: ShoppingListViewModel,
	private val srcListId: String?,
	private val dtnListId: String?,
	private val itemId: String?,
) {
	suspend operator fun invoke(): Resource<CustomListMoveItemsResponse?> =
		if (bpnId != null) {
			viewModel.myListSyncProductUseCaseImpl.moveItemsByBpnId(
				listOf(bpnId),
				srcListId.orEmpty(),
				dtnListId.orEmpty(),
			)
		} else if (itemId != null) {
			viewModel.myListSyncProductUseCaseImpl.moveItemsByItemId(
				listOf(itemId),
				srcListId.orEmpty(),
				dtnListId.orEmpty(),
			)
		} else Resource.error("mylistMoveItemsError", null, Throwable())
}
