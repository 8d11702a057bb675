/*
 * Declares suspending calls that load a personalization carousel or a page of purchase-history
 * products. Each call returns its response wrapped in a Resource.
 */
package com.gg.uma.feature.personalization.products.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.P13NFilterOption
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.P13NSortOptionRequest
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse

import java.util.ArrayList

interface P13NProductsRepositiory {

    suspend fun fetchPersonalizationCarousel(
        orderId: String?,
        placement: String?,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?,
        modelConfigurationId: String?,
        includeFacets: Boolean? = false
    ): Resource<PersonalizationResponse>

    /**
     * nextPageToken, filter and sort are passed through as given. Here includeFacets is a non-null
     * Boolean defaulting to false, while the carousel takes a nullable one.
     */
    suspend fun fetchPurchaseHistoryProductGrid(
        nextPageToken: String?,
        filter: P13NFilterOption?,
        includeFacets: Boolean = false,
        sort: ArrayList<P13NSortOptionRequest>?
    ): Resource<P13NRecommendationsResponse>
}
