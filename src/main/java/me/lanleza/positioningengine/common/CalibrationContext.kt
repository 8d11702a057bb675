/*
 * Bundles an engine session, its initiator, a start time in milliseconds and an optional building
 * id, keyed by a session id.
 */
package me.lanleza.positioningengine.common

import java.util.UUID

import me.lanleza.positioningengine.ondevice.models.OnDeviceEngineSession

/**
 * Instances built from identical arguments still compare unequal, because each default session id
 * is a fresh random UUID; copy() keeps the id.
 */
internal data class CalibrationContext(
    val engineSession: OnDeviceEngineSession,
    val initiatedBy: InitiatedBy,
    val startTimeMillis: Long,
    val buildingId: String? = null,
    val sessionId: String = UUID.randomUUID().toString(),
) {
    // Identity is defined by the session id alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalibrationContext) return false
        return sessionId == other.sessionId
    }

    override fun hashCode(): Int = sessionId.hashCode()
}
