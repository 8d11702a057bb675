/*
 * Top-level helpers, exposed to Java as SponsoredProductTrackerUtilKt, pull sponsored-ad beacon
 * ids from products and placement beacons. They strip the "rm?" or "rm?rm_e=" key through
 * beaconIdWithoutKey, while getPlacementOnViewBeacon uses beaconId instead and can return null.
 */
@file:JvmName("SponsoredProductTrackerUtilKt")

package com.gg.uma.util

import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdEvent
import com.dornerel.mcommerce.android.model.searchentities.UniversalBeaconType

/**
 * Yields one entry per sponsored product, in list order, with "" where a product has no onLoad
 * beacon, so the result size equals the number of sponsored products.
 */
fun List<ProductModel>.getOnLoadBeaconsList(): List<String> =
    filter { it.showSponsored }.map {
        it.eventTracking?.beacons?.onLoadBeacon?.beaconIdWithoutKey("rm?rm_e=") ?: ""
    }

fun List<ProductModel>?.getUniversalOnLoadBeacon(): String =
    this?.firstOrNull { it.showSponsored }
        ?.placementBeacons?.placementOnLoadBeacon?.beaconIdWithoutKey("rm?")?:""

//placement beacon
fun ProductModel.getPlacementOnViewBeacon(): String? =
    this.placementBeacons?.placementOnViewBeacon?.beaconId("rm?")

fun PlacementBeacons?.getPlacementOnLoadBeacon(): String =
    this?.placementOnLoadBeacon?.beaconIdWithoutKey("rm?")?:""


/**
 * Only the first sponsored product is read. For example, TOP with LOAD picks
 * placementOnLoadBeaconTop, while any other event or type gives null before the key is stripped.
 */
fun List<ProductModel>?.getTopOrBottomPlacementBeacon(universalBeaconType: UniversalBeaconType?, adEvent: AdEvent): String? =
    this?.firstOrNull { it.showSponsored }?.let {
        when (universalBeaconType) {
            UniversalBeaconType.TOP -> when (adEvent) {
                AdEvent.VIEW -> it.placementBeacons?.placementOnViewBeaconTop
                AdEvent.LOAD -> it.placementBeacons?.placementOnLoadBeaconTop
                else -> null
            }

            UniversalBeaconType.BOTTOM -> when (adEvent) {
                AdEvent.VIEW -> it.placementBeacons?.placementOnViewBeaconBottom
                AdEvent.LOAD -> it.placementBeacons?.placementOnLoadBeaconBottom
                else -> null
            }

            else -> null
        }
    }?.beaconIdWithoutKey("rm?")
