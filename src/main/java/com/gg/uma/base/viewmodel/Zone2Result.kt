/*
 * Requests AEM zone 2 through fetchZonesData. The third argument is fixed to false, and the
 * caller's fragment, seller flag and aisle values are forwarded unchanged.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.DataWrapper

internal suspend fun BaseViewModel.zone2Result(
    screenName: HandleFetchAEMZone.ScreenName,
    fragment: String,
    forMkpSeller: Boolean,
    aisleId: String,
    aisleName: String
): DataWrapper<AEMZone>? {
    // Zone 2 is fetched for every screen.
    return fetchZonesData(
        screenName,
        2,
        false,
        fragment,
        forMkpSeller,
        aisleId,
        aisleName,
    )
}
