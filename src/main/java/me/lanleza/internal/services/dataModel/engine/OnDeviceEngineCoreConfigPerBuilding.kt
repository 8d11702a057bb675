package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

/**
 * A core config that overrides the default one for the listed buildings.
 */
@Serializable
internal data class OnDeviceEngineCoreConfigPerBuilding(
    val buildingIds: List<String>,
    val onDeviceCore: OnDeviceEngineCoreConfig,
)
