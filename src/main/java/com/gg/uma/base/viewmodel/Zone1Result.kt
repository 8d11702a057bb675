/*
 * Requests AEM zone 1 through fetchZonesData for every screen except LANDING_PAGE. The other
 * arguments are passed on as given.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.DataWrapper

internal suspend fun BaseViewModel.zone1Result(
    screenName: HandleFetchAEMZone.ScreenName,
    fragment: String,
    forMkpSeller: Boolean,
    aisleId: String,
    aisleName: String,
): DataWrapper<AEMZone>? {
    return if (screenName != HandleFetchAEMZone.ScreenName.LANDING_PAGE) {
        fetchZonesData(
            screenName,
            1,
            false,
            fragment,
            forMkpSeller,
            aisleId,
            aisleName,
        )
    } else {
        // Only LANDING_PAGE reaches here. A null result means zone 1 was skipped, not that a fetch
        // failed.
        null
    }
}
