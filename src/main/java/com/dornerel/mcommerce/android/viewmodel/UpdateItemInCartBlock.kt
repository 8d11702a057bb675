/*
 * Builds an update request for one cart product, carrying the new substitution value, comment and
 * substitution preference. It sends the request to the cart repository's marketplace update call
 * along with the current zip code, then emits the result. The returned wrapper goes through
 * processCartAndEditOrderCoupons before it is emitted to the LiveData scope, so coupon handling
 * sees the response before observers do.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveDataScope
import com.gg.uma.feature.cartv2.model.ItemId
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class UpdateItemInCartBlock(
    private val product: ProductModel,
    private val newSubstitutionValue: String?,
    private val newComment: String?,
    private val newSubPref: String?,
    private val viewModel: MainActivityViewModel
) {
    suspend operator fun invoke(
        scope: LiveDataScope<DataWrapper<out Any>>
    ) {
        val list = listOf(
            product
        ).mapNotNull {
            val substitutionItemList = it.substitutionItemList
            val copy = if (substitutionItemList != null) {
                // Substitution items without an item id are dropped. The rest become ItemId
                // entries holding the id as a string and the algo type. A null substitution list
                // leaves substituteItems null rather than empty.
                substitutionItemList.mapNotNull { substitutionItem ->
                    val itemId = substitutionItem.itemId
                    if (itemId != null) {
                        ItemId(
                            itemId.toString(),
                            substitutionItem.algoType
                        )
                    } else {
                        null
                    }
                }
            } else {
                null
            }
            val productRequest = ProductRequest(
                itemId = it.id,
                displayType = it.displayType,
                substitutionValue = newSubstitutionValue,
                substituteItems = copy,
                name = it.description,
                price = it.price,
                comment = newComment,
                upc = it.upc,
                substitutionPreferenceV2 = newSubPref
            )
            // Display type 3 items are updated by weight instead of quantity
            if ( it.displayType == 3) {
                productRequest.selectedWeight = it.selectedWeight
            } else {
                productRequest.quantity = it.qty
            }
            productRequest
        }
        // The list always holds exactly one request, because the mapping lambda never returns
        // null.
        val wrapper =
            viewModel.cartRepository.updateMarketplaceCartItem(list, viewModel.getZipCode())
        viewModel.processCartAndEditOrderCoupons(wrapper)
        scope.emit(wrapper)
    }

}
