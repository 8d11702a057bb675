/*
 * Completes a suspended cart-edit request when the network layer answers with an edited order or
 * an error. On success it copies the order summary's total price and item count into settings and
 * cart preferences. It also records the first requested product's id, UPC, quantity or weight and
 * per-product maximum in Settings, and sets the abandoned-cart total. It then resumes the
 * coroutine with a success wrapper. On error it resumes with a failed wrapper, so each callback
 * ends in a single resume.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UpdateCartItemDelegate(
    private val continuation: CancellableContinuation<DataWrapper<out Any>>,
    private val item: List<ProductRequest>,
    val repository: CartRepository
) : NWHandlerBaseNetworkModule.Delegate<EditOrder> {

    override fun onSuccess(response: EditOrder) {
        // Without a wysiwygOrderSummary no settings change, and only the analytics total is set
        // before resuming.
        response.wysiwygOrderSummary?.let { orderSummary ->
            orderSummary.totalBasePrice?.let { totalBasePrice ->
                repository.getSettings().setCartTotal(totalBasePrice.toDouble())
            }

            orderSummary.totalItemQuantity?.let { totalCartItemCount ->
                repository.cartPreferences().cartItemsCount = totalCartItemCount.toInt()
            }

            // Only the first request is recorded, and an empty list records nothing.
            item.firstOrNull()?.let { product ->
                // display type 3 marks items sold by weight
                if (product.displayType == 3) {
                    Settings.addCartProductWeightIds(item.firstOrNull()?.itemId, product.selectedWeight.toString())
                } else {
                    Settings.addCartProductIds(item.firstOrNull()?.itemId, product.quantity.toString())
                }
                Settings.addCartProductUpc(
                    item.firstOrNull()?.upc,
                    if (product.displayType == 3) product.selectedWeight.toString() else product.quantity.toString()
                )
                // Weight items store a maximum weight as a Float, and other items a maximum
                // quantity as an Int. A missing maximum is skipped.
                if (product.displayType == 3) {
                    response.getMaxWeightByProductId(product.itemId)?.toFloat()
                        ?.let { maxWeight ->
                            Settings.addMaxWeightByProductId(product.itemId, maxWeight)
                        }
                } else {
                    response.getMaxQtyByProductId(product.itemId)?.toInt()?.let { maxQty ->
                        Settings.addMaxQtyByProductId(product.itemId, maxQty)
                    }
                }
            }

        }
        // A missing estimated price sets the analytics total to 0.0.
        AbandonedCartAnalytics.totalCartValue = response.orderSummary?.totalEstimatedPrice ?: 0.0
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * A null error text or code becomes an empty string, so the wrapper always gets non-null
     * strings.
     */
    override fun onError(error: NetworkError) {
        val dataWrapper =
            DataWrapper<EditOrder>(null, DataWrapper.STATUS.FAILED, error.errorString ?: "", error.errorCode ?: "")
        continuation.resume(dataWrapper)
    }
}
