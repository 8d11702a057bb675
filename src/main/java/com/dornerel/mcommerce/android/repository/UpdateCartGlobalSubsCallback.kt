package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Callback for updating global subscriptions.
 *
 * On success, it returns the [EditOrder] response mapped to a [Cart] instance, with its order
 * items parsed using the [isFromCart] flag. On error, it returns a failed result carrying the
 * error string and code.
 */
class UpdateCartGlobalSubsCallback(
    private val continuation: CancellableContinuation<DataWrapper<*>>,
    private val isFromCart: Boolean
) : NWHandlerBaseNetworkModule.Delegate<EditOrder> {

    override fun onSuccess(response: EditOrder) {
        val cart = Cart(response)
        // Null entries are dropped and a missing orderItems becomes an empty list. parseProducts
        // therefore never receives null.
        cart.items = ProductModel.parseProducts(
            products = response.orderItems?.filterNotNull().orEmpty(),
            isFromCartResponseApi = isFromCart
        )
        continuation.resume(DataWrapper(cart, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * A null error object produces empty strings for both message and code, never nulls.
     */
    override fun onError(errorObject: NetworkError?) {
        continuation.resume(
            DataWrapper(
                null,
                DataWrapper.STATUS.FAILED,
                errorObject?.errorString ?: "",
                errorObject?.errorCode ?: ""
            )
        )
    }
}
