package com.gg.uma.feature.marketplace.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.common.walledgarden.ZONES
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Returns null without any request when zoneData lacks the zone-0 names; callers must handle null
 * separately from an error result.
 */
private suspend fun MkpSellerLandingV2ViewModel.fetchZone0(screenName: HandleFetchAEMZone.ScreenName): ApiNetworkResult<AEMParityZoneResponse>? {
    if (zoneData.contains(ZONES.ZONE0.zoneNames)) {
        // Same zone number as fetchPriorityZone but with fetchOnlyPriorityZone false, so it is not
        // limited to the priority zone.
        return zoneRepository.fetchAEMZone(
            screenName = screenName,
            zoneNumber = 0,
            fetchOnlyPriorityZone = false,
            isMarketPlaceFilterEnabled = true,
            timeZone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
        )
    }
    return null
}
