/*
 * Reacts to each result of a list-item deletion flow: an error result is logged and surfaced as an
 * error key, and any other status is treated as a completed deletion. On that path the view
 * model's local state is updated item by item. A preload then runs on an IO coroutine, followed by
 * either an all-removed signal or a swipe-removal analytics event. When the deletion is not from
 * delete-all, dataModel must hold at least one item, because the analytics map reads its first
 * entry.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.flow.FlowCollector

class DeleteSelectedListItemCollector(
    private val viewModel: ShoppingListViewModel,
    private val dataModel: List<MyListBaseUiModel>,
    private val isFromDeleteAllDeals: Boolean,
) : FlowCollector<Resource<Any?>> {
    override suspend fun emit(value: Resource<Any?>) {
        val resource = value
        when (resource.status) {
            Status.ERROR -> {
                LogAdapter.error(
                    ShoppingListViewModel.TAG, Util.formatLog(
                        "MyListResponse", resource.errorCode, resource.message
                    ), true
                )
                // This uses setValue rather than postValue, so this collector must be collected on
                // the main thread.
                viewModel.errorMessageLiveData.value = 
                        "mylistDeleteError"
            }

            else -> {
                if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                    // The safe cast means a payload that is not a List reaches the view model as
                    // null instead of throwing.
                    viewModel.getClippedDealsCount(resource.data as? List<Nothing>)
                }

                dataModel.forEach { dataModel ->
                    viewModel.removeItemFromMyList(dataModel)
                }
                viewModel.doInIo {
                    viewModel.preLoadLMC()
                }
                if (isFromDeleteAllDeals) {
                    viewModel.allItemsRemoved.postValue(true)
                } else {
                    // Example: an id of 123 gives the products string ;123;;;; and a null id gives
                    // ;;;;;.
                    val map = hashMapOf(
                        DataKeys.PRODUCTS to ";" +
                                "${dataModel[0].id ?: ""};;;;",
                        DataKeys.USER_MESSAGES to "my-items|${viewModel.getDealsItemTypeForAnalytics(dataModel[0])}"
                    )
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "remove_item_from_list_swipe", map
                    )
                }
            }
        }
    }
}
