/*
 * Builds the positioning engine's MappingData for a whole building or for one map by reading
 * several data-manager repositories concurrently and converting their models field by field into
 * engine types. Each public method starts its fetches with async on the IO context inside a
 * coroutineScope, awaits all of them, and merges the results with combineOutcomes. A success is
 * rebuilt into MappingData objects. A failure is converted into a PositioningEngineError and
 * returned as Outcome.Failure. The class keeps no state between calls beyond the repositories and
 * context provider it obtains through di delegates.
 */
package me.lanleza.positioningengine.config

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.combineOutcomes
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.dataManager.building.BuildingRepository
import me.lanleza.internal.services.dataManager.floorTransitions.FloorTransitionsRepository
import me.lanleza.internal.services.dataManager.map.MapRepository
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRepository
import me.lanleza.internal.services.dataManager.obstacles.ObstaclesRepository
import me.lanleza.internal.services.dataManager.region.RegionShape
import me.lanleza.internal.services.dataManager.utils.MatlabTwoLevelArray
import me.lanleza.positioningengine.common.di
import me.lanleza.positioningengine.common.models.IndoorCoordinate
import me.lanleza.positioningengine.common.models.WorldCoordinate
import me.lanleza.positioningengine.common.util.PositioningEngineError
import me.lanleza.positioningengine.ondevice.mappingData.MappingData
import me.lanleza.positioningengine.ondevice.mappingData.MappingDataProvider

/**
 * Implements MappingDataProvider on top of the local data-manager repositories; every call fetches
 * fresh results from them and builds new MappingData objects rather than keeping earlier results.
 */
internal class OnDeviceMappingDataProvider : MappingDataProvider {

    /**
     * Repositories come from the di container rather than the constructor, so the class can be
     * created with no arguments but needs the container to provide these types before any method
     * runs.
     */
    private val buildingRepository: BuildingRepository by di.inject(BuildingRepository::class)
    private val floorTransitionsRepository: FloorTransitionsRepository by di.inject(FloorTransitionsRepository::class)
    private val mapRepository: MapRepository by di.inject(MapRepository::class)
    private val mapGridRepository: MapGridRepository by di.inject(MapGridRepository::class)
    private val obstaclesRepository: ObstaclesRepository by di.inject(ObstaclesRepository::class)
    /**
     * Supplies the IO dispatcher context on which every repository fetch below runs.
     */
    private val coroutineContextProvider: CoroutineContextProvider by di.inject(CoroutineContextProvider::class)

    /**
     * Returns building info plus floor transitions for one building, requiring both fetches to
     * succeed before anything is built.
     */
    override suspend fun getBuildingData(buildingId: String): Outcome<MappingData.Building, PositioningEngineError> =
        coroutineScope {
            // Both fetches are started before either is awaited, so they run at the same time;
            // inside coroutineScope an exception thrown by one cancels the other and propagates to
            // the caller instead of becoming a Failure.
            val buildingDataAsync = async(coroutineContextProvider.io) {
                buildingRepository.fetchBuilding(buildingId = buildingId)
            }
            val floorTransitionsAsync = async(coroutineContextProvider.io) {
                floorTransitionsRepository.fetchFloorTransitions(buildingId = buildingId)
            }

            // Only the result of combineOutcomes decides the branch, so a partial success from
            // just one repository never produces building data.
            when (val outcome = combineOutcomes(
                buildingDataAsync.await(),
                floorTransitionsAsync.await()
            )) {
                is Outcome.Success -> {
                    // The destructuring order follows the argument order above: the building
                    // first, then the transitions.
                    val (building, transitions) = outcome.value

                    // The repository coordinates are copied into WorldCoordinate as latitude,
                    // longitude and altitude in that order for both the geofence origin and the
                    // building origin; primaryFloorId and defaultMapId keep only the ids of the
                    // referenced objects.
                    Outcome.Success(
                        MappingData.Building(
                            buildingInfo =
                                MappingData.Building.BuildingInfo(
                                    id = building.id,
                                    name = building.name,
                                    rotationToEnu = building.rotationToEnu,
                                    geofenceOrigin = WorldCoordinate(
                                        building.geofenceOrigin.latitude,
                                        building.geofenceOrigin.longitude,
                                        building.geofenceOrigin.altitude
                                    ),
                                    geofenceRadiusMeters = building.geofenceRadiusMeters,
                                    buildingOrigin = WorldCoordinate(
                                        building.buildingOrigin.latitude,
                                        building.buildingOrigin.longitude,
                                        building.buildingOrigin.altitude
                                    ),
                                    primaryFloorId = building.primaryFloor.id,
                                    strictModeEnabled = building.strictModeEnabled,
                                    floors = building.floors.map {
                                        // Floors keep the order of building.floors, and the mapped
                                        // list is turned into an array as the engine model
                                        // requires.
                                        MappingData.Building.BuildingInfo.Floor(
                                            id = it.id,
                                            name = it.name,
                                            order = it.order,
                                            height = it.height,
                                            maps = it.maps.map {
                                                // Each floor's maps are reduced to id, name and
                                                // usage; the floor's default map is stored only by
                                                // its id.
                                                MappingData.Building.BuildingInfo.Floor.Map(
                                                    id = it.id,
                                                    name = it.name,
                                                    usage = it.usage,
                                                )
                                            }.toTypedArray(),
                                            defaultMapId = it.defaultMap.id
                                        )
                                    }.toTypedArray()
                                ),
                            floorTransitions =
                                MappingData.Building.FloorTransitions(
                                    twoPointsTransitions = transitions.twoPoints.map {
                                        // For a two-point transition both endpoints are converted
                                        // with toPositioningIndoorCoordinate, and each endpoint
                                        // keeps its own floor id, so one transition can link two
                                        // floors.
                                        MappingData.Building.FloorTransitions.TwoPoints(
                                            transitionId = it.transitionId,
                                            transitionName = it.transitionName,
                                            firstPointFloorId = it.firstPointFloorId,
                                            firstPointCoordinates = it.firstPointCoordinates.toPositioningIndoorCoordinate(),
                                            secondPointFloorId = it.secondPointFloorId,
                                            secondPointCoordinates = it.secondPointCoordinates.toPositioningIndoorCoordinate(),
                                            directed = it.directed,
                                            accessible = it.accessible,
                                            type = it.type
                                        )
                                    }.toTypedArray(),
                                    singlePointTransitions = transitions.singlePoint.map {
                                        // Single-point transitions carry one coordinate, and their
                                        // floorIds list is passed through unchanged as
                                        // mapIdsIntraInterMapDevices.
                                        MappingData.Building.FloorTransitions.SinglePoint(
                                            transitionId = it.transitionId,
                                            transitionName = it.transitionName,
                                            coordinates = it.coordinates.toPositioningIndoorCoordinate(),
                                            accessible = it.accessible,
                                            type = it.type,
                                            mapIdsIntraInterMapDevices = it.floorIds.toTypedArray()
                                        )
                                    }.toTypedArray()
                                )
                        )
                    )
                }
                is Outcome.Failure -> Outcome.Failure(outcome.value.toPositioningEngineError())
            }
        }

    /**
     * Returns the grid, the obstacles and the restricted areas for one map, identified by
     * building, floor and map id; all three fetches must succeed.
     */
    override suspend fun getMapData(
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<MappingData.Map, PositioningEngineError> = coroutineScope {
        // The three fetches are started together and awaited only afterwards, so the total wait is
        // set by the slowest one rather than by their sum.
        val mapGridAsync = async(coroutineContextProvider.io) {
            mapGridRepository.getMapGrid(buildingId, floorId, mapId)
        }
        val mapObstaclesAsync = async(coroutineContextProvider.io) {
            obstaclesRepository.getObstacles(buildingId, floorId, mapId)
        }
        val mapMetadataAsync = async(coroutineContextProvider.io) {
            mapRepository.fetchMapMetadata(buildingId, floorId, mapId, false)
        }

        // Unlike getBuildingData, the failure is converted with mapFailure before branching, so
        // the Failure branch below passes the error through as it is.
        when (
            val outcome = combineOutcomes(
                mapGridAsync.await(),
                mapObstaclesAsync.await(),
                mapMetadataAsync.await(),
            ).mapFailure { it.toPositioningEngineError() })
        {
            is Outcome.Success -> {
                // The destructuring order matches the argument order: grid, obstacles, then
                // metadata.
                val (mapGrid, obstacles, mapMetadata) = outcome.value

                // The grid data is copied field by field into engine types, including the fine and
                // coarse grids and their x and y query ranges; the source field Done becomes done,
                // and all other names are kept.
                val convertedMapGrid = MappingData.Map.MapGrid(
                    mapPackRecord = mapGrid.record,
                    mapGridData = MappingData.Map.MapGrid.MapGridData(
                        buildingId = mapGrid.mapGridData.buildingId,
                        mapId = mapGrid.mapGridData.mapId,
                        name = mapGrid.mapGridData.name,
                        mgrid = MappingData.Map.MapGrid.MapGridData.Grid(
                            mx = mapGrid.mapGridData.mgrid.mx,
                            my = mapGrid.mapGridData.mgrid.my,
                            mz = mapGrid.mapGridData.mgrid.mz,
                            d = mapGrid.mapGridData.mgrid.d,
                            res = mapGrid.mapGridData.mgrid.res
                        ),
                        mgridxqRange = MappingData.Map.MapGrid.MapGridData.Range(
                            min = mapGrid.mapGridData.mgridxqRange.min,
                            max = mapGrid.mapGridData.mgridxqRange.max
                        ),
                        mgridyqRange = MappingData.Map.MapGrid.MapGridData.Range(
                            min = mapGrid.mapGridData.mgridyqRange.min,
                            max = mapGrid.mapGridData.mgridyqRange.max
                        ),
                        mgridcoarse = MappingData.Map.MapGrid.MapGridData.CoarseGrid(
                            mx = mapGrid.mapGridData.mgridcoarse.mx,
                            my = mapGrid.mapGridData.mgridcoarse.my,
                            mz = mapGrid.mapGridData.mgridcoarse.mz,
                            d = mapGrid.mapGridData.mgridcoarse.d,
                            res = mapGrid.mapGridData.mgridcoarse.res
                        ),
                        mgridcoarsexqRange = MappingData.Map.MapGrid.MapGridData.CoarseRange(
                            min = mapGrid.mapGridData.mgridcoarsexqRange.min,
                            max = mapGrid.mapGridData.mgridcoarsexqRange.max
                        ),
                        mgridcoarseyqRange = MappingData.Map.MapGrid.MapGridData.CoarseRange(
                            min = mapGrid.mapGridData.mgridcoarseyqRange.min,
                            max = mapGrid.mapGridData.mgridcoarseyqRange.max
                        ),
                        gmmpdf = MappingData.Map.MapGrid.MapGridData.GmmPdf(
                            r = mapGrid.mapGridData.gmmpdf.r,
                            w = mapGrid.mapGridData.gmmpdf.w,
                            std = mapGrid.mapGridData.gmmpdf.std
                        ),
                        conexSegmentLctn = mapGrid.mapGridData.conexSegmentLctn,
                        meanLctn = mapGrid.mapGridData.meanLctn,
                        lanesMagneticLen = mapGrid.mapGridData.lanesMagneticLen,
                        done = mapGrid.mapGridData.Done,
                        plmVersion = mapGrid.mapGridData.plmVersion,
                        majorVersion = mapGrid.mapGridData.majorVersion,
                        version = mapGrid.mapGridData.version
                    )
                )

                // Obstacle scalars are passed through, while the two-level polygon collection is
                // rebuilt with the same outer and inner ordering, turning each source polygon into
                // an engine Polygon with the same x, y and side lengths.
                val convertedObstacles = MappingData.Map.Obstacles(
                    mapVersion = obstacles.mapVersion,
                    pR = obstacles.pR,
                    pCenter = obstacles.pCenter,
                    poly = MatlabTwoLevelArray(
                        obstacles.poly.value.map { npcArray ->
                            npcArray.map { polygon ->
                                MappingData.Map.Obstacles.Polygon(
                                    x = polygon.x,
                                    y = polygon.y,
                                    sidesLengths = polygon.sidesLengths
                                )
                            }
                        }
                    ),
                    box = obstacles.box,
                )

                // mapNotNull drops every area whose shape is not a polygon; for example, three
                // restricted areas of which only one is a polygon give a one-element list, and a
                // map with none gives an empty list rather than a failure.
                val restrictedAreas = mapMetadata.restrictedAreas.mapNotNull {
                    // The shape is read into a local val so that the when branch can smart-cast it
                    // to RegionShape.Polygon and read its vertices.
                    val shape = it.shape
                    when (shape) {
                        is RegionShape.Polygon -> {
                            // Vertex x and y values are converted to Float for IndoorCoordinate,
                            // keeping the order of the vertices as given.
                            MappingData.Map.RestrictedArea(
                                id = it.id,
                                name = it.name,
                                points = shape.vertices.map { coordinateXY ->
                                    IndoorCoordinate(coordinateXY.x.toFloat(), coordinateXY.y.toFloat())
                                },
                            )
                        }
                        else -> {
                            // We currently support only polygon shapes for restricted areas
                            null
                        }
                    }
                }

                // The restricted areas are passed by position as the third argument of
                // MappingData.Map, after the two named arguments.
                Outcome.Success(
                    MappingData.Map(
                        mapGrid = convertedMapGrid,
                        obstacles = convertedObstacles,
                        restrictedAreas
                    )
                )
            }
            is Outcome.Failure -> Outcome.Failure(outcome.value)
        }
    }

    private companion object
}
