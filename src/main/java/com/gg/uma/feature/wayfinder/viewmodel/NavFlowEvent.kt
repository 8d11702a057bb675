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

    /**
     * Asks the store map for the crowd data of the focused area. Nested rather than a subtype, so
     * the navigation states stay as they are; nothing in this map version emits it.
     */
    data object FetchCrowdData : NavFlowBaseEvent
}
