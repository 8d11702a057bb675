/*
 * Wraps the receipt list; a response without receipts yields null, not empty.
 */
package com.gg.uma.feature.orderhistory.model

data class InStorePurchaseResponse (
    val receipts: List<InStorePurchaseObject>? = null
)
