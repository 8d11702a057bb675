/*
 * Registers the realtime SDK's services in a dependency container by binding each interface to a
 * factory lambda that builds its implementation. The factories get their own dependencies from the
 * imported globalDi when they run, not from the di parameter, so every type they ask for must be
 * registered there by that time. Several interfaces are registered as aliases that fetch another
 * registration, so one object can serve two roles, such as SystemStateManager also answering for
 * SystemStateProvider. After its own bindings, initialize passes the same container to the
 * internal, positioning engine and navigation setup functions, and then to the base class.
 */
package me.lanleza.ipssdk.realtime.di

import com.squareup.sqldelight.android.AndroidSqliteDriver
import me.lanleza.internal.di.initializeInternalDi
import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.locationManager.SystemLocationManagerFactory
import me.lanleza.internal.infra.locationManager.SystemLocationManagerFactoryImpl
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.powerManager.PowerManager
import me.lanleza.internal.infra.powerManager.PowerManagerAndroid
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.android.appState.AppStateProvider
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataManager.preloading.BuildingDataPreloader
import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManager
import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManagerImpl
import me.lanleza.internal.services.dataManager.preloading.FloorTransitionsDataPreloader
import me.lanleza.internal.services.dataManager.preloading.MapGridPreloader
import me.lanleza.internal.services.dataManager.preloading.MapImagesPreloader
import me.lanleza.internal.services.dataManager.preloading.ObstaclesPreloader
import me.lanleza.internal.services.dataModel.geofence.GeofenceMetadataProvider
import me.lanleza.internal.services.dataModel.navigation.NavigationMetadataProvider
import me.lanleza.internal.services.dataModel.positioning.PositioningMetadataProvider
import me.lanleza.internal.services.dataModel.proximity.ProximityMetadataProvider
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.geofence.BuildingGeofenceManager
import me.lanleza.internal.services.geofence.BuildingGeofenceManagerImpl
import me.lanleza.internal.services.sensorsManager.ForegroundServiceMonitor
import me.lanleza.internal.services.sensorsManager.ForegroundServiceMonitorImpl
import me.lanleza.internal.services.sensorsManager.support.SensorIssuesELogSender
import me.lanleza.internal.services.sensorsManager.support.SensorIssuesELogSenderImpl
import me.lanleza.internal.services.systemStateManager.SystemStateManager
import me.lanleza.internal.services.systemStateManager.SystemStateManagerImpl
import me.lanleza.internal.services.systemStateManager.SystemStateProvider
import me.lanleza.ipssdk.base.di.DiModuleInitializer
import me.lanleza.internal.infra.utils.core.BuildData
import me.lanleza.internal.services.dataManager.engine.EngineVersionProviderImpl
import me.lanleza.internal.services.dataManager.engine.EngineVersionProvider
import me.lanleza.positioningengine.config.WalkReplayManager
import me.lanleza.positioningengine.ondevice.debugging.PositioningDebuggingManager
import me.lanleza.ipssdk.base.di.di as globalDi
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.common.services.elog.EngineSessionDataProvider
import me.lanleza.ipssdk.common.utils.SdkBuildData
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider
import me.lanleza.ipssdk.realtime.RealtimeBuildDataImpl
import me.lanleza.ipssdk.realtime.database.TaggingSqlDatabase
import me.lanleza.ipssdk.realtime.ips.EngineSessionDataProviderImpl
import me.lanleza.ipssdk.realtime.ips.OnDeviceEngineAutoStopDetector
import me.lanleza.ipssdk.realtime.ips.OnDeviceEngineAutoStopDetectorImpl
import me.lanleza.ipssdk.realtime.ips.SdkNavigationPositioningProvider
import me.lanleza.ipssdk.realtime.ips.engine.ScheduledWorkImpl
import me.lanleza.ipssdk.realtime.ips.positioning.ManualPositioningGeofenceChecker
import me.lanleza.ipssdk.realtime.ips.positioning.ManualPositioningGeofenceCheckerImpl
import me.lanleza.ipssdk.realtime.ips.positioning.PositioningMetadataProviderImpl
import me.lanleza.ipssdk.realtime.ips.proximity.ProximityStatsManager
import me.lanleza.ipssdk.realtime.ips.proximity.ProximityStatsManagerImpl
import me.lanleza.ipssdk.realtime.ips.proximity.local.LocalProximityLocationResolverFactory
import me.lanleza.ipssdk.realtime.ips.proximity.local.ProximityEventManager
import me.lanleza.ipssdk.realtime.ips.proximity.local.ProximityEventManagerImpl
import me.lanleza.ipssdk.realtime.ips.proximity.local.ProximityEventOrigin
import me.lanleza.ipssdk.realtime.services.rest.ContentRestService
import me.lanleza.ipssdk.realtime.services.rest.ContentRestServiceImpl
import me.lanleza.ipssdk.realtime.services.rest.MapsRestService
import me.lanleza.ipssdk.realtime.services.rest.MapsRestServiceImpl
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingDatabase
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingDatabaseImpl
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingManager
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingManagerImpl
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingRestService
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingRestServiceImpl
import me.lanleza.ipssdk.realtime.utils.CoordinatesConverter
import me.lanleza.ipssdk.realtime.utils.CoordinatesConverterImpl
import me.lanleza.ipssdk.realtime.utils.RealtimeBuildData
import me.lanleza.ipssdk.realtime.wrappers.PositioningWrapper
import me.lanleza.ipssdk.realtime.wrappers.PositioningWrapperImpl
import me.lanleza.ipssdk.realtime.wrappers.ProximityWrapper
import me.lanleza.ipssdk.realtime.wrappers.ProximityWrapperImpl
import me.lanleza.navigation.common.NavigationManager
import me.lanleza.navigation.common.NavigationManagerImpl
import me.lanleza.navigation.common.NavigationPositionProvider
import me.lanleza.navigation.common.initializeNavigationDi
import me.lanleza.navigation.ondevice.navgraph.NavGraphPreloader
import me.lanleza.navigation.turnByTurn.TurnByTurnNavigationManager
import me.lanleza.navigation.turnByTurn.TurnByTurnNavigationManagerImpl
import me.lanleza.positioningengine.common.initializePositioningEngineDi
import me.lanleza.positioningengine.ondevice.util.locationReporter.LocationReporterFactory
import me.lanleza.positioningengine.ondevice.util.locationReporter.LocationReporterFactoryImpl
import me.lanleza.positioningengine.support.engineManager.SupportEngineUploadManager
import me.lanleza.positioningengine.support.engineManager.SupportEngineUploadManagerImpl
import me.lanleza.positioningengine.support.engineManager.SupportPositioningEngineManager
import me.lanleza.positioningengine.support.engineManager.SupportPositioningEngineManagerImpl
import me.lanleza.positioningengine.support.preloaders.MlModelPreloader
import me.lanleza.positioningengine.support.preloaders.OnDeviceEngineSessionPreloader

/**
 * The string passed to the DiModuleInitializer constructor is the module's name; all of the
 * module's work is in the initialize override.
 */
internal class RealtimeDiModuleInitializer : DiModuleInitializer("RealtimeDiModuleInitializer") {
    override fun initialize(di: DependencyInjection) {
        // Inside with(di), each bare registerSingleton call goes to the container that was passed
        // in, while each globalDi.get inside a lambda goes through the imported alias.
        with(di) {
            registerSingleton(SystemLocationManagerFactory::class) { SystemLocationManagerFactoryImpl() }

            registerSingleton(EngineSessionDataProvider::class) { EngineSessionDataProviderImpl() }
            registerSingleton(RealtimeBuildData::class) { RealtimeBuildDataImpl() }

            registerSingleton(CoordinatesConverter::class) { CoordinatesConverterImpl() }

            registerSingleton(ContentRestService::class) { ContentRestServiceImpl() }
            registerSingleton(MapsRestService::class) { MapsRestServiceImpl() }

            registerSingleton(ForegroundServiceMonitor::class) { ForegroundServiceMonitorImpl() }
            // The three collaborators come from shared registrations outside this module: app
            // state, the event log and coroutine contexts. They are looked up when this factory
            // runs, not when it is registered.
            registerSingleton(SystemStateManager::class) {
                SystemStateManagerImpl(
                    appStateProvider = globalDi.get(AppStateProvider::class),
                    eLog = globalDi.get(ELog::class),
                    coroutineContextProvider = globalDi.get(CoroutineContextProvider::class)
                )
            }
            // An alias, not a second implementation: asking for SystemStateProvider returns
            // whatever the SystemStateManager registration yields. The state manager and its
            // read-only view therefore stay the same object, as long as that registration is held
            // as a singleton.
            registerSingleton(SystemStateProvider::class) { globalDi.get(SystemStateManager::class) }
            // sdkType is read from the SdkBuildData registration at build time. ScheduledWorkImpl
            // is created inline and is never registered, so nothing else can get this scheduler
            // from the container.
            registerSingleton(SupportEngineUploadManager::class) {
                SupportEngineUploadManagerImpl(
                    sdkType = globalDi.get(SdkBuildData::class).configSdkType,
                    scheduledWork = ScheduledWorkImpl()
                )
            }
            registerSingleton(SensorIssuesELogSender::class) {
                SensorIssuesELogSenderImpl(
                    eLog = globalDi.get(ELog::class),
                    timeProvider = globalDi.get(TimeProvider::class),
                )
            }
            // Uses the upload manager bound just above. If that binding is removed or renamed,
            // this factory's lookup has nothing to resolve.
            registerSingleton(SupportPositioningEngineManager::class) {
                SupportPositioningEngineManagerImpl(
                    supportEngineUploadManager = globalDi.get(SupportEngineUploadManager::class),
                )
            }
            // PowerManagerAndroid needs an Android Context, which it gets from the ContextProvider
            // registration rather than holding its own.
            registerSingleton(PowerManager::class) { PowerManagerAndroid(globalDi.get(ContextProvider::class).context) }
            registerSingleton(LocationReporterFactory::class) { LocationReporterFactoryImpl() }
            registerSingleton(EventTaggingRestService::class) {
                EventTaggingRestServiceImpl(
                    coroutineContextProvider = globalDi.get(CoroutineContextProvider::class),
                )
            }
            // Opens a SQLDelight database through an AndroidSqliteDriver, which creates or
            // upgrades the file with TaggingSqlDatabase.Schema. The name string is the database
            // file name on the device, so changing it would make existing installs open a new,
            // empty database instead of the one they already have.
            registerSingleton(EventTaggingDatabase::class) {
                EventTaggingDatabaseImpl(
                    database = TaggingSqlDatabase(
                        AndroidSqliteDriver(
                            schema = TaggingSqlDatabase.Schema,
                            context = globalDi.get(ContextProvider::class).context,
                            name = "me.lanleza.ipssdk.realtime.database.tagging",
                        )
                    ),
                    logger = globalDi.get(Logger::class),
                    coroutineContextProvider = globalDi.get(CoroutineContextProvider::class),
                )
            }
            // Joins the tagging REST service and the tagging database bound just above with
            // network state, runtime data, remote config and logging. This makes it the one object
            // that holds both the remote and the local side of event tagging.
            registerSingleton(EventTaggingManager::class) {
                EventTaggingManagerImpl(
                    eventTaggingRestService = globalDi.get(EventTaggingRestService::class),
                    eventTaggingDatabase = globalDi.get(EventTaggingDatabase::class),
                    coroutineContextProvider = globalDi.get(CoroutineContextProvider::class),
                    networkManager = globalDi.get(NetworkManager::class),
                    runtimeDataProvider = globalDi.get(CommonRuntimeDataProvider::class),
                    remoteConfigManager = globalDi.get(RemoteConfigManager::class),
                    eLog = globalDi.get(ELog::class),
                    logger = globalDi.get(Logger::class),
                )
            }
            registerSingleton(BuildingGeofenceManager::class) { BuildingGeofenceManagerImpl() }
            // GeofenceMetadataProvider is served by the BuildingGeofenceManager registration, so
            // geofence metadata is read from the same object that manages building geofences.
            registerSingleton(GeofenceMetadataProvider::class) { globalDi.get(BuildingGeofenceManager::class) }

            registerSingleton(PositioningMetadataProvider::class) { PositioningMetadataProviderImpl() }

            // The preloaders are built inside this factory. Two on-device engine preloaders go in
            // one list, and the building preloader combines floor-transition data with four
            // map-related preloaders. listOf keeps the order written here.
            registerSingleton(DataPreloadingManager::class) {
                DataPreloadingManagerImpl(
                    oodpPreloaders = listOf(
                        OnDeviceEngineSessionPreloader(),
                        MlModelPreloader(),
                    ),
                    buildingDataPreloader = BuildingDataPreloader(
                        FloorTransitionsDataPreloader(),
                        listOf(
                            MapImagesPreloader(),
                            MapGridPreloader(),
                            ObstaclesPreloader(),
                            NavGraphPreloader(),
                        )
                    ),
                )
            }

            registerSingleton(NavigationManager::class) { NavigationManagerImpl() }
            // An alias: anyone asking for NavigationMetadataProvider receives what the
            // NavigationManager registration returns.
            registerSingleton(NavigationMetadataProvider::class) { globalDi.get(NavigationManager::class) }

            registerSingleton(TurnByTurnNavigationManager::class) { TurnByTurnNavigationManagerImpl() }
            registerSingleton(SdkNavigationPositioningProvider::class) { SdkNavigationPositioningProvider() }
            // NavigationPositionProvider is served by the SDK's own
            // SdkNavigationPositioningProvider registration. This connects the navigation module's
            // need for positions to the realtime SDK's provider.
            registerSingleton(NavigationPositionProvider::class) { globalDi.get(SdkNavigationPositioningProvider::class) }

            registerSingleton(ManualPositioningGeofenceChecker::class) { ManualPositioningGeofenceCheckerImpl() }

            // One event manager per origin, registered under the origin's name
            ProximityEventOrigin.values().forEach { eventOrigin ->
                registerSingleton(ProximityEventManager::class, eventOrigin.name) {
                    // Each lambda captures its own eventOrigin. For an origin named A, a lookup of
                    // ProximityEventManager under the name "A" builds
                    // ProximityEventManagerImpl(eventOrigin = A), so every value of
                    // ProximityEventOrigin gets its own separately keyed registration.
                    ProximityEventManagerImpl(eventOrigin = eventOrigin)
                }
            }
            registerSingleton(LocalProximityLocationResolverFactory::class) {
                LocalProximityLocationResolverFactory()
            }
            registerSingleton(PositioningWrapper::class) { PositioningWrapperImpl() }
            registerSingleton(ProximityWrapper::class) { ProximityWrapperImpl() }

            registerSingleton(ProximityStatsManager::class) { ProximityStatsManagerImpl() }
            // ProximityMetadataProvider is an alias for the ProximityStatsManager registration, so
            // proximity metadata comes from the stats manager.
            registerSingleton(ProximityMetadataProvider::class) { globalDi.get(ProximityStatsManager::class) }

            registerSingleton(OnDeviceEngineAutoStopDetector::class) { OnDeviceEngineAutoStopDetectorImpl() }

            // The walk replay of IPSDebugging, which the positioning engine asks to replace its
            // updates.
            registerSingleton(PositioningDebuggingManager::class) { WalkReplayManager() }
            // The engine version provider is built from the shared BuildData registration, looked
            // up when this factory runs.
            registerSingleton(EngineVersionProvider::class) { EngineVersionProviderImpl(globalDi.get(BuildData::class)) }
        }

        // These calls come after this module's bindings and before super.initialize(di). Each one
        // receives the same container, so the internal, positioning engine and navigation setups
        // run with every realtime binding above already in place.
        di.initializeInternalDi()
        di.initializePositioningEngineDi()
        di.initializeNavigationDi()
        super.initialize(di)
    }
}
