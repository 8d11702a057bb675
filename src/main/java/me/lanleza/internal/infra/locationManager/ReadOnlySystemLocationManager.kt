package me.lanleza.internal.infra.locationManager

import kotlinx.coroutines.flow.Flow
import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * The device's location as the system reports it, without asking for updates.
 */
internal interface ReadOnlySystemLocationManager : DiProvidable {
    /**
     * The newest location the system has, or null when it has none or may not be asked.
     */
    val lastKnownLocation: SystemLocation?

    /**
     * The locations the system reports while updates are on.
     */
    val locationUpdates: Flow<SystemLocation>
}
