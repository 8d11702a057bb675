package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

@Serializable
internal data class OnDeviceEngineCoreConfigProvider(
    val coreConfig: OnDeviceEngineCoreConfig,
    val coreConfigPerBuilding: List<OnDeviceEngineCoreConfigPerBuilding>
) {

    // Uses the first per-building config listing the building, else the default config.
    fun configForBuilding(buildingId: String?): OnDeviceEngineCoreConfig {
        // A null building id skips the lookup, and when entries overlap, their order in the list
        // decides which applies.
        return buildingId?.let { id -> coreConfigPerBuilding.find { id in it.buildingIds }?.onDeviceCore } ?: coreConfig
    }
}
