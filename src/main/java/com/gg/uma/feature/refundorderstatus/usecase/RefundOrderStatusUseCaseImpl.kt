/*
 * Implements the refund status use case by delegating to three collaborators: the order repository
 * fetches, the data mapper builds the UI model, and the label downloader fetches images. Label
 * downloads start as one flow per URL and are merged so callers see every download's latest result
 * together.
 */
package com.gg.uma.feature.refundorderstatus.usecase

import com.gg.uma.feature.refundorderstatus.mapper.RefundStatusDataMapper
import com.gg.uma.feature.refundorderstatus.states.DownloadResult
import com.gg.uma.feature.refundorderstatus.uimodel.RefundStatusUiModel
import com.gg.uma.feature.refundorderstatus.util.ShippingLabelsImageDownloader
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.RefundOrderStatusResponse
import com.dornerel.mcommerce.android.repository.OrderRepository
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class RefundOrderStatusUseCaseImpl(
    private val orderRepository: OrderRepository,
    private val imagesDownloader: ShippingLabelsImageDownloader,
    private val orderStatusDataMapper: RefundStatusDataMapper
) : RefundOrderStatusUseCase {

    override suspend fun getRefundStatusUiData(refundOrderStatusResponse: RefundOrderStatusResponse): RefundStatusUiModel {
        return orderStatusDataMapper.transformToOrderStatusUiModel(refundOrderStatusResponse)
    }

    override suspend fun getDownloadedLabelImages(
        shippingLabelUrls: List<String>,
        fileDir: File
    ): Flow<List<DownloadResult>> {
        val flows = mutableListOf<Flow<DownloadResult>>()

        // Files are named by 1-based position, so URLs [a, b] become shipping_label_1 and
        // shipping_label_2.
        shippingLabelUrls.forEachIndexed { index, it ->
            val flow = imagesDownloader.getShippingFileDownloadFlow(
                it,
                fileDir,
                "shipping_label_${index + 1}"
            )
            flows.add(flow)
        }
        // combine emits only after every download flow has emitted once, then re-emits the full
        // list in URL order whenever any flow updates; with no URLs the flow completes without
        // emitting.
        return combine(flows) { it.toList() }
    }

    override suspend fun fetchRefundOrderStatus(orderId: String): DataWrapper<RefundOrderStatusResponse> {
        return orderRepository.fetchRefundOrderStatusSuspend(orderId = orderId)
    }
}
