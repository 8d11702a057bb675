/*
 * Wires the data manager's types into the shared di container: repositories, REST clients, map
 * image provider and local SQL-backed stores are each registered as singletons. Two lazily built
 * resources are shared by the obstacle and map grid stores: a single-thread coroutine scope and
 * one SQLDelight database. The lazies and factories resolve ContextProvider,
 * CoroutineContextProvider, InternalConfigManager and FileManager from di, so those must be
 * registered before the first of them runs. Several repositories take the InternalConfigManager
 * config value read when their factory runs, not a live view of later changes.
 */
package me.lanleza.internal.services.dataManager

import com.squareup.sqldelight.EnumColumnAdapter
import com.squareup.sqldelight.android.AndroidSqliteDriver
import database.DbMapGrid
import kotlinx.coroutines.CoroutineScope
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.core.FileManager
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.offlinestore.BuildingConverterDataSource
import me.lanleza.internal.offlinestore.BuildingCoordinateConverterRepositoryImpl
import me.lanleza.internal.offlinestore.CoordinateConverterRest
import me.lanleza.internal.offlinestore.MapMetadataRemoteSource
import me.lanleza.internal.offlinestore.MapRemoteSourceImpl
import me.lanleza.internal.services.config.InternalConfigManager
import me.lanleza.internal.services.dataManager.building.BuildingRepository
import me.lanleza.internal.services.dataManager.building.BuildingRepositoryImpl
import me.lanleza.internal.services.dataManager.building.BuildingRest
import me.lanleza.internal.services.dataManager.building.BuildingRestImpl
import me.lanleza.internal.services.dataManager.buildingCoordinateConverter.BuildingCoordinateConverterRepository
import me.lanleza.internal.services.dataManager.database.DataManagerSqlDatabase
import me.lanleza.internal.services.dataManager.floorTransitions.FloorTransitionsRepository
import me.lanleza.internal.services.dataManager.floorTransitions.FloorTransitionsRepositoryImpl
import me.lanleza.internal.services.dataManager.floorTransitions.FloorTransitionsRest
import me.lanleza.internal.services.dataManager.floorTransitions.FloorTransitionsRestImpl
import me.lanleza.internal.services.dataManager.map.MapImagesProvider
import me.lanleza.internal.services.dataManager.map.MapImagesProviderImpl
import me.lanleza.internal.services.dataManager.map.MapRepository
import me.lanleza.internal.services.dataManager.map.MapRepositoryImpl
import me.lanleza.internal.services.dataManager.map.MapRest
import me.lanleza.internal.services.dataManager.map.MapRestImpl
import me.lanleza.internal.services.dataManager.mapGrid.MapGridCacheImpl
import me.lanleza.internal.services.dataManager.mapGrid.MapGridDatabase
import me.lanleza.internal.services.dataManager.mapGrid.MapGridDatabaseImpl
import me.lanleza.internal.services.dataManager.mapGrid.MapGridDecryptorImpl
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRepository
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRepositoryImpl
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRest
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRestImpl
import me.lanleza.internal.services.dataManager.mapGrid.MapGridSource
import me.lanleza.internal.services.dataManager.mapGrid.MapGridUrlRepository
import me.lanleza.internal.services.dataManager.mapGrid.MapGridUrlRepositoryImpl
import me.lanleza.internal.services.dataManager.obstacles.ObstaclesDatabase
import me.lanleza.internal.services.dataManager.obstacles.ObstaclesDatabaseImpl
import me.lanleza.internal.services.dataManager.obstacles.ObstaclesRepository
import me.lanleza.internal.services.dataManager.obstacles.ObstaclesRepositoryImpl
import me.lanleza.internal.services.dataManager.obstacles.ObstaclesRest
import me.lanleza.internal.services.dataManager.obstacles.ObstaclesRestImpl
import me.lanleza.internal.services.dataManager.region.RegionRepository
import me.lanleza.internal.services.dataManager.region.RegionRepositoryImpl
import me.lanleza.internal.services.dataManager.region.RegionRest
import me.lanleza.internal.services.dataManager.region.RegionRestImpl
import me.lanleza.internal.services.dataModel.engine.MapGridType

/**
 * Built on first access, then reused. The context comes from newSingleThreadCoroutineContext, and
 * both ObstaclesDatabaseImpl and MapGridDatabaseImpl receive this same scope.
 */
private val dataManagerCoroutineScope by lazy { CoroutineScope(di.get<CoroutineContextProvider>().newSingleThreadCoroutineContext()) }
/**
 * One driver and one database object back both local stores, both tied to this database file name.
 * Being lazy, the file is only opened when the first store that needs it is constructed.
 */
private val dataManagerDatabase by lazy {
    val driver = AndroidSqliteDriver(
        schema = DataManagerSqlDatabase.Schema,
        context = di.get<ContextProvider>().context,
        name = "me.lanleza.internal.dataManager.database"
    )
    // DbMapGrid's column adapter uses SQLDelight's EnumColumnAdapter for MapGridType, which stores
    // the enum by its name. Renaming a MapGridType constant therefore leaves old rows without a
    // matching constant.
    DataManagerSqlDatabase(
        driver = driver,
        dbMapGridAdapter = DbMapGrid.Adapter(EnumColumnAdapter<MapGridType>())
    )
}

/**
 * Registers factories only; it creates nothing itself except what registerSingleton does with
 * them. Calling it twice re-registers every key.
 */
fun initializeDataManagerDi() {
    di.registerSingleton<BuildingRest> { BuildingRestImpl() }
    // config.value is read once, inside the factory, so the repository keeps the config it was
    // built with.
    di.registerSingleton<BuildingRepository> { BuildingRepositoryImpl.newInstance(internalConfig = di.get<InternalConfigManager>().config.value) }
    di.registerSingleton<FloorTransitionsRest> { FloorTransitionsRestImpl() }
    di.registerSingleton<MapRest> { MapRestImpl() }
    di.registerSingleton<MapMetadataRemoteSource> { MapRemoteSourceImpl() }
    di.registerSingleton<FloorTransitionsRepository> { FloorTransitionsRepositoryImpl.newInstance() }
    di.registerSingleton<MapRepository> { MapRepositoryImpl.createRepository(config = di.get<InternalConfigManager>().config.value) }
    di.registerSingleton<MapImagesProvider> { MapImagesProviderImpl() }
    // Obstacles and map grid stores share the scope, the database and the FileManager registered
    // under the FILES folder key, so their work and files sit in the same place.
    di.registerSingleton<ObstaclesDatabase> {
        ObstaclesDatabaseImpl(
            coroutineScope = dataManagerCoroutineScope,
            dataManagerDatabase = dataManagerDatabase,
            fileManager = di.get<FileManager>(diKey = FileManager.FileManagerFolders.FILES.diKey)
        )
    }
    di.registerSingleton<ObstaclesRest> { ObstaclesRestImpl() }
    di.registerSingleton<ObstaclesRepository> { ObstaclesRepositoryImpl.newInstance() }
    di.registerSingleton<MapGridDatabase> {
        MapGridDatabaseImpl(
            coroutineScope = dataManagerCoroutineScope,
            dataManagerDatabase = dataManagerDatabase,
            fileManager = di.get<FileManager>(diKey = FileManager.FileManagerFolders.FILES.diKey)
        )
    }
    di.registerSingleton<MapGridRest> { MapGridRestImpl() }
    // The same MapGridCacheImpl instance is handed both to DataRepositoryImpl as its cache and to
    // MapGridRepositoryImpl directly. Anything one writes to the cache, the other sees.
    di.registerSingleton<MapGridRepository> {
        val cache = MapGridCacheImpl()
        val decryptor = MapGridDecryptorImpl()
        // The repository combines the decryptor with a generic DataRepositoryImpl whose source is
        // MapGridSource, reading through the shared cache.
        MapGridRepositoryImpl(
            decrpytor = decryptor,
            mapGridDataRepository = DataRepositoryImpl(
                name = "MapGridRepository",
                dataName = "MapGrid",
                cache = cache,
                source = MapGridSource()
            ),
            mapGridCache = cache
        )
    }
    // Like the other config-taking factories, MapGridUrlRepositoryImpl gets the config value
    // current when the factory runs.
    di.registerSingleton<MapGridUrlRepository> { MapGridUrlRepositoryImpl.newInstance(config = di.get<InternalConfigManager>().config.value) }
    di.registerSingleton<RegionRepository> { RegionRepositoryImpl.newInstance(internalConfig = di.get<InternalConfigManager>().config.value) }
    di.registerSingleton<RegionRest> { RegionRestImpl() }
    // The REST coordinate converter is registered under the BuildingConverterDataSource interface.
    // Code asking for that data source receives this REST implementation.
    di.registerSingleton<BuildingConverterDataSource> { CoordinateConverterRest() }
    // The converter repository is created through createRepository with the config value read at
    // creation.
    di.registerSingleton<BuildingCoordinateConverterRepository> { BuildingCoordinateConverterRepositoryImpl.createRepository(config = di.get<InternalConfigManager>().config.value) }
}
