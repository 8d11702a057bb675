package me.lanleza.internal.services.dataManager.preloading

import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManager.PreloadingStatus

/**
 * Keeps how far each building's data was prepared by the on-device engine preloaders
 * ([oodpPreloaders]) and the building preloaders ([buildingDataPreloader]); a building that was
 * never prepared is [PreloadingStatus.NOT_PRELOADED].
 */
internal class DataPreloadingManagerImpl(
    private val oodpPreloaders: List<DataPreloader<String>>,
    private val buildingDataPreloader: BuildingDataPreloader,
) : DataPreloadingManager {

    private val statuses = mutableMapOf<String, PreloadingStatus>()

    override suspend fun getPreloadingStatus(buildingId: String): PreloadingStatus =
        synchronized(statuses) { statuses[buildingId] ?: PreloadingStatus.NOT_PRELOADED }
}
