/*
 * Filters each emitted list of companion offers by one category or event name, then maps the
 * matches to the category deals model. When isEventsTab is true, type is matched against each
 * offer's events; otherwise it is matched against the offer's categories. The filtered list and
 * type then go to getCategoryAllDealsData on impl's dealsDataMapper.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Map value of category details flow into Resource wrapped category deals data.
 */
class CategoriesDetailsMappingCollector<T>(
    private val collector: FlowCollector<Resource<out BrowseCategoryDealsUiModel>>,
    private val isEventsTab: Boolean,
    private val impl: DealsUseCaseImpl,
    private val type: String
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Unlike the sibling collectors, upstream values here are bare lists, not Resource
        // wrappers.
        val structuredData = value as List<CompanionOffer>?
        val result: Resource<BrowseCategoryDealsUiModel> =
            if (structuredData.isNullOrEmpty()) {
                // A null or empty list yields an error with code 1002 rather than an empty model.
                Resource.error(
                    "Received data is empty",
                    1002,
                    null,
                    Exception("Received data is empty")
                )
            } else {
                // A non-empty input can still filter down to an empty list, and that empty list is
                // still emitted as a success.
                val resultData =
                    if (isEventsTab) {
                        // Offers with null events give null == true, which is false, so they are
                        // dropped.
                        structuredData.filter { it.events?.contains(type) == true }
                    } else {
                        structuredData.filter { it.categories?.contains(type) == true }
                    }
                Resource.success(impl.dealsDataMapper.getCategoryAllDealsData(resultData, type))
            }

        collector.emit(result)
    }
}
