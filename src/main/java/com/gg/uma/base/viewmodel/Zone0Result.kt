/*
 * Requests AEM zone 0 through fetchZonesData, but only on the HOME and L2_ZONE screens. The
 * fragment, seller flag and aisle values are passed on unchanged.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.DataWrapper

internal suspend fun BaseViewModel.zone0Result(
    screenName: HandleFetchAEMZone.ScreenName,
    fragment: String,
    forMkpSeller: Boolean,
    aisleId: String,
    aisleName: String,
): DataWrapper<AEMZone>? {
    return if (screenName == HandleFetchAEMZone.ScreenName.HOME || screenName == HandleFetchAEMZone.ScreenName.L2_ZONE) {
        fetchZonesData(
            screenName,
            0,
            false,
            fragment,
            forMkpSeller,
            aisleId,
            aisleName,
        )
    } else {
        // Any other screen, for example LANDING_PAGE, gets null, so callers must read null as
        // "zone 0 not requested".
        null
    }
}
