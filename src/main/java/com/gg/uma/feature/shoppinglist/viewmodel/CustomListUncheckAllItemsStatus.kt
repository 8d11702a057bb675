/*
 * Asks the view model's sync use case to uncheck all items of the list with listId and returns its
 * result as is.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse

internal suspend fun customListUncheckAllItemsStatus(
    model: ShoppingListViewModel,
    listId: String
): Resource<MyListSyncUpdateItemsResponse?>? {
    return model.myListSyncProductUseCaseImpl.customListUncheckAllItems(listId)
}
