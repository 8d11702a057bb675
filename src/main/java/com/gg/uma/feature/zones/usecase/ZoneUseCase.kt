/*
 * Defines the zone use case, which fetches one content zone's response for a screen and streams
 * stored companion offers. The streamed offers are narrowed by a caller-supplied predicate and by
 * a list of priority coupon ids.
 */
package com.gg.uma.feature.zones.usecase

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.android.network.model.ApiNetworkResult
import kotlinx.coroutines.flow.Flow

interface ZoneUseCase {
    /**
     * The defaults ask for zone 0 with no priority flag, fragment, aisle or tag. The return type
     * is nullable, so callers must handle null as well as each result kind.
     */
    suspend fun fetchAEMZone(
        screenName: HandleFetchAEMZone.ScreenName,
        zoneNumber: Int? = 0,
        priorityZone: Boolean? = false,
        fragment: String? = null,
        forMkpSeller: Boolean = false,
        aisleId: String? = null,
        aisleName: String? = null,
        zoneTag: String? = null
    ): ApiNetworkResult<AEMParityZoneResponse>?

    suspend fun getDealsOfferFromDataBase(
        priorityCouponIds: List<String> = listOf(),
        primaryFilterFunction: (companionOffers: CompanionOffer) -> Boolean = { true }
    ): Flow<List<CompanionOffer>?>
}
