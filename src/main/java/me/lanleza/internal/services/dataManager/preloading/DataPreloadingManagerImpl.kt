package me.lanleza.internal.services.dataManager.preloading

import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManager.PreloadingStatus

/**
 * Prepares a building's data with the on-device engine preloaders ([oodpPreloaders]) and the
 * building preloaders ([buildingDataPreloader]), and tells how far each building came. A building
 * whose preparation was never started is [PreloadingStatus.NOT_PRELOADED].
 */
internal class DataPreloadingManagerImpl(
    private val oodpPreloaders: List<DataPreloader<String>>,
    private val buildingDataPreloader: BuildingDataPreloader,
) : DataPreloadingManager {

    private val statuses = mutableMapOf<String, PreloadingStatus>()

    override suspend fun getPreloadingStatus(buildingId: String): PreloadingStatus =
        synchronized(statuses) { statuses[buildingId] ?: PreloadingStatus.NOT_PRELOADED }
}
