/*
 * Reports beacon views, loads and clicks to the injected CriteoAdRepository after filtering them
 * against SponsoredProductAdsTracker. Each method drops null or empty ids and any id the tracker
 * already reports as tracked for that event type and screen. It records the remaining ids with the
 * tracker, then forwards them to the repository.
 */
package com.gg.uma.misc.criteoad.usecase

import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.dornerel.mcommerce.android.util.AdEvent
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker

class CriteoAdUseCaseImpl(private val criteoAdRepository: CriteoAdRepository) : CriteoAdUseCase {

    override suspend fun onAdViewed(beaconId: String?, screenName: AdScreen) {
        // A null id short-circuits to null, so nothing is recorded or sent.
        val validBeaconId: String? = beaconId?.let {
            if (it.length > 0 && !SponsoredProductAdsTracker.isBeaconTracked(it, AdEvent.VIEW, screenName)) {
                it
            } else {
                null
            }
        }

        // Recording happens before the repository call, so a send that throws does not undo it.
        validBeaconId?.let {
            SponsoredProductAdsTracker.addBeaconToTracker(it, AdEvent.VIEW, screenName)
            criteoAdRepository.onAdViewed(it)
        }
    }

    override suspend fun onAdsLoaded(beaconIds: List<String>, screenName: AdScreen) {
        // keep only the non-empty beaconIds which are not already tracked
        val filteredList = beaconIds.filter {
            it.isNotEmpty() && !SponsoredProductAdsTracker.isBeaconTracked(
                it,
                AdEvent.LOAD,
                screenName
            )
        }

        if (filteredList.isNotEmpty()) {
            SponsoredProductAdsTracker.addBeaconsToTracker(filteredList, AdEvent.LOAD, screenName)
            criteoAdRepository.onAdsLoaded(filteredList)
        }
    }

    override suspend fun onAdClicked(beaconId: String?, screenName: AdScreen) {
        val validBeaconId: String? = beaconId?.let {
            if (it.length > 0 && !SponsoredProductAdsTracker.isBeaconTracked(it, AdEvent.CLICK, screenName)) {
                it
            } else {
                null
            }
        }
        validBeaconId?.let {
            SponsoredProductAdsTracker.addBeaconToTracker(it, AdEvent.CLICK, screenName)
            criteoAdRepository.onAdClicked(it)
        }
    }
}
