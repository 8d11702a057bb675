package com.gg.uma.feature.checkout.usecase

import com.gg.uma.feature.checkout.model.CheckoutDriverTipUpdateResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Two tip paths: a cart that is still in checkout, and an already placed order, which also needs
 * its store ID. The percentage arrives as text and the amount as a number; both go out together in
 * one update.
 */
interface DriverTipUseCase {
    /**
     * Updates the driver tip for a new checkout process.
     *
     * This function is responsible for updating the driver tip for a cart during the new checkout flow.
     * It delegates to its dependencies to update the tip and returns the response.
     *
     * @param cartId The unique ID of the cart for which the tip will be applied.
     * @param tipPercentage The percentage value of the tip to be applied.
     * @param tipAmount The amount of the tip to be applied.
     */
    suspend fun updateDriverTipForNewCheckout(
        cartId: String,
        tipPercentage: String,
        tipAmount: Double,
    ): DataWrapper<CheckoutDriverTipUpdateResponse>


    /**
     * Updates the driver tip when editing an existing order.
     *
     * This function applies a driver tip to an existing order, identified by its order ID and store ID.
     * It delegates to its dependencies to apply the tip to the order and returns the response.
     *
     * @param orderId The unique ID of the order to which the tip will be applied.
     * @param storeId The ID of the store where the order was placed.
     * @param tipPercentage The percentage value of the tip to be applied.
     * @param tipAmount The amount of the tip to be applied.
     */

    suspend fun updateDriverTipForEditOrder(
        orderId: String,
        storeId: String,
        tipPercentage: String,
        tipAmount: Double,
    ): DataWrapper<CheckoutDriverTipUpdateResponse>
}
