/*
 * Exposes a nullable GeofenceConfig through a DiProvidable interface, so callers must handle an
 * absent configuration.
 */
package me.lanleza.internal.services.dataModel.geofence

import me.lanleza.internal.infra.utils.core.DiProvidable

internal interface GeofenceMetadataProvider : DiProvidable {

    val configuration: GeofenceConfig?

}
