/*
 * Converts each cached companion offer result, which arrives as an untyped value, into new clipped
 * deal card data and forwards it to the downstream collector in the same order.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel

import kotlinx.coroutines.flow.FlowCollector

internal class ClippedDealsUiDataV2Collector(
    private val collector: FlowCollector<Resource<List<NewClippedDealCardUiModel>>>,
    private val useCase: DealsUseCaseImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only the Resource class is checked at runtime, and a null or non-Resource value makes
        // this cast throw.
        @Suppress("UNCHECKED_CAST")
        val resource = value as Resource<List<CompanionOffer>>
        val transformed = if (resource.status == Status.SUCCESS) {
            Resource.success(useCase.dealsDataMapper.getNewClippedDealsUiData(resource.data.orEmpty()))
        } else {
            // The error copy drops any data carried by the failed result.
            Resource.error<List<NewClippedDealCardUiModel>>(
                resource.message, resource.errorCode, null, resource.throwable)
        }
        collector.emit(transformed)
    }
}
