package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.dataManager.building.Building

/**
 * The event that starts the positioning state machine: the app asked to position in [building],
 * restarting a running session when [forceRestart] is set.
 */
internal data class OnStartPositioningCalled(
    val building: Building,
    val forceRestart: Boolean,
)
