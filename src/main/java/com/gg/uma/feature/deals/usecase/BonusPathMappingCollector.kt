/*
 * Turns a flow of Resource items holding companion offer lists into Resource items holding the
 * bonus path model, one emission for each upstream item. The offers go to getAllBonusPathData on
 * impl's dealsDataMapper, and non-success items are rewrapped as errors.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import kotlinx.coroutines.flow.FlowCollector

/**
 * Map value of all bonus deals flow into bonus path ui data.
 */
class BonusPathMappingCollector<T>(
    private val collector: FlowCollector<Resource<out BaseUiModel>>,
    private val impl: DealsUseCaseImpl
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val itemResult = value as Resource<*>
        val result: Resource<out BaseUiModel> =
            if (itemResult.status == Status.SUCCESS) {
                // Null data is not rejected here but handed to the mapper as it is. Only the outer
                // List type is assumed.
                val dealsData: List<CompanionOffer>? = itemResult.data as List<CompanionOffer>?
                val resultData = impl.dealsDataMapper.getAllBonusPathData(dealsData)
                Resource.success(
                    resultData
                )
            } else {
                // Message, error code and throwable pass through unchanged, so subscribers see the
                // same failure details as upstream.
                Resource.error(itemResult.message, itemResult.errorCode, null, itemResult.throwable)
            }
        collector.emit(result)
    }
}
