/*
 * Remembers which ad beacon strings were already recorded, per screen and per event, so callers
 * can skip repeats. The state lives in one process-wide object until it is cleared.
 */
package com.dornerel.mcommerce.android.util

import java.util.EnumMap
import java.util.HashSet

object SponsoredProductAdsTracker {
    private val mapOfBeaconsByScreen by lazy {
        EnumMap<AdScreen, EnumMap<AdEvent, HashSet<String>>>(AdScreen::class.java)
    }

    fun isBeaconTracked(beacon: String, event: AdEvent, screenName: AdScreen): Boolean {
        val mapOfBeaconsByEvent = mapOfBeaconsByScreen[screenName]
        // A screen or event that was never added returns false without creating entries.
        return mapOfBeaconsByEvent?.get(event)?.contains(beacon) ?: false
    }

    /**
     * Creates and stores any missing inner map and set, so the returned set is the live one and
     * additions to it persist.
     */
    private fun getBeaconSet(screenName: AdScreen, event: AdEvent): HashSet<String> {
        val mapOfBeaconsByEvent = mapOfBeaconsByScreen[screenName] ?: EnumMap<AdEvent, HashSet<String>>(AdEvent::class.java)
            .also {
                mapOfBeaconsByScreen[screenName] = it
            }

        return mapOfBeaconsByEvent[event] ?: HashSet<String>()
            .also { mapOfBeaconsByEvent[event] = it }
    }

    fun addBeaconToTracker(beacon: String, event: AdEvent, screenName: AdScreen) {
        getBeaconSet(screenName, event).add(beacon)
    }

    fun addBeaconsToTracker(beacons: List<String>, event: AdEvent, screenName: AdScreen) {
        getBeaconSet(screenName, event).addAll(beacons)
    }

    /**
     * Drops every screen at once; there is no per-screen reset.
     */
    fun clearTrackMap() {
        mapOfBeaconsByScreen.clear()
    }
}
