package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.orderdetail.handler.HandleGetOrderDetails
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.mcommerce.android.model.MissingItem

/**
 * Each method builds one SVSS handler bound to this factory's delegate.
 */
class SVSSNetworkFactory : BaseFactory<SVSSNetworkFactory>() {

    /**
     * Get Refund Order history
     * @param customerId
     * @return HandleGetRefundOrderHistory
     */
    fun fetchRefundOrderHistory(customerId: String?): HandleGetRefundOrderHistory {
        return HandleGetRefundOrderHistory(typedDelegate(), customerId)
    }

    /**
     * Get Refund Order Details
     * @param orderId
     * @param customerId
     * @param customerEmail
     * @return HandleRefundOrderDetails
     */
    internal fun fetchRefundOrderDetails(orderId: String, customerId: String?, customerEmail: String?): HandleRefundOrderDetails {
        // Argument order differs from this method's: orderId is passed last.
        return HandleRefundOrderDetails(typedDelegate(), customerId, customerEmail, orderId)
    }

    /**
     * Get Order Status details
     * @param orderId
     * @return HandleRefundOrderStatusDetails
     */
    internal fun fetchRefundOrderStatusDetails(orderId: String): HandleRefundOrderStatusDetails {
        return HandleRefundOrderStatusDetails(typedDelegate(), orderId)
    }

    /**
     * Submit order refund
     * @param orderId
     * @param storeNumber
     * @param guid
     * @param items
     * @return HandleRefundSubmission
     */
    internal fun submitOrderRefund(
      orderId: String,
      storeNumber: String?,
      guid: String?,
      items: List<MissingItem>
    ): HandleRefundSubmission {
        // Parameters are passed in declaration order. Nullable storeNumber and guid go through
        // unchanged.
        return HandleRefundSubmission(typedDelegate(), orderId, storeNumber, guid, items)
    }

    /**
     * Get Order Details
     * @param orderNumber
     * @return HandleGetOrderDetails
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchOrderDetailsData(orderNumber: String): HandleGetOrderDetails {
        // Each delegate is passed only when the factory delegate implements that interface,
        // otherwise null. One implementing both is passed twice. The is-checks cannot verify the
        // response type.
        val suspendedDelegate = if (delegate is NWHandlerBaseNetworkModule.SuspendedDelegate<*>) {
            delegate as NWHandlerBaseNetworkModule.SuspendedDelegate<OrderDetailsObject>
        } else null
        val orderDelegate = if (delegate is NWHandlerBaseNetworkModule.Delegate<*>) {
            delegate as NWHandlerBaseNetworkModule.Delegate<OrderDetailsObject>
        } else null
        return HandleGetOrderDetails(suspendedDelegate, orderDelegate, orderNumber)
    }

    /**
     * Get Order Receipt
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchOrderReceipt(orderId: String, storeId: String): HandleGetOrderDetailsViewReceipt {
        // A delegate of another kind becomes null here rather than throwing, unlike typedDelegate.
        // The result type is left as Any.
        val receiptDelegate = if (delegate is NWHandlerBaseNetworkModule.Delegate<*>) {
            delegate as NWHandlerBaseNetworkModule.Delegate<Any>
        } else null
        return HandleGetOrderDetailsViewReceipt(receiptDelegate, orderId, storeId)
    }

    // Unchecked cast of the factory delegate to the response type expected by the handler
    @Suppress("UNCHECKED_CAST")
    private fun <R> typedDelegate(): NWHandlerBaseNetworkModule.Delegate<R>? =
        delegate as NWHandlerBaseNetworkModule.Delegate<R>?
}
