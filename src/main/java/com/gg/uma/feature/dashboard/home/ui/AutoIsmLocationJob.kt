/*
 * Deferred task that sends a captured location's latitude and longitude to the home view model
 * only when invoked.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.location.Location

class AutoIsmLocationJob(
    private val fragment: HomeFragment,
    private val location: Location,
) : () -> Unit {

    override fun invoke() {
        fragment.homeViewModel.getAutoIsmLocationCoordinates(
            location.latitude,
            location.longitude,
        )
    }
}
