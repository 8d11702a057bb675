/*
 * Dispatches navigation-flow events to the fragment's handlers. Each emission is logged, stored as
 * the fragment's current event and hides the progress dialog before the when picks a handler by
 * event type. Location events cover location access, range, store and banner checks; navigation
 * events cover calibration, positioning lock and the background permission prompt. A null event
 * gets only the logging, storing and dialog hiding.
 */
package com.gg.uma.feature.wayfinder

import com.gg.uma.feature.wayfinder.viewmodel.NavFlowBaseEvent
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowEvent
import com.gg.uma.feature.wayfinder.viewmodel.NavFlowLocationEvent
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.flow.FlowCollector

class NavFlowEventCollector(private val fragment: WayFinderFragment) : FlowCollector<NavFlowBaseEvent?> {
    override suspend fun emit(value: NavFlowBaseEvent?) {
        LogAdapter.debug("WayFinderFragment", "NavFlowEvent received: $value", false)
        // Stored before dispatch so later readers, such as the map collector's locate-button
        // update, see this event.
        fragment.currentNavFlowEvent = value
        CoreUIUtils.hideProgressDialog()
        when (value) {
            is NavFlowLocationEvent.UnableToAccessLocation -> {
                fragment.onUnableToAccessLocation()
            }
            is NavFlowLocationEvent.UserNotInRange -> {
                // This and ManualCalibrationNeeded open the same calibration dialog; the flag is
                // true only for the out-of-range case.
                fragment.navStoreMapCalibrationDialog(true)
            }
            is NavFlowLocationEvent.UserInDifferentStore -> {
                fragment.onUserInDifferentStore()
            }
            is NavFlowLocationEvent.ErrorInValidatingCurrentStore -> {
                fragment.onErrorInValidatingStore()
            }
            is NavFlowLocationEvent.UserInDifferentBanner -> {
                fragment.onUserInDifferentBanner(value)
            }
            is NavFlowEvent.ManualCalibrationNeeded -> {
                fragment.navStoreMapCalibrationDialog(false)
            }
            is NavFlowEvent.PositioningStarted -> {
                fragment.onPositioningStarted()
            }
            is NavFlowEvent.PositioningLockAcquired -> {
                fragment.onLockAcquired(value.lockReacquired)
            }
            is NavFlowEvent.NotStarted -> {
                fragment.onNotStarted()
            }
            is NavFlowEvent.LostLock -> {
                fragment.onLostLock()
            }
            is NavFlowEvent.BackgroundLocationPermissionModal -> {
                // The permission dialog opens only when the auto pick path flag is on; otherwise
                // the event is dropped.
                if (UtilFeatureFlagRetriever.isOmniAutoPickPathEnabled()) {
                    fragment.navBackgroundLocationPermissionDialog()
                }
            }
        }
    }
}
