package me.lanleza.ipssdk.common.services.geofencing

/**
 * Shuts down stable geofence delivery: it turns off updates, stops the stabilizer, then clears the
 * subscription job.
 */
internal suspend fun LiveGeofenceManagerImpl.StopStabilizerJob() {
    turnOffGeofenceUpdates()

    geofenceStabilizer.stop()
    stableGeofenceSubscriptionJob = null
}
