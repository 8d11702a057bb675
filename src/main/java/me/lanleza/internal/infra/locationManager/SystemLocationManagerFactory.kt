/*
 * Hands out location managers: a full one that can start and stop updates, or a read-only view.
 */
package me.lanleza.internal.infra.locationManager

import me.lanleza.internal.infra.utils.core.DiProvidable

internal interface SystemLocationManagerFactory : DiProvidable {
    fun create(): SystemLocationManager

    fun createReadOnly(): ReadOnlySystemLocationManager
}
