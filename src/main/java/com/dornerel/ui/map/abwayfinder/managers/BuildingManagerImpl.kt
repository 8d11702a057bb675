/*
 * Keeps the store's building and its selected floor as state flows, and converts planogram points
 * to positioning coordinates. The repositories are taken lazily from the di container.
 * fetchBuildingById has to succeed, with a logged-in space, before the floor selectors,
 * getFloorName or buildingAndFloorId have anything to work on. Every SDK Outcome is turned into an
 * AppResult, and an SDK error becomes a recoverable error carrying its message.
 */
package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.AppBuilding
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppEntrance
import com.dornerel.ui.map.abwayfinder.models.AppFloor
import com.dornerel.ui.map.abwayfinder.models.AppMap
import com.dornerel.ui.map.abwayfinder.models.AppOffset
import com.dornerel.ui.map.abwayfinder.models.CoordinateWrapper
import com.dornerel.ui.map.abwayfinder.models.ProductCoordinate
import com.dornerel.ui.map.abwayfinder.models.toAppCoordinate
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.auth.AuthManager
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.BuildingRest
import me.lanleza.internal.services.dataManager.building.Floor
import me.lanleza.internal.services.dataManager.building.asBuildingClientId
import me.lanleza.internal.services.dataManager.buildingCoordinateConverter.BuildingCoordinateConverter
import me.lanleza.internal.services.dataManager.buildingCoordinateConverter.BuildingCoordinateConverterRepository
import me.lanleza.internal.services.dataManager.map.MapRepository
import me.lanleza.ipssdk.api.models.IPSCoordinate

/**
 * The store's building and the floor shown, fetched through the positioning SDK's building, map
 * and coordinate converter repositories. The store id is the building's client id. Until a
 * building is fetched both flows hold null.
 */
class BuildingManagerImpl : BuildingManager {

    /**
     * Each dependency is looked up from di on first use, so constructing the manager does not
     * touch the container.
     */
    private val buildingRest: BuildingRest by lazy { di.get(BuildingRest::class) }
    private val mapRepository: MapRepository by lazy { di.get(MapRepository::class) }
    private val converterRepository: BuildingCoordinateConverterRepository by lazy {
        di.get(BuildingCoordinateConverterRepository::class)
    }
    private val authManager: AuthManager by lazy { di.get(AuthManager::class) }

    /**
     * The id stays empty until a building fetch succeeds, and only that success path changes it.
     */
    override var currentStoreId: String = ""
        private set

    override val currentBuilding = MutableStateFlow<AppBuilding?>(null)
    override val currentFloor = MutableStateFlow<AppFloor?>(null)

    /**
     * Either id is an empty string when nothing is fetched or selected, so it is ('', '') before
     * the first fetch.
     */
    override val buildingAndFloorId: Pair<String, String>
        get() = Pair(currentBuilding.value?.id.orEmpty(), currentFloor.value?.id.orEmpty())

    override fun selectFloor(floorOrder: Int) {
        // A floor order or id that is not in the current building, or having no building yet,
        // leaves the current floor unchanged.
        currentBuilding.value?.floors?.firstOrNull { it.order == floorOrder }?.let { selectFloor(it) }
    }

    override fun selectFloor(floorId: String) {
        currentBuilding.value?.floors?.firstOrNull { it.id == floorId }?.let { selectFloor(it) }
    }

    override fun selectFloor(floor: AppFloor) {
        // The floor is stored as given, without checking that it belongs to the current building.
        currentFloor.value = floor
    }

    /**
     * The short name of the current building's floor of this order, or an empty name when the
     * building has no such floor.
     */
    override fun getFloorName(floorOrder: Int): String =
        currentBuilding.value?.floors?.firstOrNull { it.order == floorOrder }?.shortName.orEmpty()

    /**
     * Fetches the store's building and makes it the current one, on its primary floor.
     */
    override suspend fun fetchBuildingById(storeId: String): AppResult<AppBuilding, AppError> {
        // Without credentials or a space id no request is made, and the caller gets a recoverable
        // failure.
        val spaceId = authManager.credentials.value?.spaceId
            ?: return AppResult.Failure(AppError.GenericRecoverableError(NOT_LOGGED_IN_MESSAGE))
        // State changes only inside the success transform, so a failed fetch keeps the previous
        // building, floor and store id.
        return buildingRest.fetchBuilding(storeId.asBuildingClientId, spaceId).toAppResult { building ->
            val appBuilding = building.toAppBuilding()
            currentStoreId = storeId
            currentBuilding.value = appBuilding
            // A new building always resets the selection to its primary floor, dropping any
            // earlier choice.
            currentFloor.value = appBuilding.primaryFloor
            appBuilding
        }
    }

    /**
     * The floor's map image with its scale and offset; the map's size in meters is the image's
     * size divided by its pixels per meter.
     */
    override suspend fun fetchMap(buildingId: String, floorId: String, mapId: String): AppResult<AppMap, AppError> =
        mapRepository.fetchMapMetadataWithImage(buildingId, floorId, mapId).toAppResult { map ->
            val metadata = map.metadata
            // For example, an image 2000 px wide at a pixelToMeter of 20 is 100 m wide.
            AppMap(
                image = map.image,
                pixelToMeter = metadata.pixelToMeter,
                widthInMeters = map.image.width / metadata.pixelToMeter,
                heightInMeters = map.image.height / metadata.pixelToMeter,
                preferredInitialRotationDegrees = metadata.preferredInitialRotationDegrees,
                offset = AppOffset(metadata.offset.x, metadata.offset.y)
            )
        }

    /**
     * Each product's planogram point in the floor's positioning coordinates; points the floor
     * cannot convert are left out.
     */
    override suspend fun convertToLanlezaCoordinates(
        coordinateWrappers: List<CoordinateWrapper>,
        buildingId: String,
        floorId: String
    ): AppResult<List<ProductCoordinate>, AppError> =
        converterRepository.getConverter(buildingId).toAppResult { converter ->
            coordinateWrappers.mapNotNull { wrapper ->
                converter.toLanleza(wrapper.x, wrapper.y, floorId)?.let { ProductCoordinate(wrapper.id, it) }
            }
        }

    /**
     * Unlike the list overload, a point that cannot be converted here is a failure rather than
     * being dropped.
     */
    override suspend fun convertToLanlezaCoordinates(
        xCoordinate: Float,
        yCoordinate: Float,
        buildingId: String,
        floorId: String
    ): AppResult<AppCoordinate, AppError> =
        when (val outcome = converterRepository.getConverter(buildingId)) {
            is Outcome.Success -> outcome.value.toLanleza(xCoordinate, yCoordinate, floorId)
                ?.let { AppResult.Success<AppCoordinate, AppError>(it) }
                ?: AppResult.Failure(AppError.GenericRecoverableError(NO_FLOOR_CONVERTER_MESSAGE))
            is Outcome.Failure -> AppResult.Failure(outcome.value.toAppError())
        }

    /**
     * The converted points grouped by deal id, in the order given.
     */
    override suspend fun convertToLanlezaCoordinatesForDeals(
        coordinateWrappers: List<CoordinateWrapper>,
        buildingId: String,
        floorId: String
    ): AppResult<Map<String, List<AppCoordinate>>, AppError> =
        converterRepository.getConverter(buildingId).toAppResult { converter ->
            coordinateWrappers.mapNotNull { wrapper ->
                converter.toLanleza(wrapper.x, wrapper.y, floorId)?.let { wrapper.id to it }
            }.groupBy({ it.first }, { it.second })
        }

    /**
     * The floats are widened to doubles for IPSCoordinate, and a null result from convertToLanleza
     * comes back as null.
     */
    private fun BuildingCoordinateConverter.toLanleza(x: Float, y: Float, floorId: String): AppCoordinate? =
        convertToLanleza(IPSCoordinate(x.toDouble(), y.toDouble()), floorId)?.toAppCoordinate()

    /**
     * transform runs only on success; a failure keeps only the error's message.
     */
    private fun <S, R> Outcome<S, LanlezaError>.toAppResult(transform: (S) -> R): AppResult<R, AppError> =
        when (this) {
            is Outcome.Success -> AppResult.Success(transform(value))
            is Outcome.Failure -> AppResult.Failure(value.toAppError())
        }

    /**
     * A null message gives an error with an empty message string.
     */
    private fun LanlezaError.toAppError(): AppError = AppError.GenericRecoverableError(message.orEmpty())

    /**
     * The primary floor is mapped separately from the floors list, so it is a different AppFloor
     * object from its twin in floors.
     */
    private fun Building.toAppBuilding() = AppBuilding(
        id = id,
        primaryFloor = primaryFloor.toAppFloor(),
        floors = floors.map { it.toAppFloor() }
    )

    /**
     * Only the first main entrance is kept, and a floor without one gets a null entrance.
     */
    private fun Floor.toAppFloor() = AppFloor(
        id = id,
        shortName = shortName,
        order = order,
        mapId = defaultMap.id,
        entrance = floorEntrances.firstOrNull { it.isMain }?.let { AppEntrance(it.id, it.isMain, it.x, it.y) }
    )

    /**
     * These messages are for failures raised by this class rather than by the SDK.
     */
    private companion object {
        const val NOT_LOGGED_IN_MESSAGE = "Not logged in to a space"
        const val NO_FLOOR_CONVERTER_MESSAGE = "No coordinate converter for this floor"
    }
}
