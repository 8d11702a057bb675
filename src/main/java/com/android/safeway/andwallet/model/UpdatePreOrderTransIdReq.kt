/*
 * Carries cart, customer, order, store, token and transaction identifiers along with payment type
 * and subtype.
 */
package com.android.safeway.andwallet.model

/**
 * Only orderId and transferType have defaults, so callers may omit them; every other field is
 * required.
 */
data class UpdatePreOrderTransIdReq(
    val cartId: String,
    val customerId: String,
    val orderId: String? = "",
    val paymentSubType: String,
    val paymentType: String,
    val storeId: Int,
    val tokenNumber: String,
    val transactionId: String,
    val transferType: String? = null
)
