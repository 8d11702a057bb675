package me.lanleza.ipssdk.api.listeners

/**
 * Told when the device enters or leaves the geofence of the building it was added for.
 */
interface IPSLiveGeofenceListener {
    fun onEnter(buildingId: String)
    fun onExit(buildingId: String)
}
