/*
 * Receives positioning engine state changes; the new state may be null.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.positioningengine.common.PositioningEngineState

interface ISessionStateListener {
    fun onSessionStateChanged(newState: PositioningEngineState?)
}
