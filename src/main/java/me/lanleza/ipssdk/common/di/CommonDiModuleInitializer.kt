/*
 * Fills a dependency-injection container with the common SDK services by binding each interface
 * key to a singleton factory block. initialize first runs the base SDK setup and the logger setup,
 * then adds the bindings, and calls the base class's initialize last. Most factory blocks fetch
 * their own dependencies from the imported sdkDi container when they run. Through those shared
 * singletons, the REST stack, auth, remote config, cached data, databases, logging and sensor
 * services are wired to one another. Several blocks request keys registered further down, so they
 * can only succeed if blocks run on first request, after this whole method has finished.
 */
package me.lanleza.ipssdk.common.di

import me.lanleza.internal.infra.di.DependencyInjection
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.networkManager.NetworkManagerAndroid
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.LanlezaApiProviderImpl
import me.lanleza.internal.infra.persistentStorage.PersistentStorage
import me.lanleza.internal.infra.rest.RestRequestsReporter
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.rest.RestServiceImpl
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.android.HandlerFactory
import me.lanleza.internal.infra.utils.android.HandlerFactoryImpl
import me.lanleza.internal.infra.utils.android.OsDataImpl
import me.lanleza.internal.infra.utils.android.TimeProviderImpl
import me.lanleza.internal.infra.utils.android.WakeLockFactory
import me.lanleza.internal.infra.utils.android.WakeLockFactoryImpl
import me.lanleza.internal.infra.utils.android.appState.AppStateProvider
import me.lanleza.internal.infra.utils.android.appState.AppStateProviderImpl
import me.lanleza.internal.infra.utils.core.BuildData
import me.lanleza.internal.infra.utils.core.DeviceIdProvider
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.OsData
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.coroutines.DefaultCoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.auth.AuthManager
import me.lanleza.internal.services.auth.AuthManagerImpl
import me.lanleza.internal.services.auth.AuthenticatedRestServiceImpl
import me.lanleza.internal.services.auth.UnauthenticatedRestService
import me.lanleza.internal.services.auth.UnauthenticatedRestServiceImpl
import me.lanleza.internal.services.cachedDataProvider.CachedDataProviderFactory
import me.lanleza.internal.services.dataModel.auth.UserSessionIdProvider
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.elog.Metric
import me.lanleza.internal.services.elog.MetricImpl
import me.lanleza.internal.services.elog.MetricRestRequestReporter
import me.lanleza.internal.services.sensorsManager.ForegroundServiceMonitor
import me.lanleza.internal.services.sensorsManager.SystemSensorManager
import me.lanleza.internal.services.sensorsManager.SystemSensorManagerImpl
import me.lanleza.internal.services.sensorsManager.TimeJumpReporter
import me.lanleza.internal.services.sensorsManager.support.SensorsDataProviderFactory
import me.lanleza.internal.services.sensorsManager.support.SensorsDataProviderFactoryImpl
import me.lanleza.internal.services.sensorsManager.support.SensorsManagerMetadataProvider
import me.lanleza.internal.services.sensorsManager.support.SupportSensorsManager
import me.lanleza.internal.services.sensorsManager.support.SupportSensorsManagerImpl
import me.lanleza.ipssdk.base.DeviceIdProviderImpl
import me.lanleza.ipssdk.base.di.DiModuleInitializer
import me.lanleza.ipssdk.base.di.di as sdkDi
import me.lanleza.ipssdk.base.di.initializeSdkBaseDi
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManagerImpl
import me.lanleza.ipssdk.common.CommonBuildDataImpl
import me.lanleza.ipssdk.common.ips.EmptyTimeJumpReporter
import me.lanleza.ipssdk.common.services.buildings.BuildingsManager
import me.lanleza.ipssdk.common.services.buildings.BuildingsManagerImpl
import me.lanleza.ipssdk.common.services.database.BuildingsDatabaseService
import me.lanleza.ipssdk.common.services.database.BuildingsDatabaseServiceImpl
import me.lanleza.ipssdk.common.services.database.DatabaseDriverProvider
import me.lanleza.ipssdk.common.services.database.TimeJumpsDatabaseService
import me.lanleza.ipssdk.common.services.database.TimeJumpsDatabaseServiceImpl
import me.lanleza.ipssdk.common.services.elog.ELogIOManager
import me.lanleza.ipssdk.common.services.elog.ELogIOManagerImpl
import me.lanleza.ipssdk.common.services.elog.SdkELog
import me.lanleza.ipssdk.common.services.geofencing.LiveGeofenceManager
import me.lanleza.ipssdk.common.services.geofencing.LiveGeofenceManagerImpl
import me.lanleza.ipssdk.common.services.os.TimeJumpReporterImpl
import me.lanleza.ipssdk.common.services.rest.services.BuildingsRestService
import me.lanleza.ipssdk.common.services.rest.services.BuildingsRestServiceImpl
import me.lanleza.ipssdk.common.utils.SdkBuildData
import me.lanleza.ipssdk.common.utils.Utils
import me.lanleza.ipssdk.common.utils.UtilsImpl
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProviderImpl
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionIdProviderImpl
import me.lanleza.ipssdk.common.database.CommonDatabaseDriverProviderImpl

/**
 * The string passed to the base constructor is this class's own name.
 */
class CommonDiModuleInitializer : DiModuleInitializer("CommonDiModuleInitializer") {

    /**
     * The phases run in a fixed order: initializeSdkBaseDi and initializeLogger come before any
     * binding, then the bindings are added, then super.initialize runs with every binding in
     * place. ContextProvider, PersistentStorage and ForegroundServiceMonitor are used below but
     * not registered in this method.
     */
    override fun initialize(di: DependencyInjection) {
        initializeSdkBaseDi(di)
        initializeLogger(di)

        // OsDataImpl gets the Android Context read from ContextProvider at the moment this block
        // runs.
        di.registerSingleton(OsData::class) {
            OsDataImpl(context = di.get(ContextProvider::class).context)
        }

        di.registerSingleton(CoroutineContextProvider::class) {
            DefaultCoroutineContextProvider()
        }

        di.registerSingleton(DeviceIdProvider::class) {
            DeviceIdProviderImpl()
        }

        // isTest is fixed to false for this binding, and the whole ContextProvider is passed
        // rather than its context.
        di.registerSingleton(BuildData::class) {
            CommonBuildDataImpl(
                contextProvider = di[ContextProvider::class],
                isTest = false
            )
        }

        di.registerSingleton(SdkBuildData::class) {
            SdkBuildData()
        }

        di.registerSingleton(BuildingsManager::class) {
            BuildingsManagerImpl()
        }

        di.registerSingleton(Utils::class) {
            UtilsImpl()
        }

        di.registerSingleton(CommonRuntimeDataProvider::class) {
            CommonRuntimeDataProviderImpl()
        }

        // REST request reports go to Metric, which wraps a METRIC-typed SdkELog. Metric is
        // registered further down, so this block relies on running only when first requested.
        di.registerSingleton(RestRequestsReporter::class) {
            MetricRestRequestReporter(sdkDi[Metric::class])
        }

        // The RestServiceImpl built here belongs only to this wrapper and is not the object bound
        // to RestService. Its logger is assigned after construction through apply, since it is not
        // a constructor parameter. TimeProvider and RestRequestsReporter come from bindings in
        // this method.
        di.registerSingleton(UnauthenticatedRestService::class) {
            UnauthenticatedRestServiceImpl(
                restService = RestServiceImpl(
                    coroutineContextProvider = sdkDi[CoroutineContextProvider::class],
                    requestsReporter = sdkDi[RestRequestsReporter::class],
                    timeProvider = sdkDi[TimeProvider::class]
                ).apply {
                    logger = sdkDi[Logger::class]
                }
            )
        }

        // RestService resolves to an authenticated wrapper around the UnauthenticatedRestService
        // binding. RemoteConfigManager and CachedDataProviderFactory therefore take the
        // authenticated path, while AuthManager below takes the unauthenticated one.
        di.registerSingleton(RestService::class) {
            AuthenticatedRestServiceImpl(unauthenticatedRestService = sdkDi[UnauthenticatedRestService::class])
        }

        di.registerSingleton(NetworkManager::class) {
            NetworkManagerAndroid(
                context = sdkDi[ContextProvider::class].context
            )
        }

        di.registerSingleton(LanlezaApiProvider::class) {
            // The domain is the one the app logs in at (IPSCore.login).
            LanlezaApiProviderImpl()
        }

        // AuthManager and RemoteConfigManager both read the LanlezaApiProvider binding, so they
        // share one provider object.
        di.registerSingleton(AuthManager::class) {
            // The login itself runs without credentials.
            AuthManagerImpl(
                unauthenticatedRestService = sdkDi[UnauthenticatedRestService::class],
                apiProvider = sdkDi[LanlezaApiProvider::class]
            )
        }

        // sdkType is read from SdkBuildData once, when this block runs, and is passed on as a
        // plain value.
        di.registerSingleton(RemoteConfigManager::class) {
            RemoteConfigManagerImpl(
                restService = sdkDi[RestService::class],
                apiProvider = sdkDi[LanlezaApiProvider::class],
                buildData = sdkDi[BuildData::class],
                osData = sdkDi[OsData::class],
                deviceIdProvider = sdkDi[DeviceIdProvider::class],
                sdkType = sdkDi[SdkBuildData::class].configSdkType
            )
        }

        // Combines the authenticated RestService, PersistentStorage and NetworkManager into one
        // factory for cached data providers.
        di.registerSingleton(CachedDataProviderFactory::class) {
            CachedDataProviderFactory(
                restService = sdkDi[RestService::class],
                storage = sdkDi[PersistentStorage::class],
                networkManager = sdkDi[NetworkManager::class]
            )
        }
        di.registerSingleton(NetworkManager::class) {
            NetworkManagerAndroid(context = sdkDi[ContextProvider::class].context)
        }

        di.registerSingleton(BuildingsRestService::class) {
            BuildingsRestServiceImpl()
        }

        di.registerSingleton(LiveGeofenceManager::class) {
            LiveGeofenceManagerImpl()
        }

        // Both database services below take the DatabaseDriverProvider binding, so buildings and
        // time-jump storage share one driver provider object.
        di.registerSingleton(DatabaseDriverProvider::class) {
            CommonDatabaseDriverProviderImpl(sdkDi[ContextProvider::class])
        }

        di.registerSingleton(me.lanleza.ipssdk.common.services.database.BuildingsDatabaseService::class) {
            BuildingsDatabaseServiceImpl(sdkDi[DatabaseDriverProvider::class])
        }

        di.registerSingleton(TimeJumpsDatabaseService::class) {
            TimeJumpsDatabaseServiceImpl(sdkDi[DatabaseDriverProvider::class])
        }

        // ELog and Metric each get their own SdkELog that differs only in type, so log entries and
        // metrics are kept in separate SdkELog objects.
        di.registerSingleton(ELog::class) {
            SdkELog(type = ELog.Type.LOG)
        }

        di.registerSingleton(Metric::class) {
            MetricImpl(SdkELog(type = ELog.Type.METRIC))
        }

        di.registerSingleton(ELogIOManager::class) {
            ELogIOManagerImpl()
        }

        // EmptyTimeJumpReporter is bound under its own class and is not what the TimeJumpReporter
        // key returns; that key resolves to TimeJumpReporterImpl.
        di.registerSingleton(EmptyTimeJumpReporter::class) {
            EmptyTimeJumpReporter()
        }

        di.registerSingleton(TimeJumpReporter::class) {
            TimeJumpReporterImpl()
        }

        di.registerSingleton(AppStateProvider::class) {
            AppStateProviderImpl()
        }

        // Needs SensorsDataProviderFactory, which is registered further down and in turn needs
        // SystemSensorManager, registered after that. The chain resolves only if blocks run on
        // first request.
        di.registerSingleton(SupportSensorsManager::class) {
            SupportSensorsManagerImpl(sdkDi[SensorsDataProviderFactory::class])
        }

        // Returns the object bound to SupportSensorsManager under a second key instead of building
        // a new one, so metadata reads and sensor management share one instance.
        di.registerSingleton(SensorsManagerMetadataProvider::class) {
            sdkDi[SupportSensorsManager::class]
        }

        // TimeProvider is registered here but already requested by the UnauthenticatedRestService
        // block above, one more binding that relies on deferred resolution.
        di.registerSingleton(TimeProvider::class) {
            TimeProviderImpl()
        }

        di.registerSingleton(UserSessionIdProvider::class) {
            UserSessionIdProviderImpl()
        }

        di.registerSingleton(HandlerFactory::class) {
            HandlerFactoryImpl()
        }

        // WakeLockFactoryImpl takes the ContextProvider itself, not its context.
        di.registerSingleton(WakeLockFactory::class) {
            WakeLockFactoryImpl(sdkDi[ContextProvider::class])
        }

        // Both collaborators are fetched from sdkDi when this block runs; SystemSensorManager is
        // bound just below.
        di.registerSingleton(SensorsDataProviderFactory::class) {
            SensorsDataProviderFactoryImpl(
                foregroundServiceMonitor = sdkDi[ForegroundServiceMonitor::class],
                systemSensorManager = sdkDi[SystemSensorManager::class]
            )
        }

        di.registerSingleton(SystemSensorManager::class) {
            SystemSensorManagerImpl()
        }


        // Base-class initialization runs only after every binding above has been added.
        super.initialize(di)
    }


    private companion object
}
