/*
 * Sends a chosen substitute for one cart item to the cart use case and, on success, applies the
 * result to the view model. A null requestObj does nothing at all. On a successful response with
 * data, it fires onClick for the item, posts a navigation event carrying the returned cart data
 * and the item's description, and then rebuilds cartItemList from the returned products.
 */
package com.gg.uma.feature.cartv2.viewmodel

import androidx.core.os.bundleOf
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.cartv2.model.CartSubstitutionSelectionRequest
import com.gg.uma.util.Event
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel

internal suspend fun SubstitutionV2FlowViewModel.autoSubstitutionSelectionCall(requestObj : CartSubstitutionSelectionRequest?, itemId: String, autoSelectedItem : ProductModel){
    requestObj?.let { requestObj ->
        val response = cartUseCaseV2.updateCartSubstitutionItem(itemId, requestObj, isCheckoutMode)
        if (response.status == DataWrapper.STATUS.SUCCESS) {
            val cartDetailsResponse = response.data
            cartDetailsResponse?.let { data ->
                onClick(autoSelectedItem, 0, "SUBSTITUTION_SELECT_CLICKED", null)
                screenNavigation.postValue(
                    Event(
                        ScreenNavigation(
                            3034,
                            bundleOf(
                                "data_model" to data,
                                "product_title" to autoSelectedItem.description
                            )
                        )
                    )
                )

                val productItemList = data.cartListData.filterIsInstance<ProductModel>()
                // Only products with an id that are not unavailable stay in the list.
                cartItemList = productItemList.filter { item ->
                    item.id != null && !item.isProductUnavailable()
                }
            }
        }
        // This is set after any call with a non-null request, whether or not the update succeeded.
        isSingleSubstitutionScreenEnabled = true
    }
}
