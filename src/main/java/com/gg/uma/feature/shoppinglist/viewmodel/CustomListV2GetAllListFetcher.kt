/*
 * Fetches every custom list by passing the call straight to the view model's repository and
 * returning its Resource unchanged.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response

class CustomListV2GetAllListFetcher(
	private val viewModel: ShoppingListViewModel,
) {
	suspend operator fun invoke(): Resource<CustomListGetAllListV2Response?> {
		return viewModel.myListSyncProductRepositoryImpl.customListV2GetAllList()
	}
}
