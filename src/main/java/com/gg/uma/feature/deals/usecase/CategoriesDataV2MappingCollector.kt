/*
 * Turns each Resource of category offers into a Resource holding a list of category UI models. On
 * success, it reads the user's aisle data from impl and builds the categories tab models from the
 * offers and that aisle. It then passes them, with the raw data, to impl.populateDealsCategory.
 * Non-success items become errors without calling impl.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import kotlinx.coroutines.flow.FlowCollector

/**
 * Map value of category offers flow into Resource wrapped category offers list.
 */
class CategoriesDataV2MappingCollector<T>(
    private val collector: FlowCollector<Resource<out List<BaseUiModel>>>,
    private val impl: DealsUseCaseImpl
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val itemResult = value as Resource<*>
        val result: Resource<out List<BaseUiModel>> =
            if (itemResult.status != Status.SUCCESS) {
                Resource.error(itemResult.message, itemResult.errorCode, null, itemResult.throwable)
            } else {
                val categoriesOffers = itemResult.data as List<CompanionOffer>?
                val userAisle = impl.getUserAisleData()

                // Prepare categories tab ui data
                val categoriesUiModel = impl.prepareCategoriesUiData(categoriesOffers, userAisle)
                // The same upstream data is also passed through a safe cast. If data is not a
                // List, that second argument is null.
                Resource.success(
                    impl.populateDealsCategory(categoriesUiModel, itemResult.data as? List<BaseUiModel>)
                )
            }
        // One result is emitted for each upstream item, whether it is an error or a success.
        collector.emit(result)
    }
}
