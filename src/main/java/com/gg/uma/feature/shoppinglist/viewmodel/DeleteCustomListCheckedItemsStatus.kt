/*
 * Suspends while the view model's sync use case deletes the checked items of the given custom
 * list, then returns its Resource unchanged.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2

internal suspend fun deleteCustomListCheckedItemsStatus(
    viewModel: ShoppingListViewModel,
    listId: String,
): Resource<MyListSyncDeleteItemsResponseV2?> {
    return viewModel.myListSyncProductUseCaseImpl.customListDeleteCheckedItems(listId)
}
