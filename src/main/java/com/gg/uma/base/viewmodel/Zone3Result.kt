/*
 * Requests AEM zone 3 through fetchZonesData with no screen check, unlike zones 0 and 1. The third
 * argument is fixed to false.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.DataWrapper

internal suspend fun BaseViewModel.zone3Result(
    screenName: HandleFetchAEMZone.ScreenName,
    fragment: String,
    forMkpSeller: Boolean,
    aisleId: String,
    aisleName: String,
): DataWrapper<AEMZone>? {
    return fetchZonesData(
        screenName,
        3,
        false,
        fragment,
        forMkpSeller,
        aisleId,
        aisleName,
    )
}
