/*
 * Passes the item ids and status value to the view model's sync use case to update checked state,
 * returning its result.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Resource

internal suspend fun myListSyncItemCheckedStatusV2Status(
    model: ShoppingListViewModel,
    idsList: ArrayList<String>,
    updateStatus: Int?
): Resource<Boolean?>? {
    return model.myListSyncProductUseCaseImpl.updateCheckedStatus(idsList, updateStatus)
}
