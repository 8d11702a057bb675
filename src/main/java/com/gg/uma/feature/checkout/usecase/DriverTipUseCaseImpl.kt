package com.gg.uma.feature.checkout.usecase

import com.gg.uma.feature.checkout.model.CheckoutDriverTipUpdateResponse
import com.gg.uma.feature.checkout.repository.DriverTipRepository
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Use case class responsible for handling driver tip updates during checkout and order editing.
 *
 * This class communicates with the `DriverTipRepository` to update the driver tip for both
 * new checkout processes and existing orders.
 *
 * @property driverTipRepository The repository responsible for interacting with the driver tip API.
 */
class DriverTipUseCaseImpl(
    private val driverTipRepository: DriverTipRepository,
) : DriverTipUseCase {

    /**
     * Adds no validation or conversion. The cart ID, percentage and amount are forwarded
     * unchanged.
     */
    override suspend fun updateDriverTipForNewCheckout(
        cartId: String,
        tipPercentage: String,
        tipAmount: Double,
    ): DataWrapper<CheckoutDriverTipUpdateResponse> {
        // The repository result is returned as is, so failures reach the caller in the same
        // DataWrapper.
        return driverTipRepository.updateDriverTipForNewCheckout(
            cartId,
            tipPercentage,
            tipAmount,
        )
    }

    override suspend fun updateDriverTipForEditOrder(
        orderId: String,
        storeId: String,
        tipPercentage: String,
        tipAmount: Double,
    ): DataWrapper<CheckoutDriverTipUpdateResponse> {
        // The edit-order path forwards the order ID and store ID in place of a cart ID. The
        // arguments keep the interface's order.
        return driverTipRepository.editOrderUpdateDriverTipForNewCheckout(
            orderId,
            storeId,
            tipPercentage,
            tipAmount,
        )
    }
}
