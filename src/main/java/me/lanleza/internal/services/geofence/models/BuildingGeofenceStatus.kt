/*
 * Models the three geofence status kinds. isSameStatus compares only the kind, while equals
 * compares the kind, the timestamp and the location. This lets a caller find out whether the kind
 * changed and then use withNewTimestamp to keep the earlier since-time. equals, hashCode and
 * toString are defined here because the subclasses are not data classes.
 */
package me.lanleza.internal.services.geofence.models

import me.lanleza.internal.infra.locationManager.SystemLocation

/**
 * Where the device is relative to a building's geofence, since when, and the location it was
 * decided from. Undefined has no location.
 */
internal sealed class BuildingGeofenceStatus {
    abstract val sinceTimestampMillis: Long
    abstract val location: SystemLocation?

    /**
     * The same kind of status (Inside, Outside or Undefined), whatever the time and location.
     */
    fun isSameStatus(other: BuildingGeofenceStatus): Boolean = javaClass == other.javaClass

    abstract fun withNewTimestamp(timestamp: Long): BuildingGeofenceStatus

    /**
     * Two Inside statuses with the same time and location are equal. An Inside and an Outside with
     * the same values are not.
     */
    override fun equals(other: Any?): Boolean =
        other is BuildingGeofenceStatus && isSameStatus(other) &&
            sinceTimestampMillis == other.sinceTimestampMillis && location == other.location

    /**
     * Hashes the same three fields that equals compares, with the class standing for the kind, so
     * equal statuses hash alike.
     */
    override fun hashCode(): Int = 31 * (31 * javaClass.hashCode() + sinceTimestampMillis.hashCode()) + location.hashCode()

    override fun toString(): String =
        "${javaClass.simpleName}(sinceTimestampMillis=$sinceTimestampMillis, location=$location)"

    /**
     * Inside always carries a location; Outside may lack one.
     */
    class Inside(timestamp: Long, lastLocation: SystemLocation) : BuildingGeofenceStatus() {
        override val sinceTimestampMillis: Long = timestamp
        override val location: SystemLocation = lastLocation

        fun copy(
            sinceTimestampMillis: Long = this.sinceTimestampMillis,
            location: SystemLocation = this.location,
        ) = Inside(sinceTimestampMillis, location)

        /**
         * Keeps the location and replaces only the since-time.
         */
        override fun withNewTimestamp(timestamp: Long) = copy(sinceTimestampMillis = timestamp)
    }

    class Outside(timestamp: Long, lastLocation: SystemLocation?) : BuildingGeofenceStatus() {
        override val sinceTimestampMillis: Long = timestamp
        override val location: SystemLocation? = lastLocation

        override fun withNewTimestamp(timestamp: Long) = Outside(timestamp, location)
    }

    /**
     * Undefined never has a location, whatever the timestamp.
     */
    class Undefined(timestamp: Long) : BuildingGeofenceStatus() {
        override val sinceTimestampMillis: Long = timestamp
        override val location: SystemLocation? = null

        override fun withNewTimestamp(timestamp: Long) = Undefined(timestamp)
    }
}
