/*
 * Pairs an order id with a fulfilment order id; either may be null.
 */
package com.dornerel.fulfillment.dugarrival.model

data class GetOSLMOrderRequest(
    val orderId: String?,
    val fulfilmentOrderId: String?
)
