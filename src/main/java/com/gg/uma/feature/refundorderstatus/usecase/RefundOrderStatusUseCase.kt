/*
 * Declares the refund status operations: fetching a status response by order ID, mapping that
 * response into a RefundStatusUiModel, and downloading shipping label images from URLs into a
 * directory as a flow of result lists.
 */
package com.gg.uma.feature.refundorderstatus.usecase

import com.gg.uma.feature.refundorderstatus.states.DownloadResult
import com.gg.uma.feature.refundorderstatus.uimodel.RefundStatusUiModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.RefundOrderStatusResponse
import java.io.File
import kotlinx.coroutines.flow.Flow

interface RefundOrderStatusUseCase {

    suspend fun getRefundStatusUiData(refundOrderStatusResponse: RefundOrderStatusResponse) : RefundStatusUiModel

    suspend fun getDownloadedLabelImages(shippingLabelUrls: List<String>, fileDir: File): Flow<List<DownloadResult>>

    suspend fun fetchRefundOrderStatus(orderId: String): DataWrapper<RefundOrderStatusResponse>
}
