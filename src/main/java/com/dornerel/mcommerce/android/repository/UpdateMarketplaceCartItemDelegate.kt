/*
 * Completes a suspended marketplace cart-edit request from the network callback. On success it
 * stores the summary's total price in the Settings singleton and the item count in cart
 * preferences. It records the first requested product's id, UPC and quantity or weight, and fills
 * abandoned-cart analytics from the order items. It then resumes with either the edited order
 * itself or, when parseEditOrderToCart is set, a Cart built from it. On error it resumes with a
 * failed wrapper.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpdateMarketplaceCartItemDelegate(
    private val continuation: CancellableContinuation<DataWrapper<out Any>>,
    private val parseEditOrderToCart: Boolean,
    private val item: List<ProductRequest>,
    val repository: CartRepository
) : NWHandlerBaseNetworkModule.Delegate<EditOrder> {

    /**
     * The error itself may be null here, and its text and code then default to empty strings.
     */
    override fun onError(error: NetworkError?) {
        val dataWrapper =
            DataWrapper<EditOrder>(null, DataWrapper.STATUS.FAILED, error?.errorString ?: "", error?.errorCode ?: "")
        continuation.resume(dataWrapper)
    }

    override fun onSuccess(response: EditOrder) {
        response.wysiwygOrderSummary?.let { orderSummary ->
            orderSummary.totalBasePrice?.let { totalBasePrice ->
                Settings.GetSingltone().setCartTotal(totalBasePrice.toDouble())
            }

            orderSummary.totalItemQuantity?.let { totalCartItemCount ->
                repository.cartPreferences().cartItemsCount = totalCartItemCount.toInt()
            }

            // display type 3 marks items sold by weight
            if (item.firstOrNull()?.displayType == 3) {
                Settings.addCartProductWeightIds(item.firstOrNull()?.itemId, item.firstOrNull()?.selectedWeight.toString())
            } else {
                Settings.addCartProductIds(item.firstOrNull()?.itemId, item.firstOrNull()?.quantity.toString())
            }

            Settings.addCartProductUpc(item.firstOrNull()?.upc, if (item.firstOrNull()?.displayType == 3) item.firstOrNull()?.selectedWeight.toString() else item.firstOrNull()?.quantity.toString())

            // Only a maximum quantity is looked up, keyed by the first request's item id, and a
            // missing value is skipped.
            response.getMaxQtyByProductId(item.firstOrNull()?.itemId)?.toInt()?.let { maxQty ->
                Settings.addMaxQtyByProductId(item.firstOrNull()?.itemId, maxQty)
            }
        }
        AbandonedCartAnalytics.apply {
            // The analytics product list is replaced by the order's non-null item ids, or emptied
            // when the order has no items.
            productList = response.orderItems?.mapNotNull { it?.itemId }?.toMutableList() ?: mutableListOf()
            totalCartValue = response.orderSummary?.totalEstimatedPrice ?: 0.0
        }

        // The continuation's out Any type lets callers receive either a Cart or the EditOrder.
        if (parseEditOrderToCart) {
            val cart = Cart(response)

            val products = response.orderItems?.filterNotNull() ?: emptyList()
            // Null order items are dropped, and the rest are parsed with the CART_ITEM view type
            // to become the cart's items.
            cart.items = ProductModel.parseProducts(products, false, false, false, true, false, null, false, ProductModel.ViewType.CART_ITEM)

            continuation.resume(DataWrapper(cart, DataWrapper.STATUS.SUCCESS))
        } else {
            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
        }
    }
}
