package me.lanleza.ipssdk.realtime.ips

/**
 * A start of positioning that waits until the positioning state machine is free.
 */
internal sealed class PendingPositioningState {
    data class Positioning(val allowToBeOutside: Boolean, val forceRestart: Boolean) : PendingPositioningState()
}
