/*
 * Clears the SDK's stored data in positioning, navigation, building, floor transition, map, map
 * image and region stores, plus the event log. It then completes the listener. The suspend calls
 * run one after another, so the listener completes only after every clear has returned.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener

internal object CacheCleanup {
    suspend fun clean(listener: IPSCompletionListener) {
        // The clear values passed here and at the event log clear are read from config.value on
        // each call, so the most recent config applies.
        CoreLogic.positioningEngineManager().clearAllCaches(CoreLogic.remoteConfigManager().config.value.realTime.misc.dontClearUploadManagerCacheLastDays)
        CoreLogic.navigationManager.clearAllCaches()
        CoreLogic.buildingRepository.cleanCache()
        CoreLogic.buildingRepository.cleanInMemoryCache()
        CoreLogic.floorTransitionsRepository.cleanCache()
        CoreLogic.mapRepository.cleanCache()
        CoreLogic.mapImagesProvider.clearAllCaches()
        CoreLogic.regionRepository.cleanCache()
        CoreLogic.eLog().clearAllLogs(CoreLogic.remoteConfigManager().config.value.realTime.misc.dontClearAllELogsLastMinutes)
        ValidationService.safeCompleteListener(listener)
    }
}
