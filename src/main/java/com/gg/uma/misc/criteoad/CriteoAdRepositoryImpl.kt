/*
 * Sends each ad event by building a HandleCriteoEvents for ON_VIEW, ON_CLICK or ON_LOAD, wrapping
 * a single id in a one-element list, then awaiting its startSuspendedNwConnection(false).
 */
package com.gg.uma.misc.criteoad

import com.gg.uma.api.handler.criteo.HandleCriteoEvents

class CriteoAdRepositoryImpl : CriteoAdRepository {

    override suspend fun onAdViewed(adId: String) {
        HandleCriteoEvents(HandleCriteoEvents.Event.ON_VIEW, listOf(adId)).startSuspendedNwConnection(false)
    }

    override suspend fun onAdClicked(adId: String) {
        HandleCriteoEvents(HandleCriteoEvents.Event.ON_CLICK, listOf(adId)).startSuspendedNwConnection(false)
    }

    override suspend fun onAdsLoaded(adIds: List<String>) {
        HandleCriteoEvents(HandleCriteoEvents.Event.ON_LOAD, adIds).startSuspendedNwConnection(false)
    }
}
