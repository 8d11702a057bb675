package com.gg.uma.feature.checkout.repository

import com.gg.uma.feature.checkout.model.CheckoutDriverTipUpdateResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.repository.DataWrapper

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspend wrappers over the callback-based network factory. Errors come back as a FAILED
 * DataWrapper from the repository package, not as exceptions.
 */
class DriverTipRepository {

    /**
     * Updates the driver tip amount for new checkout using a coroutine-based approach.
     *
     * @param cartId The ID of the cart.
     * @param tipPercentage The tip percentage.
     * @param tipAmount The amount of the driver's tip.
     * @return A [DataWrapper] containing the [CheckoutDriverTipUpdateResponse] when the operation is successful,
     * or an error message if the operation fails.
     */
    suspend fun updateDriverTipForNewCheckout(
        cartId: String,
        tipPercentage: String,
        tipAmount: Double
    ): DataWrapper<CheckoutDriverTipUpdateResponse> = suspendCancellableCoroutine {continuation ->
        NetworkFactory.getErumsFactoryInstance()
            .setCallBack(DriverTipRepositoryUpdateDriverTipForNewCheckoutCallback(continuation))
            .updateDriverTipAmount(cartId, tipPercentage, tipAmount).startNwConnection()
    }

    /**
     * Edit-order variant, keyed by order and store instead of cart. The callback is set before
     * startNwConnection so the response reaches this continuation; both methods share the same
     * response type.
     */
    suspend fun editOrderUpdateDriverTipForNewCheckout(
        orderId: String,
        storeId: String,
        tipPercentage: String,
        tipAmount: Double
    ): DataWrapper<CheckoutDriverTipUpdateResponse> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getErumsFactoryInstance()
            .setCallBack(DriverTipRepositoryEditOrderUpdateDriverTipForNewCheckoutCallback(continuation))
            .editOrderUpdateDriverTipAmount(orderId, storeId, tipPercentage, tipAmount).startNwConnection()
    }
}
