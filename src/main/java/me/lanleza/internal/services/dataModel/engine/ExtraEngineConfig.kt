/*
 * Holds engine settings for map grid URL expiry, fetching strategy and grid type.
 */
package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

/**
 * Every property type here must itself be serializable for this to compile.
 */
@Serializable
internal data class ExtraEngineConfig(
    val mapGridUrlExpirationTimeMinutes: Double,
    val mapGridFetchingStrategy: MapGridFetchingStrategy,
    val mapGridType: MapGridType
)
