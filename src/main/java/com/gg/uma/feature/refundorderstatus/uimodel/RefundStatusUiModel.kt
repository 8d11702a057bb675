/*
 * Holds the mutable refund status data for the UI: the order, its status, refund detail and
 * summary, shipping label files and URLs, and a location URL.
 */
package com.gg.uma.feature.refundorderstatus.uimodel

import com.dornerel.mcommerce.android.model.OrderSummary
import com.dornerel.mcommerce.android.model.RefundDetail
import java.io.File

/**
 * Every field is a var with a default, so a bare instance starts at UNKNOWN status with no labels.
 */
data class RefundStatusUiModel(
    var orderId: String? = "",
    var refundStatus: RefundDataStatus = RefundDataStatus.UNKNOWN,
    var refundDetail : RefundDetail? = null,
    var refundSummary : OrderSummary? = null,
    var shippingLabelFiles: List<File>? = null,
    var shippingLabelUrls: List<String> = emptyList(),
    var locationUrl: String? = null
)
