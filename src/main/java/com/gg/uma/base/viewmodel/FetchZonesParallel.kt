/*
 * Fetches six content zones concurrently inside one coroutineScope, so if one fetch fails the
 * others are cancelled and the error reaches the caller. Zones 0 to 3 are fetched through their
 * own zone result helpers. Zones 4 and 5 call fetchZonesData directly, passing their zone number
 * and false. The returned list always holds six entries, and index i belongs to zone i.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches zones 0 to 5 in parallel and returns their results in zone order.
 * Zones 4 and 5 are only fetched when enabled and for the home, L2 zone or landing page screens.
 */
internal suspend fun BaseViewModel.fetchZonesParallel(
    screenName: HandleFetchAEMZone.ScreenName,
    fragment: String,
    forMkpSeller: Boolean,
    aisleId: String,
    aisleName: String,
    enabledZoneFourAndFive: Boolean,
): List<DataWrapper<AEMZone>?> = coroutineScope {
    val zone0 = async { zone0Result(screenName, fragment, forMkpSeller, aisleId, aisleName) }
    val zone1 = async { zone1Result(screenName, fragment, forMkpSeller, aisleId, aisleName) }
    val zone2 = async { zone2Result(screenName, fragment, forMkpSeller, aisleId, aisleName) }
    val zone3 = async { zone3Result(screenName, fragment, forMkpSeller, aisleId, aisleName) }
    val zone4 = async {
        // Zone 4 is fetched only when the flag is true and the screen is HOME, L2_ZONE or
        // LANDING_PAGE. For example, a LANDING_PAGE screen with the flag on triggers the fetch,
        // while any other screen, or a false flag, returns null without calling fetchZonesData.
        if (enabledZoneFourAndFive && (screenName == HandleFetchAEMZone.ScreenName.HOME || screenName == HandleFetchAEMZone.ScreenName.L2_ZONE || screenName == HandleFetchAEMZone.ScreenName.LANDING_PAGE)) fetchZonesData(screenName, 4, false, fragment, forMkpSeller, aisleId, aisleName) else null
    }
    val zone5 = async {
        if (enabledZoneFourAndFive && (screenName == HandleFetchAEMZone.ScreenName.HOME || screenName == HandleFetchAEMZone.ScreenName.L2_ZONE || screenName == HandleFetchAEMZone.ScreenName.LANDING_PAGE)) fetchZonesData(screenName, 5, false, fragment, forMkpSeller, aisleId, aisleName) else null
    }
    // Results are awaited in zone order, so a slow zone 0 never shifts the later positions even if
    // the other zones finish first.
    listOf(zone0.await(), zone1.await(), zone2.await(), zone3.await(), zone4.await(), zone5.await())
}
