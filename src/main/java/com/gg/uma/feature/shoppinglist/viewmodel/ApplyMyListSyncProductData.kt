/*
 * Applies a my-list sync response to the shopping list view model. On SUCCESS with data, it
 * replaces the contents of myListDataList, using the items as received for most-recent views and
 * the getParsedListV2 output otherwise. It then either re-filters through the current pill
 * selection for the all-list view or posts the list directly, and dismisses the progress dialog.
 * On ERROR it dismisses the dialog, logs the code and message, and posts an error message; any
 * other status changes nothing.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter

internal fun applyMyListSyncProductData(
    model: ShoppingListViewModel,
    response: Resource<out MyListDataModel?>,
    isFromMostRecent: Boolean,
    isFromAllList: Boolean?,
    isFromAisle: Boolean
) {
    if (response.status == Status.SUCCESS) {
        response.data?.let {
            if (isFromMostRecent) {
                // Most recent items are used as received, without parsing
                model.updateExpandedState(it.uiModelList)
                model.myListDataList.clear()
                model.myListDataList.addAll(it.uiModelList)
                // isFromAllList is nullable and only true takes the pill-selection path, so both
                // null and false post the list directly.
                if (isFromAllList == true) {
                    // updatedNewList is assigned the same list object, so the next clear() on
                    // myListDataList also empties it.
                    model.updatedNewList = model.myListDataList
                    model.returnValueBasedOnPillSelection(model.itemSelectionType)
                } else {
                    model._myProductListLiveData.postValue(model.myListDataList)
                }
            } else {
                // Unlike the most-recent branch, items are parsed with the aisle flag before being
                // stored.
                val parsedList = model.getParsedListV2(
                    it.uiModelList,
                    isFromAisle
                )
                model.updateExpandedState(parsedList)

                model.myListDataList.clear()
                model.myListDataList.addAll(parsedList)
                if (isFromAllList == true) {
                    model.updatedNewList = model.myListDataList
                    model.returnValueBasedOnPillSelection(model.itemSelectionType)
                } else {
                    model._myProductListLiveData.postValue(model.myListDataList)
                }
            }
            model.dismissMyListProgressDialog()
        }
    } else if (response.status == Status.ERROR) {
        model.dismissMyListProgressDialog()
        LogAdapter.error(
            ShoppingListViewModel.TAG,
            Util.formatLog(
                "MyListResponse",
                response.errorCode,
                response.message
            ),
            true
        )
        // A missing message still posts an empty string, so observers get an error event either
        // way.
        response.message?.let { model.errorMessageLiveData.postValue(it) } ?: kotlin.run {
            model.errorMessageLiveData.postValue("")
        }
    }
}
