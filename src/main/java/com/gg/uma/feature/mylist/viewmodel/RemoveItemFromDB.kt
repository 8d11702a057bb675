/*
 * Deletes one product id from the list-sync store, then posts true so observers refresh.
 */
package com.gg.uma.feature.mylist.viewmodel

internal suspend fun removeItemInDb(productId: String, viewModel: MyListViewModel) {
    val deletedItemIds = listOf(productId)
    viewModel.myListSyncProductRepositoryImpl.deleteBPNToMyListSync(itemsToBeDeleted = deletedItemIds, false)
    // Posted only after the suspending delete has returned.
    viewModel._listSyncUpdated.postValue(true)
}
