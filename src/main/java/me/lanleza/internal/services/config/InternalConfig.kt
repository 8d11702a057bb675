package me.lanleza.internal.services.config

import me.lanleza.internal.services.dataModel.engine.MapGridType
import me.lanleza.internal.services.dataModel.geofence.GeofenceConfig
import me.lanleza.internal.services.dataModel.geofence.GeofenceConfigResponse

/**
 * The configuration of the internal services; every field has the default used until the
 * first config arrives.
 */
internal data class InternalConfig(
    val commonDataRepositoryConfig: CommonDataRepositoryConfig = CommonDataRepositoryConfig(),
    val mapMetadataExpirationTimeMillis: Long = DAY_MILLIS,
    val mapGridUrlExpirationTimeMillis: Long = HOUR_MILLIS,
    val mapGridType: MapGridType = MapGridType.PUBLIC,
    val geofenceConfig: GeofenceConfig = GeofenceConfigResponse().toGeofenceConfig(),
)

/**
 * Limits shared by the data repositories: retries of a failed fetch, and the size of the
 * in-memory caches and the size they are cut down to.
 */
internal data class CommonDataRepositoryConfig(
    val retryRequestCount: Int = 3,
    val inMemoryStorageLimit: Int = 100,
    val inMemoryStorageCleanUpLimit: Int = 50,
)

private const val HOUR_MILLIS = 60L * 60L * 1000L
private const val DAY_MILLIS = 24L * HOUR_MILLIS
