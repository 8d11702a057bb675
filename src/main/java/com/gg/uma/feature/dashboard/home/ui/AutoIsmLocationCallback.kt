/*
 * Handles a location lookup result for the home screen by reporting to the tracker whether a fix
 * was obtained. On success, it saves the fix on the fragment and queues a coordinate lookup.
 */
package com.gg.uma.feature.dashboard.home.ui

import android.location.Location
import com.gg.uma.feature.ism.analytics.appdynamics.AutoIsmEntryExitAppDTracker

class AutoIsmLocationCallback(private val fragment: HomeFragment) :
    Function1<Location?, Unit> {

    override fun invoke(currentLocation: Location?) {
        if (currentLocation != null) {
            // When getInstance returns null, tracking is skipped, but the location is still stored
            // and queued.
            AutoIsmEntryExitAppDTracker.getInstance()?.locationAcquired(true)
            fragment.currentLocation = currentLocation
            fragment.homeViewModel.queueExecutor.queueJob(
                AutoIsmLocationJob(fragment, currentLocation)
            )
        } else {
            AutoIsmEntryExitAppDTracker.getInstance()?.locationAcquired(false)
        }
    }
}
