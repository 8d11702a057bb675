package me.lanleza.internal.services.dataManager.preloading

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Prepares a building's data ahead of positioning and tells how far that preparation came.
 */
internal interface DataPreloadingManager : DiProvidable {

    suspend fun getPreloadingStatus(buildingId: String): PreloadingStatus

    enum class PreloadingStatus {
        NOT_PRELOADED,
        IN_PROGRESS,
        READY
    }
}
