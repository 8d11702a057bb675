package com.gg.uma.feature.deals.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms the raw source flow into Flow<Resource<out BrowseCategoryDealsUiModel>>
 * by passing each value through CategoriesDetailsMappingCollector.
 */
internal class CategoriesDetailsUiDataFlow(
    private val sourceFlow: Flow<Any?>,
    private val isEventsTab: Boolean,
    private val useCase: DealsUseCaseImpl,
    private val type: String
) : Flow<Resource<out BrowseCategoryDealsUiModel>> {
    /**
     * Each call wraps the downstream collector in a new CategoriesDetailsMappingCollector and
     * collects the source again, so collectors share no mapping state.
     */
    override suspend fun collect(collector: FlowCollector<Resource<out BrowseCategoryDealsUiModel>>) {
        sourceFlow.collect(CategoriesDetailsMappingCollector(collector, isEventsTab, useCase, type))
    }
}

/**
 * The category (or event) deals of the cached offers, for the category details screen.
 */
internal fun Flow<Any?>.mapCategoriesDetailsUiData(
    isEventsTab: Boolean,
    useCase: DealsUseCaseImpl,
    type: String?
): Flow<Resource<out BrowseCategoryDealsUiModel>> =
    CategoriesDetailsUiDataFlow(this, isEventsTab, useCase, type.orEmpty())
