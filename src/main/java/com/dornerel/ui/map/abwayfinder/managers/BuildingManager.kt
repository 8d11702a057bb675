/*
 * Declares the contract for the current building and floor, exposed as StateFlows. It also covers
 * choosing a floor and suspend calls that fetch buildings and maps and convert coordinates. Each
 * suspend call returns AppResult, so failures come back as AppError values rather than exceptions.
 */
package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.AppBuilding
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppFloor
import com.dornerel.ui.map.abwayfinder.models.AppMap
import com.dornerel.ui.map.abwayfinder.models.CoordinateWrapper
import com.dornerel.ui.map.abwayfinder.models.ProductCoordinate
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult
import kotlinx.coroutines.flow.StateFlow

interface BuildingManager {
    val currentStoreId: String
    /**
     * Nullable StateFlows, so collectors must handle null while no building or floor is set.
     */
    val currentBuilding: StateFlow<AppBuilding?>
    val currentFloor: StateFlow<AppFloor?>
    val buildingAndFloorId: Pair<String, String>
    /**
     * Three overloads choose a floor by order, by id, or by the floor object itself.
     */
    fun selectFloor(floorOrder: Int)
    fun selectFloor(floorId: String)
    fun selectFloor(floor: AppFloor)
    fun getFloorName(floorOrder: Int): String
    suspend fun fetchBuildingById(storeId: String): AppResult<AppBuilding, AppError>
    suspend fun fetchMap(buildingId: String, floorId: String, mapId: String): AppResult<AppMap, AppError>
    /**
     * The list overload yields ProductCoordinate values, and the x/y overload yields a single
     * AppCoordinate.
     */
    suspend fun convertToLanlezaCoordinates(coordinateWrappers: List<CoordinateWrapper>, buildingId: String, floorId: String): AppResult<List<ProductCoordinate>, AppError>
    suspend fun convertToLanlezaCoordinates(xCoordinate: Float, yCoordinate: Float, buildingId: String, floorId: String): AppResult<AppCoordinate, AppError>
    /**
     * The deals variant groups the converted coordinates into lists under String keys.
     */
    suspend fun convertToLanlezaCoordinatesForDeals(coordinateWrappers: List<CoordinateWrapper>, buildingId: String, floorId: String): AppResult<Map<String, List<AppCoordinate>>, AppError>
}
