/*
 * Contract for reporting ad views, clicks and batch loads by id.
 */
package com.gg.uma.misc.criteoad

interface CriteoAdRepository {
    suspend fun onAdViewed(adId: String)

    suspend fun onAdClicked(adId: String)

    suspend fun onAdsLoaded(adIds: List<String>)
}
