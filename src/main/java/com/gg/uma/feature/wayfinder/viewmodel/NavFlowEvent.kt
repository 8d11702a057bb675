package com.gg.uma.feature.wayfinder.viewmodel

sealed class NavFlowEvent : NavFlowLocationEvent() {
    data object NotStarted : NavFlowEvent()
    data object PositioningStarted : NavFlowEvent()
    class PositioningLockAcquired(val lockReacquired: Boolean) : NavFlowEvent()
    data object LostLock : NavFlowEvent()
    data object ManualCalibrationNeeded : NavFlowEvent()
    data object BackgroundLocationPermissionModal : NavFlowEvent()
    /**
     * Walk-to-lock counts as in progress both during the first positioning and after the lock is
     * lost.
     */
    fun isWalkToLockInProgress() : Boolean = this == PositioningStarted || this == LostLock
}
