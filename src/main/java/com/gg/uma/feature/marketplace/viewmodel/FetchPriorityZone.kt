package com.gg.uma.feature.marketplace.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.common.walledgarden.ZONES
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Returns null without any request when zoneData lacks the priority zone names; callers must
 * handle null separately from an error result.
 */
private suspend fun MkpSellerLandingV2ViewModel.fetchPriorityZone(screenName: HandleFetchAEMZone.ScreenName): ApiNetworkResult<AEMParityZoneResponse>? {
    if (zoneData.contains(ZONES.PRIORITYZONE.zoneNames)) {
        // Uses zone number 0 like fetchZone0; only fetchOnlyPriorityZone = true tells them apart.
        // The timezone is read from preferences on each call.
        return zoneRepository.fetchAEMZone(
            screenName = screenName,
            zoneNumber = 0,
            fetchOnlyPriorityZone = true,
            isMarketPlaceFilterEnabled = true,
            timeZone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
        )
    }
    return null
}
