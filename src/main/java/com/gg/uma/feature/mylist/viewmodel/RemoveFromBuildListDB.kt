/*
 * Deletes one build-list product from the list-sync store by its id.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.feature.mylist.model.MyProductListUiModel

internal suspend fun removeFromBuildListInDb(model: MyProductListUiModel, viewModel: MyListViewModel) {
    // The id must not be null: a null id throws before any deletion happens.
    val deletedItemIds = listOf(model.id!!)
    viewModel.myListSyncProductRepositoryImpl.deleteBPNToMyListSync(itemsToBeDeleted = deletedItemIds, false)
}
