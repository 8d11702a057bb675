/*
 * Pairs each refund state with the hyphenated status code string it stands for, with UNKNOWN as a
 * separate fallback entry.
 */
package com.gg.uma.feature.refundorderstatus.uimodel

enum class RefundDataStatus(val statusCode: String) {
    AWAITING_SHIPPING_LABEL("AWAITING-SHIPPING-LABEL"),
    AWAITING_SHIPPING_RETURN("AWAITING-SHIPPING-RETURN"),
    REFUND_APPROVED("REFUND-APPROVED"),
    REFUND_PARTIALLY_APPROVED("REFUND-PARTIALLY-APPROVED"),
    REFUND_REJECTED("REFUND-REJECTED"),
    UNKNOWN("")
}
