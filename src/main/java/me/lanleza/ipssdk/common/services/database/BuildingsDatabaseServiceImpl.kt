/*
 * Keeps a local SQL copy of buildings, with their floors, entrances, external regions and region
 * placements, behind the BuildingsDatabaseService interface. Writes upsert each building row,
 * clear that building's child rows, then write regions with placements and floors with entrances
 * again. Reads fetch building rows, query the four child tables per building id and rebuild the
 * model tree from them. Each operation has a suspend variant that logs and a plain variant for
 * Java callers, and both run the same queries. Polygonal placements are kept as JSON text columns
 * and turned back into objects on read.
 */
package me.lanleza.ipssdk.common.services.database

import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.serializerJson.serializeToJsonString
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.ipssdk.base.auth.SpaceId
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.rest.RestException
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.BuildingId
import me.lanleza.ipssdk.common.utils.models.Entrance
import me.lanleza.ipssdk.common.utils.models.ExternalRegion
import me.lanleza.ipssdk.common.utils.models.ExternalRegionPlacement
import me.lanleza.ipssdk.common.utils.models.Floor
import me.lanleza.ipssdk.common.utils.models.PolygonalExternalRegionPlacement
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate

/**
 * One IpsCommonDatabase instance is created per service object, and every query below goes through
 * it.
 */
internal class BuildingsDatabaseServiceImpl(driverProvider: DatabaseDriverProvider) :
    BuildingsDatabaseService {
    companion object {
        private const val TAG = "BuildingsDatabaseServiceImpl"
    }

    /**
     * Resolved lazily from the DI container, so the first logging call triggers the lookup.
     */
    private val logger: Logger by di.inject(Logger::class)

    private val database = IpsCommonDatabase(driverProvider.driver)

    override suspend fun deleteAllBuildings(spaceId: String?) {
        logger.d(TAG, "deleteAllBuildings() called with: spaceId = [$spaceId]")
        database.DBBuildingQueries.removeAll()
    }

    /**
     * Non-suspend twin of deleteAllBuildings so Java code can call it without a coroutine; it runs
     * the same removeAll query but does not log.
     */
    override fun deleteAllBuildingsJava(spaceId: String?) {
        database.DBBuildingQueries.removeAll()
    }

    override suspend fun getAllBuildings(spaceId: String?): List<Building> {
        logger.d(TAG, "getAllBuildings() called with: spaceId = [$spaceId]")
        // Only building rows for the given space are returned here; each row then costs four more
        // child-table queries inside dbToBuilding.
        val all = database.DBBuildingQueries.getAllForSpace(spaceId).executeAsList()
        return all.map { building -> dbToBuilding(building) }
    }

    override fun getAllBuildingsJava(spaceId: String?): List<Building> {
        return database.DBBuildingQueries.getAllForSpace(spaceId).executeAsList()
            .map { building -> dbToBuilding(building) }
    }

    /**
     * Loads only the buildings whose ids are listed, then rebuilds each one with its child rows
     * the same way getAllBuildings does.
     */
    override suspend fun getBuildingsWithIds(ids: List<String>): List<Building> {
        logger.d(TAG, "getBuildingsWithIds() called with: ids = [$ids]")
        val all =
            database.DBBuildingQueries.getWithIds(ids)
                .executeAsList()
        return all.map { building -> dbToBuilding(building) }
    }

    override fun getBuildingsWithIdsJava(ids: List<String>): List<Building> {
        return database.DBBuildingQueries.getWithIds(ids)
            .executeAsList().map { building -> dbToBuilding(building) }
    }

    override suspend fun insertBuildings(buildings: List<Building>, spaceId: String?) {
        logger.d(
            TAG,
            "insertBuildings() called with: buildings = [$buildings], spaceId = [$spaceId]"
        )
        insertBuildingsInternal(buildings, spaceId)
    }

    override fun insertBuildingsJava(buildings: List<Building>, spaceId: String?) {
        insertBuildingsInternal(buildings, spaceId)
    }

    /**
     * Shared body of both insert variants, so the Java path writes exactly what the suspend path
     * writes.
     */
    private fun insertBuildingsInternal(buildings: List<Building>, spaceId: String?) {
        buildings.forEach { building ->
            database.DBBuildingQueries.upsert(
                building.id.value,
                building.name,
                building.rotation,
                building.coordinate.latitude,
                building.coordinate.longitude,
                building.coordinate.altitude,
                building.geofenceOrigin.latitude,
                building.geofenceOrigin.longitude,
                building.geofenceOrigin.altitude,
                building.geofenceRadius,
                building.primaryFloorId,
                spaceId
            )
            // Child rows are cleared after the building upsert so items missing from the new model
            // do not linger. Example: floors A and B are stored and the new model has only A, so
            // B's row is removed here and A is written again below.
            database.DBFloorQueries.deleteForBuilding(building.id.value)
            database.DBEntranceQueries.deleteForBuilding(building.id.value)
            database.DBExternalRegionQueries.deleteForBuilding(building.id.value)
            database.DBExternalRegionPlacementQueries.deleteForBuilding(building.id.value)

            // Regions and placements are written before the floor check below, so they are saved
            // even when buildingFloors is null.
            building.buildingExternalRegions.forEach { region ->
                database.DBExternalRegionQueries.upsert(region.id, region.name, region.metadata, building.id.value)

                // Each placement is converted to its row form first; a shape other than 2 throws
                // there, and the exception leaves insertBuildings before any later building is
                // written.
                region.placements.forEach { placementModel ->
                    val placement = externalRegionPlacementToDB(placementModel, region.id)
                    database.DBExternalRegionPlacementQueries.upsert(
                        placement.id,
                        placement.features,
                        placement.vertices,
                        building.id.value,
                        region.id,
                        placement.shapeType,
                        placement.entrancesIds
                    )
                }
            }

            // A null floor list skips only this building's floors and entrances and moves on to
            // the next building. Because the child rows were already deleted, the stored building
            // is left with no floors or entrances.
            val buildingFloors = building.buildingFloors ?: return@forEach
            buildingFloors.forEach { floor ->
                database.DBFloorQueries.upsert(
                    floor.id,
                    floor.name,
                    floor.shortName,
                    floor.order,
                    building.id.value,
                    floor.map.mapId,
                    floor.map.mapName,
                    floor.map.mapUsage,
                    floor.height,
                    floor.rotation
                )

                // Entrances are stored only through their floor, keyed by both building and floor
                // id, and isMain is kept as the integer 1 or 0.
                floor.entrances.forEach { entrance ->
                    database.DBEntranceQueries.upsert(
                        entrance.id,
                        entrance.description,
                        if (entrance.isMain) 1 else 0,
                        building.id.value,
                        floor.id,
                        entrance.x,
                        entrance.y
                    )
                }
            }
        }
    }

    // region Conversion
    private fun dbToBuilding(dbBuilding: DBBuilding): Building {
        // Gathers every child row for one building with four separate queries and hands them to
        // the assembling overload.
        return dbToBuilding(
            dbBuilding,
            database.DBFloorQueries.getForBuilding(dbBuilding.id).executeAsList(),
            database.DBEntranceQueries.getForBuilding(dbBuilding.id).executeAsList(),
            database.DBExternalRegionQueries.getForBuilding(dbBuilding.id).executeAsList(),
            database.DBExternalRegionPlacementQueries.getForBuilding(dbBuilding.id).executeAsList()
        )
    }

    private fun dbToBuilding(
        dbBuilding: DBBuilding,
        dbFloors: List<DBFloor>,
        dbEntrance: List<DBEntrance>,
        dbRegions: List<DBExternalRegion>,
        dbPlacements: List<DBExternalRegionPlacement>
    ): Building {
        // Entrances are converted once for the whole building so that region placements can
        // resolve their stored entrance ids against them.
        val entrances = dbEntrance.map { ent -> entranceFromDB(ent) }

        // A null spaceId column becomes an empty string, and the final positional argument is
        // always false for buildings read from the database.
        return Building(
            id = BuildingId(dbBuilding.id),
            name = dbBuilding.name,
            rotation = dbBuilding.rotation,
            coordinate = WorldCoordinate(
                dbBuilding.latitude,
                dbBuilding.longitude,
                dbBuilding.altitude
            ),
            geofenceOrigin = WorldCoordinate(
                dbBuilding.geofence_latitude,
                dbBuilding.geofence_longitude,
                dbBuilding.geofence_altitude
            ),
            geofenceRadius = dbBuilding.geofenceRadius,
            primaryFloorId = dbBuilding.primaryFloorId,
            spaceId = dbBuilding.spaceId.orEmpty(),
            buildingFloors = dbToFloorList(dbFloors, dbEntrance),
            buildingExternalRegions = dbRegions.map { region ->
                externalRegionFromDB(
                    region,
                    entrances,
                    dbPlacements
                )
            },
            false
        )
    }

    private fun dbToFloorList(
        dbFloors: List<DBFloor>?,
        dbEntrance: List<DBEntrance>
    ): List<Floor> {
        // A null list gives an empty floor list rather than null, so Building always receives a
        // list here.
        if (dbFloors == null) return emptyList()

        return dbFloors.map { floor ->
            floorFromDB(floor, dbEntrance)
        }
    }

    private fun floorFromDB(floor: DBFloor, allEntrances: List<DBEntrance>): Floor {
        // Each floor takes only the entrances whose floorId matches its own id. Example: entrances
        // on floors f1, f1 and f2 give f1 two entrances and f2 one. A null height becomes 0.0.
        return Floor(
            id = floor.id,
            name = floor.name,
            shortName = floor.shortName,
            order = floor.floorOrder,
            map = Floor.MapData(
                mapId = floor.mapId,
                mapName = floor.mapName,
                mapUsage = floor.mapUsage
            ),
            entrances = allEntrances.filter { ent -> ent.floorId == floor.id }
                .map { ent -> entranceFromDB(ent) },
            height = floor.height ?: 0.0,
            rotation = floor.rotation
        )
    }

    private fun entranceFromDB(entrance: DBEntrance): Entrance {
        return Entrance(
            entrance.id,
            entrance.description,
            entrance.isMain == 1,
            entrance.x,
            entrance.y,
        )
    }


    private fun externalRegionFromDB(
        region: DBExternalRegion,
        allEntrances: List<Entrance>,
        allPlacements: List<DBExternalRegionPlacement>
    ): ExternalRegion {

        // Placements are matched to the region by regionId, and mapNotNull drops any placement
        // whose shape cannot be converted.
        return ExternalRegion(
            id = region.id,
            name = region.name,
            metadata = region.metadata,
            placements = allPlacements.filter { placement -> placement.regionId == region.id }
                .mapNotNull { placement -> externalRegionPlacementFromDB(placement, allEntrances) }
        )
    }

    private fun externalRegionPlacementFromDB(
        placement: DBExternalRegionPlacement,
        allEntrances: List<Entrance>
    ): ExternalRegionPlacement? {
        // Shape type 2 is a polygonal placement; other shapes are skipped
        return when (placement.shapeType) {
            // Stored entrance ids are parsed from JSON and looked up among this building's
            // entrances, and ids with no match are dropped. Example: ids "e1" and "e9" with only
            // e1 present give one entrance.
            2 -> {
                PolygonalExternalRegionPlacement(
                    id = placement.id,
                    buildingId = placement.buildingId,
                    entrances = parseAsJson<List<String>>(placement.entrancesIds).mapNotNull { id -> allEntrances.find { ent -> ent.id == id } },
                    features = parseAsJson(placement.features),
                    vertices = parseAsJson(placement.vertices)
                )
            }
            else -> null
        }
    }

    /**
     * Turns a model placement into its row form for the upsert; features, vertices and entrance
     * ids become JSON strings.
     */
    private fun externalRegionPlacementToDB(placement: ExternalRegionPlacement, regionId: String): DBExternalRegionPlacement {
        when (placement.shapeType) {
            2 -> {
                // A placement reporting shape type 2 is assumed to be polygonal, so this cast
                // fails if another class reports that type.
                placement as PolygonalExternalRegionPlacement
                return DBExternalRegionPlacement(
                    id = placement.id,
                    features = serializeToJsonString(placement.features),
                    vertices = serializeToJsonString(placement.vertices),
                    buildingId = placement.buildingId,
                    regionId = regionId,
                    shapeType = placement.shapeType,
                    entrancesIds = serializeToJsonString(placement.entrances.map { ent -> ent.id })
                )
            }
            else -> {
                // Any other shape is rejected with a RestException, which stops the whole insert
                // call.
                throw RestException("Placement of unknown shape ${placement.shapeType}")
            }
        }
    }

    // endregion
}
