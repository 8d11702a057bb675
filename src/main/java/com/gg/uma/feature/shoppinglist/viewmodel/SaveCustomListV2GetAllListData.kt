/*
 * Saves the lists from a get-all-lists V2 result to the database. Null data passes null to the
 * save call.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response

internal suspend fun ShoppingListViewModel.saveCustomListV2GetAllListData(result: Resource<CustomListGetAllListV2Response?>) {
    myListSyncProductUseCaseImpl.saveGetAllListV2DataInDB(result.data?.lists)
}
