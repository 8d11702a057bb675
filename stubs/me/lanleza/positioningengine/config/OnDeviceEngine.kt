// Stand-in for the on-device positioning engine (the positioning algorithm, which is not in the
// tree): only what the map loading (populateMaps) uses. It keeps the loaded maps by map id and
// logs a failed load; there is no engine session while no engine runs.
package me.lanleza.positioningengine.config

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.elog.Metric
import me.lanleza.positioningengine.common.util.PositioningEngineError
import me.lanleza.positioningengine.ondevice.mappingData.MappingData
import me.lanleza.positioningengine.ondevice.mappingData.MappingDataProvider

internal class OnDeviceEngine(
    val logger: Logger,
    val analytics: ELog,
    val metrics: Metric,
    val timeProvider: TimeProvider,
    val mappingDataProvider: MappingDataProvider,
) {
    val session: OnDeviceEngineRunningSession? = null

    private val maps = mutableMapOf<String, MappingData.Map>()

    fun storeMapData(mapData: MappingData.Map) {
        maps[mapData.mapGrid.mapPackRecord.mapId] = mapData
    }

    fun handleFetchFailure(error: PositioningEngineError) {
        logger.e("OnDeviceEngine", "handleFetchFailure: ${error.message}")
    }
}
