package me.lanleza.ipssdk.api.listeners

/**
 * A listener of the live geofence of a building, added and removed per building id through
 * LiveGeofenceManager; no caller in the tree calls it yet.
 */
interface IPSLiveGeofenceListener
