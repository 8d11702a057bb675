/*
 * Declares the weekly-ad operations: a flow of coupon carousel models, a paged deals grid, and a
 * weekly-ad zone fetched from the API.
 */
package com.gg.uma.feature.fenrolor.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.flow.Flow

interface FenrolorUseCase {
    suspend fun getWeeklyAd(): Flow<Resource<List<BaseUiModel>>>
    /**
     * A null token, the default, marks the first page.
     */
    suspend fun fetchWeeklyAdDealsGrid(pageToken: String? = null): Resource<P13NRecommendationsResponse?>
    suspend fun getZoneWeeklyAdsFromApi(zone: String? = null): DataWrapper<AEMZone>
}
