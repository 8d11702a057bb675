/*
 * Flattens a refund status response into a UI model, taking status, detail and label links from
 * only the first refund detail.
 */
package com.gg.uma.feature.refundorderstatus.mapper

import com.gg.uma.feature.refundorderstatus.uimodel.RefundDataStatus
import com.gg.uma.feature.refundorderstatus.uimodel.RefundStatusUiModel
import com.dornerel.mcommerce.android.model.RefundOrderStatusResponse

/**
 * Mapper class responsible for transforming [RefundOrderStatusResponse] models into [RefundStatusUiModel]
 */
class RefundStatusDataMapper {

    fun transformToOrderStatusUiModel(resp: RefundOrderStatusResponse): RefundStatusUiModel {
        // Defaults keep a response without refund details usable, with status left at UNKNOWN.
        val uiModel = RefundStatusUiModel("", RefundDataStatus.UNKNOWN, null, null)
        uiModel.orderId = resp.orderId

        uiModel.refundSummary = resp.orderSummary
        resp.refundDetails?.firstOrNull()?.let { detail ->
            uiModel.refundStatus =
                RefundDataStatus.values().find { it.statusCode == detail.refundStatus }
                    ?: RefundDataStatus.UNKNOWN
            uiModel.refundDetail = detail
            // Collect shipping label URLs
            val urls = mutableListOf<String>()
            detail.shippingLabels?.forEach {
                val url = it?.shippingLabelUrl.orEmpty()
                // Null labels and blank URLs are skipped, so URLs "a" and " " yield just ["a"].
                if (!url.isBlank()) {
                    urls.add(url)
                }
            }
            uiModel.shippingLabelUrls = urls.toList()
            // Location uses only the first label and is empty if that label or its location is
            // absent.
            uiModel.locationUrl = detail.shippingLabels?.firstOrNull()?.locationUrl.orEmpty()
        }


        return uiModel
    }
}
