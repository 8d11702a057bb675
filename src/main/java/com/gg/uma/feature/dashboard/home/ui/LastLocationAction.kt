/*
 * Passes the latitude and longitude of a location fixed at construction to the view model's
 * automatic in-store-mode location lookup.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.location.Location

internal class LastLocationAction(
    private val fragment: HomeFragment,
    private val location: Location
) : () -> Unit {
    override fun invoke() {
        fragment.homeViewModel.getAutoIsmEnhancementLocation(
            location.latitude,
            location.longitude
        )
    }
}
