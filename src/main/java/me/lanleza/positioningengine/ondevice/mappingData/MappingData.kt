/*
 * Groups the read-only data holders of on-device positioning under one object, so they are named
 * MappingData.Building and MappingData.Map. Building data nests floors, each floor's maps, and the
 * transitions between floors. Map data is kept per map and carries no id itself, leaving
 * buildingId and mapId to its MapGridData. Floors, maps and transitions refer to each other by
 * plain string ids.
 */
package me.lanleza.positioningengine.ondevice.mappingData

import me.lanleza.internal.services.dataManager.mapGrid.MapGridRecord
import me.lanleza.internal.services.dataManager.utils.MatLabArray
import me.lanleza.internal.services.dataManager.utils.MatlabTwoLevelArray
import me.lanleza.positioningengine.common.models.IndoorCoordinate
import me.lanleza.positioningengine.common.models.WorldCoordinate

/**
 * What the on-device engine positions over: a building (its floors, maps and floor transitions)
 * and, per map, the magnetic map grid, the obstacles and the restricted areas.
 */
internal object MappingData {

    class Building(
        val buildingInfo: BuildingInfo,
        val floorTransitions: FloorTransitions
    ) {
        /**
         * primaryFloorId and each floor's defaultMapId are plain strings; nothing here ties them
         * to an entry of floors or maps.
         */
        class BuildingInfo(
            val id: String,
            val name: String,
            val rotationToEnu: Double,
            val geofenceOrigin: WorldCoordinate,
            val geofenceRadiusMeters: Double,
            val buildingOrigin: WorldCoordinate,
            val primaryFloorId: String,
            val strictModeEnabled: Boolean,
            val floors: Array<Floor>
        ) {
            /**
             * order is the floor number. Transitions link floors by id, while StartPosition and
             * PositioningUpdate name floors by order.
             */
            class Floor(
                val id: String,
                val name: String,
                val order: Int,
                val height: Double,
                val maps: Array<Map>,
                val defaultMapId: String
            ) {
                /**
                 * Inside Floor, Map resolves to this nested class, and elsewhere in MappingData to
                 * MappingData.Map, not the Kotlin collection type.
                 */
                class Map(
                    val id: String,
                    val name: String,
                    val usage: String
                )
            }
        }

        class FloorTransitions(
            val twoPointsTransitions: Array<TwoPoints>,
            val singlePointTransitions: Array<SinglePoint>
        ) {
            /**
             * Joins a coordinate on one floor to a coordinate on another, each with its floor id.
             */
            class TwoPoints(
                val transitionId: String,
                val transitionName: String,
                val firstPointFloorId: String,
                val firstPointCoordinates: IndoorCoordinate,
                val secondPointFloorId: String,
                val secondPointCoordinates: IndoorCoordinate,
                val directed: Boolean,
                val accessible: Boolean,
                val type: String
            )

            /**
             * Has a single coordinate and no floor id; its maps are given only as ids in
             * mapIdsIntraInterMapDevices.
             */
            class SinglePoint(
                val transitionId: String,
                val transitionName: String,
                val coordinates: IndoorCoordinate,
                val accessible: Boolean,
                val type: String,
                val mapIdsIntraInterMapDevices: Array<String>
            )
        }
    }

    class Map(
        val mapGrid: MapGrid,
        val obstacles: Obstacles,
        val restrictedAreas: List<RestrictedArea>
    ) {
        /**
         * Keeps the MapGridRecord alongside the grid data.
         */
        class MapGrid(
            val mapPackRecord: MapGridRecord,
            val mapGridData: MapGridData
        ) {
            /**
             * The fine grid's ranges use Double and the coarse grid's use Float. plmVersion is
             * always present, while majorVersion and version may be null.
             */
            class MapGridData(
                val buildingId: String,
                val mapId: String,
                val name: String,
                val mgrid: Grid,
                val mgridxqRange: Range,
                val mgridyqRange: Range,
                val mgridcoarse: CoarseGrid,
                val mgridcoarsexqRange: CoarseRange,
                val mgridcoarseyqRange: CoarseRange,
                val gmmpdf: GmmPdf,
                val conexSegmentLctn: MatLabArray<Float>,
                val meanLctn: MatLabArray<Float>,
                val lanesMagneticLen: Double,
                val done: Byte,
                val plmVersion: Double,
                val majorVersion: Double?,
                val version: Double?
            ) {
                /**
                 * Four Short arrays of grid values and the grid's res; CoarseGrid has the same
                 * shape.
                 */
                class Grid(
                    val mx: MatLabArray<Short>,
                    val my: MatLabArray<Short>,
                    val mz: MatLabArray<Short>,
                    val d: MatLabArray<Short>,
                    val res: Double
                )

                class Range(val min: Double, val max: Double)

                class CoarseGrid(
                    val mx: MatLabArray<Short>,
                    val my: MatLabArray<Short>,
                    val mz: MatLabArray<Short>,
                    val d: MatLabArray<Short>,
                    val res: Double
                )

                class CoarseRange(val min: Float, val max: Float)

                class GmmPdf(
                    val r: MatLabArray<Double>,
                    val w: MatLabArray<Double>,
                    val std: Double
                )
            }
        }

        /**
         * All arrays here, polygons included, are MatlabTwoLevelArray, while MapGridData uses
         * single-level MatLabArray.
         */
        class Obstacles(
            val mapVersion: Int,
            val pR: MatlabTwoLevelArray<Double>,
            val pCenter: MatlabTwoLevelArray<Double>,
            val poly: MatlabTwoLevelArray<Polygon>,
            val box: MatlabTwoLevelArray<Double>
        ) {
            class Polygon(
                val x: MatlabTwoLevelArray<Double>,
                val y: MatlabTwoLevelArray<Double>,
                val sidesLengths: MatlabTwoLevelArray<Double>
            )
        }

        /**
         * A named area given by a list of IndoorCoordinate points in building meters, at Float
         * precision.
         */
        class RestrictedArea(
            val id: String,
            val name: String,
            val points: List<IndoorCoordinate>
        )
    }
}
