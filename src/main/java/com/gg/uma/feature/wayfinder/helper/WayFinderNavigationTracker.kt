/*
 * Declares callbacks that time wayfinder stages from positioning to exit and that report lock
 * changes, manual calibration and errors. Calibration events are passed as the Byte codes defined
 * in the companion object.
 */
package com.gg.uma.feature.wayfinder.helper

import com.gg.uma.feature.wayfinder.viewmodel.NavFlowLocationEvent

interface WayFinderNavigationTracker {

    // time tracking
    fun positioningStarted()
    fun positioningSuccess()
    fun pathPlotted()
    fun navigationInitiated(isPathPlottingApplicable: Boolean = false)
    fun wayFinderExited()

    // event driven parameters
    fun lockLost()
    fun lockReacquired()
    fun logManualCalibrationEvent(event: Byte)
    fun onError(error: String)
    fun onError(event: NavFlowLocationEvent)

    companion object {
        // Manual Calibration Events
        const val MANUAL_CALIBRATION_START_EVENT: Byte = 0
        const val MANUAL_CALIBRATION_COMPLETE_EVENT: Byte = 1
        const val MANUAL_CALIBRATION_CANCELLED_EVENT: Byte = 2
    }
}
