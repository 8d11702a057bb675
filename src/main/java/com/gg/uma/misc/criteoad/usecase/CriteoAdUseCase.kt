/*
 * Contract for reporting ad beacon views, loads and clicks, each scoped to an AdScreen.
 */
package com.gg.uma.misc.criteoad.usecase

import com.dornerel.mcommerce.android.util.AdScreen

interface CriteoAdUseCase {
    suspend fun onAdViewed(beaconId: String?, screenName: AdScreen)

    suspend fun onAdsLoaded(beaconIds: List<String>, screenName: AdScreen)

    suspend fun onAdClicked(beaconId: String?, screenName: AdScreen)
}
