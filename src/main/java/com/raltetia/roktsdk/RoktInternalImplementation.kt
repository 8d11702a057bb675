/*
 * Drives the SDK's init and placement flows and connects them to the legacy engine. init builds
 * the Dagger components, injects this object's @Inject fields, and collects the init flow on the
 * main dispatcher. execute checks that the SDK is ready, records an execute state bag and collects
 * the layout flow, and handlePlugins shows each returned plugin as an overlay, a bottom sheet or
 * an embedded widget. The legacy* methods wrap callbacks and widgets for RoktLegacy. State shared
 * across calls lives in environment, frameworkType, eventListeners and the injected repositories,
 * so setEnvironment and setFrameworkType must run before init to take effect.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.net.Uri

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle

import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder

import com.raltetia.common.api.di.RoktDispatcher
import com.raltetia.common.api.di.RoktDispatchers
import com.raltetia.core.Result
import com.raltetia.core.di.CommonComponent
import com.raltetia.core.di.DaggerCommonComponent
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.core.model.plugin.PluginModel
import com.raltetia.core.models.ColorMode
import com.raltetia.core.models.InitState
import com.raltetia.core.models.PartnerAppConfig
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.uicomponent.image.DataUriFetcher
import com.raltetia.core.uimodel.BottomSheetUiModel
import com.raltetia.core.uimodel.OverlayUiModel
import com.raltetia.core.uimodel.toUiModel
import com.raltetia.data.api.DataProvider
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktTimingsRepository
import com.raltetia.data.impl.repository.di.DaggerDataComponent
import com.raltetia.roktsdk.di.application.AppProvider
import com.raltetia.roktsdk.di.application.DaggerApplicationComponent
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

@Suppress("TooManyFunctions")
internal class RoktInternalImplementation {
    @Inject
    @RoktDispatcher(niaDispatcher = RoktDispatchers.IO)
    internal lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    @RoktDispatcher(niaDispatcher = RoktDispatchers.MAIN)
    internal lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    internal lateinit var initRequestHandler: InitRequestHandler

    @Inject
    internal lateinit var roktSdkConfig: RoktSdkConfig

    @Inject
    internal lateinit var deviceConfigurationProvider: DeviceConfigurationProvider

    /**
     * Stores the environment that getApiBaseUrl and getTestEnvironmentHeader read when init builds
     * the data component, so calling this after init does not change the URL already in use.
     */
    internal fun setEnvironment(environment: Rokt.Environment) {
        this.environment = environment
        RoktLegacy.setEnvironment(
            when (environment) {
                Rokt.Environment.Stage -> RoktLegacy.Environment.Stage
                // Both Test and TestDcui map to the legacy Test environment; only the new path
                // tells them apart, through the header choice.
                Rokt.Environment.Test, Rokt.Environment.TestDcui -> RoktLegacy.Environment.Test
                Rokt.Environment.Prod -> RoktLegacy.Environment.Prod
                Rokt.Environment.ProdDemo -> RoktLegacy.Environment.ProdDemo
                is Rokt.Environment.Custom -> RoktLegacy.Environment.Custom(environment.url)
            },
        )
    }

    /**
     * Assigned only after inject(this) has run, so its being initialised implies the injected
     * fields are set too.
     */
    lateinit var appProvider: AppProvider
        private set

    @Suppress("BooleanPropertyNaming")
    internal fun isInitCalled(): Boolean = ::appProvider.isInitialized && ::roktSdkConfig.isInitialized

    internal var environment: Rokt.Environment? = null
        private set

    private var frameworkType: Rokt.SdkFrameworkType = Rokt.SdkFrameworkType.Android

    /**
     * Listeners registered before the SDK finished initialising, keyed by timestamped view name;
     * init passes this map to the application component, and execute's failure paths read it
     * directly.
     */
    private val eventListeners = mutableMapOf<String, RoktEventListener>()

    /**
     * Starts at 0, so the first id issued is simply the current time in milliseconds.
     */
    private var lastExecuteStateBagId = 0L

    /**
     * Synchronized so two concurrent execute launches can't read the same last value; max with
     * last plus one keeps ids strictly increasing even within one millisecond or when the clock
     * goes back, e.g. last 5000 and clock 5000 gives 5001.
     */
    @Synchronized
    private fun nextExecuteStateBagId(): String {
        lastExecuteStateBagId = maxOf(System.currentTimeMillis(), lastExecuteStateBagId + 1)
        return lastExecuteStateBagId.toString()
    }

    /**
     * Every init and execute coroutine is launched in this scope rather than in a caller's scope.
     */
    @Inject
    internal lateinit var roktCoroutineApplicationScope: CoroutineScope

    /**
     * Lazy because it reads appProvider.context; the first access before init throws. The registry
     * adds SVG decoding and a fetcher for data URIs keyed on Uri.
     */
    internal val imageLoader by lazy {
        ImageLoader(appProvider.context)
            .newBuilder()
            .components(
                ComponentRegistry
                    .Builder()
                    .add(SvgDecoder.Factory())
                    .add(DataUriFetcher.Factory(), Uri::class.java)
                    .build(),
            ).build()
    }

    @Inject
    internal lateinit var applicationStateRepository: ApplicationStateRepository

    @Inject
    internal lateinit var activityLifeCycleObserver: ActivityLifeCycleObserver

    @Inject
    internal lateinit var roktLayoutRepository: RoktLayoutRepository

    @Inject
    internal lateinit var roktEventRepository: RoktEventRepository

    @Inject
    internal lateinit var roktDiagnosticRepository: RoktDiagnosticRepository

    @Inject
    internal lateinit var timingsRepository: RoktTimingsRepository

    internal fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = setOf(),
        fontFilePathMap: Map<String, String> = emptyMap(),
    ) {
        // The framework string comes from frameworkType at this moment, so setFrameworkType must
        // be called earlier to be reported.
        val partnerAppConfig =
            PartnerAppConfig(
                activity.application.packageName,
                appVersion,
                roktTagId,
                getFrameworkTypeString(frameworkType),
            )
        // Must run first: it injects timingsRepository, initRequestHandler and the scope used on
        // the next lines.
        initializeAppProvider(activity.application, partnerAppConfig, fontFilePathMap)

        timingsRepository.setInitStartTime()
        // invokeOnCompletion runs on normal completion, failure and cancellation alike, so the
        // init end time is always recorded once the job ends.
        roktCoroutineApplicationScope
            .launch(context = mainDispatcher) {
                initRequestHandler
                    .init(fontPostScriptNames, fontFilePathMap)
                    .collect(InitActivityCollector(roktTagId, appVersion, activity))
            }.invokeOnCompletion {
                timingsRepository.setInitEndTime()
            }

        // Held weakly so the SDK doesn't keep the activity alive; execute and handlePlugins later
        // need it to be non-null.
        applicationStateRepository.currentActivity = WeakReference(activity)
    }

    /**
     * Same sequence as the activity overload, but it never sets currentActivity, so execute fails
     * its readiness check until something else supplies one.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        fontPostScriptNames: Set<String> = setOf(),
        fontFilePathMap: Map<String, String> = emptyMap(),
    ) {
        val partnerAppConfig =
            PartnerAppConfig(
                application.packageName,
                appVersion,
                roktTagId,
                getFrameworkTypeString(frameworkType),
            )
        initializeAppProvider(application, partnerAppConfig, fontFilePathMap)

        timingsRepository.setInitStartTime()
        roktCoroutineApplicationScope
            .launch(context = mainDispatcher) {
                initRequestHandler
                    .init(fontPostScriptNames, fontFilePathMap)
                    .collect(InitApplicationCollector(roktTagId, appVersion, application))
            }.invokeOnCompletion {
                timingsRepository.setInitEndTime()
            }
    }

    private fun initializeAppProvider(
        application: Application,
        partnerAppConfig: PartnerAppConfig,
        fontFilePathMap: Map<String, String>,
    ) {
        // A fresh set of components is built on every call to init, and this object is re-injected
        // from them.
        val commonComponent: CommonComponent = DaggerCommonComponent.factory().create(application, fontFilePathMap)
        val dataComponent: DataProvider =
            DaggerDataComponent
                .factory()
                .create(
                    commonComponent,
                    partnerAppConfig,
                    getApiBaseUrl(),
                    getTestEnvironmentHeader(),
                )

        // eventListeners goes in here so listeners registered before initialisation are known to
        // the new component.
        val applicationComponent =
            DaggerApplicationComponent
                .factory()
                .create(
                    commonComponent,
                    dataComponent,
                    eventListeners,
                )
        applicationComponent.inject(this)
        appProvider = applicationComponent

        // The observer just injected is stopped and then started on the application each time init
        // runs.
        activityLifeCycleObserver.stopObserving(application)
        activityLifeCycleObserver.startObserving(application)
    }

    internal fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        timeStampedViewName: String? = null,
        config: RoktConfig? = null,
    ) {
        // Synchronous gate: without init no injected field may be touched, so the else branch only
        // uses the callback and the local eventListeners map.
        if (isInitCalled()) {
            // Page timings are reset before the selection start is stamped, so each execute
            // measures from a clean slate.
            timingsRepository.resetPageTimings()
            timingsRepository.setSelectionStartTime()
            roktCoroutineApplicationScope
                .launch(context = mainDispatcher) {
                    // Second gate, checked inside the coroutine: init must have reached INITIALZED
                    // and a live current activity must exist.
                    if (isSdkInitialised && applicationStateRepository.currentActivity?.get() != null) {
                        // The state bag id is the wall-clock time in milliseconds at launch, raised
                        // above the previous id when needed, for example "1700000000000".
                        val executeStateBagId = nextExecuteStateBagId()
                        // Null attributes are stored as an empty map here, while getExperience
                        // below still receives the raw, possibly null, value.
                        applicationStateRepository.addExecuteStateBag(
                            executeStateBagId,
                            viewName,
                            attributes ?: emptyMap(),
                            callback,
                            placeholders,
                            eventCallback,
                        )

                        // Null when config or its colorMode is null; getColorMode then receives
                        // null.
                        val partnerAppConfigMode =
                            config?.colorMode?.let {
                                PartnerAppConfigMode(
                                    when (it) {
                                        RoktConfig.ColorMode.LIGHT -> ColorMode.LIGHT
                                        RoktConfig.ColorMode.DARK -> ColorMode.DARK
                                        RoktConfig.ColorMode.SYSTEM -> ColorMode.SYSTEM
                                    },
                                )
                            }

                        // The catch handler reports errors from getExperience or the collector
                        // through executeCatch; onStart runs executeOnStart before the first item,
                        // and every emitted experience goes to ExecuteFlowCollector with the state
                        // bag id.
                        roktLayoutRepository
                            .getExperience(
                                viewName,
                                attributes,
                                deviceConfigurationProvider.getColorMode(partnerAppConfigMode?.colorMode),
                            ).catch { error ->
                                executeCatch(this@RoktInternalImplementation, this@launch, viewName, attributes, callback, timeStampedViewName, error)
                            }.onStart {
                                executeOnStart(this@RoktInternalImplementation, callback, viewName)
                            }.collect(
                                ExecuteFlowCollector(
                                    this@RoktInternalImplementation,
                                    executeStateBagId,
                                    this,
                                    fontTypefaces,
                                    placeholders,
                                    eventCallback,
                                    viewName,
                                    attributes,
                                    callback,
                                    timeStampedViewName,
                                    partnerAppConfigMode
                                ),
                            )
                    } else {
                        // Not-ready path: closes the selection timing, runs the fallback as a
                        // child coroutine, reports INIT_FAILED, and posts an INFO diagnostic that
                        // carries the init state's message.
                        timingsRepository.setSelectionEndTime()
                        launch { executeFallback(this@RoktInternalImplementation) }
                        callback?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
                        // Listener keys are timestamped names that begin with the view name, as
                        // made by getTimeStampedViewName, so a prefix match reaches each
                        // registration for this view.
                        eventListeners.filterKeys { it.startsWith(viewName) }.values.forEach {
                            it.onEvent(RoktEvent.PlacementFailure())
                        }
                        roktDiagnosticRepository.postDiagnostics(
                            DiagnosticErrorTypeModel.NOT_INITIALIZED,
                            roktSdkConfig.initState.message,
                            SeverityModel.INFO,
                        )
                    }
                }
        } else {
            // Same notifications as the not-ready path, but without timings or diagnostics, since
            // those repositories aren't injected yet.
            callback?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
            eventListeners.filterKeys { it.startsWith(viewName) }.values.forEach {
                it.onEvent(RoktEvent.PlacementFailure())
            }
        }
    }

    /**
     * Shows each plugin from one execute: posts SignalLoadStart, then routes the plugin by the UI
     * model of its outer layout. A missing activity or placeholder goes to handlePluginFailure for
     * that plugin only; the other plugins still run.
     */
    @Suppress("CyclomaticComplexMethod")
    @VisibleForTesting
    internal suspend fun handlePlugins(
        viewName: String,
        plugins: List<PluginModel>,
        sessionId: String,
        executeId: String,
        partnerDataInfo: PartnerDataInfo,
        placeholders: Map<String, WeakReference<Widget>>?,
        callback: Rokt.RoktCallback? = null,
    ) {
        // An empty list sends timings, reports NO_WIDGET and notifies listeners; the loop below
        // then does nothing.
        if (plugins.isEmpty()) {
            sendTimings()
            callback?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
            applicationStateRepository.getAllEventListener(viewName).forEach {
                it.onEvent(RoktEvent.PlacementFailure())
            }
        }
        plugins.forEach { plugin ->

            roktEventRepository.postEvent(
                EventTypeModel.SignalLoadStart,
                sessionId,
                plugin.instanceGuid,
                plugin.token,
            )
            // Overlay and bottom sheet layouts open their own activity from the current one; any
            // other layout type is treated as embedded.
            when (val parsedLayoutType = plugin.outerLayoutSchema.layout.toUiModel()) {
                is OverlayUiModel -> {
                    val currentActivity = applicationStateRepository.currentActivity?.get()
                    if (currentActivity != null) {
                        OverlayActivity.startActivity(currentActivity, partnerDataInfo, plugin.id, executeId)
                    } else {
                        handlePluginFailure(
                            callback,
                            viewName,
                            plugin,
                            sessionId,
                            "No current activity to display Overlay",
                            Rokt.UnloadReasons.UNKNOWN,
                        )
                    }
                }
                is BottomSheetUiModel -> {
                    val currentActivity = applicationStateRepository.currentActivity?.get()
                    if (currentActivity != null) {
                        BottomSheetActivity.startActivity(currentActivity, partnerDataInfo, plugin.id, executeId)
                    } else {
                        handlePluginFailure(
                            callback,
                            viewName,
                            plugin,
                            sessionId,
                            "No current activity to display Bottomsheet",
                            Rokt.UnloadReasons.UNKNOWN,
                        )
                    }
                }
                else -> {
                    // Embedded plugins are matched to the partner's placeholders by
                    // targetElementSelector; a cleared weak reference counts as missing.
                    val widget = placeholders?.get(plugin.targetElementSelector)?.get()
                    if (widget != null) {
                        widget.addView(
                            false,
                            partnerDataInfo.viewName,
                            plugin.id,
                            executeId,
                            partnerDataInfo.timeStampedViewName,
                            partnerDataInfo.partnerAppConfigMode
                        )
                    } else {
                        handlePluginFailure(
                            callback,
                            viewName,
                            plugin,
                            sessionId,
                            "No matching embedded placeholder",
                            Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER,
                        )
                    }
                }
            }
        }
    }

    /**
     * Called once for each failing plugin, so an execute with two failing plugins sends timings
     * twice and calls onUnload twice. The call-stack text becomes the EXECUTE diagnostic message,
     * tagged with the session id.
     */
    private suspend fun handlePluginFailure(
        callback: Rokt.RoktCallback?,
        viewName: String,
        plugin: PluginModel,
        sessionId: String,
        callStack: String,
        unloadReason: Rokt.UnloadReasons,
    ) {
        sendTimings()
        callback?.onUnload(unloadReason)
        applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
            listener.onEvent(RoktEvent.PlacementFailure(plugin.id))
        }
        roktDiagnosticRepository.postDiagnostics(
            DiagnosticErrorTypeModel.EXECUTE,
            callStack,
            sessionId = sessionId,
        )
    }

    /**
     * Keeps only placeholders whose Widget is still alive, calls addView(true) on each, and maps
     * the same key to its legacy widget. Returns null rather than an empty map when nothing
     * survives, e.g. for null input or all references cleared.
     */
    @VisibleForTesting
    internal fun transformWidgets(
        placeholders: Map<String, WeakReference<Widget>>?,
    ): Map<String, WeakReference<WidgetLegacy>>? {
        val placeholdersLegacy: MutableMap<String, WeakReference<WidgetLegacy>> = mutableMapOf()
        placeholders?.forEach { (key, value) ->
            value.get()?.let {
                it.addView(true)
                placeholdersLegacy[key] = WeakReference(it.widget)
            }
        }
        return placeholdersLegacy.takeIf { it.isNotEmpty() }
    }

    @Suppress("NestedBlockDepth")
    internal fun legacyExecute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        experienceModel: Result<WrappedPlacementExperienceModel>,
    ) {
        // Without a partner callback, a default callback is used that forwards legacy events to
        // this view's registered listeners.
        val legacyCallback =
            if (callback != null) {
                convertToLegacyCallback(callback, viewName) ?: getDefaultLegacyCallback(viewName)
            } else {
                getDefaultLegacyCallback(
                    viewName,
                )
            }.also { legacyCallbacks.add(it) }

        RoktLegacy.execute(
            viewName,
            attributes,
            legacyCallback,
            placeholders,
            experienceModel,
        )
    }

    @Suppress("OVERLOADS_WITHOUT_DEFAULT_ARGUMENTS")
    @JvmOverloads
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        roktEventCallback: Rokt.RoktEventCallback,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        config: RoktConfig? = null,
    ) {
        execute(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            eventCallback = roktEventCallback,
            fontTypefaces = fontTypefaces,
            config = config,
        )
    }

    /**
     * The stored value is only read by the next init, through getFrameworkTypeString; the legacy
     * engine is updated immediately.
     */
    fun setFrameworkType(frameworkType: Rokt.SdkFrameworkType) {
        this.frameworkType = frameworkType
        RoktLegacy.setFrameworkType(
            when (frameworkType) {
                Rokt.SdkFrameworkType.Android -> RoktLegacy.SdkFrameworkType.Android
                Rokt.SdkFrameworkType.Cordova -> RoktLegacy.SdkFrameworkType.Cordova
                Rokt.SdkFrameworkType.Flutter -> RoktLegacy.SdkFrameworkType.Flutter
                Rokt.SdkFrameworkType.ReactNative -> RoktLegacy.SdkFrameworkType.ReactNative
            },
        )
    }

    internal fun close() {
        applicationStateRepository.closeOverlays()
    }

    internal fun convertToLegacyCallback(
        callback: Rokt.RoktCallback,
        viewName: String,
    ): RoktLegacy.RoktLegacyCallback = legacyCallbackAdapter(callback, this, viewName)

    private val legacyCallbacks: MutableList<RoktLegacy.RoktLegacyCallback> = mutableListOf()

    /**
     * onLoad and onUnload do nothing; every other method turns the legacy call into the matching
     * RoktEvent and sends it to each listener the repository holds for viewName.
     */
    private fun getDefaultLegacyCallback(viewName: String): RoktLegacy.RoktLegacyCallback =
        object : RoktLegacy.RoktLegacyCallback {
            override fun onLoad() {
                // No action needed
            }

            override fun onUnload(reason: RoktLegacy.UnloadReasons) {
                // No action needed
            }

            override fun onShouldShowLoadingIndicator() {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.ShowLoadingIndicator)
                }
            }

            override fun onShouldHideLoadingIndicator() {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.HideLoadingIndicator)
                }
            }

            override fun onPositiveEngagement(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PositiveEngagement(id))
                }
            }

            override fun onFirstPositiveEngagement(
                id: String,
                roktEventHandler: RoktLegacy.RoktLegacyEventHandler,
            ) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    // The legacy event handler is wrapped by fulfillmentAttributes so listeners
                    // get it as part of the new event type.
                    listener.onEvent(RoktEvent.FirstPositiveEngagement(id, fulfillmentAttributes(roktEventHandler)))
                }
            }

            override fun onPlacementInteractive(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementInteractive(id))
                }
            }

            override fun onPlacementReady(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementReady(id))
                }
            }

            override fun onOfferEngagement(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.OfferEngagement(id))
                }
            }

            override fun onPlacementCompleted(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementCompleted(id))
                }
            }

            override fun onPlacementClosed(id: String) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementClosed(id))
                }
            }

            override fun onPlacementFailure(id: String?) {
                for (listener in applicationStateRepository.getAllEventListener(viewName)) {
                    listener.onEvent(RoktEvent.PlacementFailure(id))
                }
            }
        }

    /**
     * Suspends the caller until legacyExecute2StepAction has finished on the main dispatcher,
     * whatever dispatcher the caller is on.
     */
    internal suspend fun legacyExecute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        roktEventCallback: Rokt.RoktEventCallback,
        experienceModel: Result<WrappedPlacementExperienceModel>,
    ) {
        withContext(mainDispatcher) {
            legacyExecute2StepAction(
                viewName,
                attributes,
                callback,
                placeholders,
                experienceModel,
                this@RoktInternalImplementation,
                roktEventCallback,
            )
        }
    }

    /**
     * Branch order matters: Custom is tested first and uses its own url, and a null environment
     * shares the Prod branch. Any other value throws NoWhenBranchMatchedException.
     */
    private fun getApiBaseUrl(): String =
        when {
            environment is Rokt.Environment.Custom -> (environment as Rokt.Environment.Custom).url
            environment.let { it == Rokt.Environment.Prod || it == null } -> "https://mobile-api.example"
            environment == Rokt.Environment.ProdDemo -> "https://mobile-api-demo.example"
            environment == Rokt.Environment.Stage -> "https://mobile-api.stage.example"
            environment.let { it == Rokt.Environment.Test || it == Rokt.Environment.TestDcui } -> ""
            else -> throw NoWhenBranchMatchedException()
        }

    // Any set environment other than TestDcui uses the placements path; TestDcui and no environment use layouts
    private fun getTestEnvironmentHeader(): String =
        if (environment != null && environment != Rokt.Environment.TestDcui) "placements" else "layouts"

    /**
     * Does nothing if no state bag exists for this execute id.
     */
    internal fun updateEventEndTimestamp(executeId: String) {
        applicationStateRepository.getExecuteStateBag(executeId)?.eventEndTimeStamp = System.currentTimeMillis()
    }

    /**
     * isInitCalled is checked first, and && short-circuits, so roktSdkConfig is only read once it
     * has been injected.
     */
    @Suppress("BooleanPropertyNaming")
    @VisibleForTesting
    internal val isSdkInitialised: Boolean
        get() = isInitCalled() && roktSdkConfig.initState == InitState.INITIALZED

    /**
     * The string is sent in PartnerAppConfig; the when covers every framework type, so it never
     * throws.
     */
    private fun getFrameworkTypeString(frameworkType: Rokt.SdkFrameworkType): String =
        when (frameworkType) {
            Rokt.SdkFrameworkType.Android -> "android"
            Rokt.SdkFrameworkType.Cordova -> "cordova"
            Rokt.SdkFrameworkType.Flutter -> "flutter"
            Rokt.SdkFrameworkType.ReactNative -> "reactNative"
        }

    /**
     * For example "Home" becomes "Home_123456789"; nanoTime gives each registration its own key
     * while keeping the view-name prefix that execute matches on.
     */
    internal fun getTimeStampedViewName(viewName: String): String = viewName + "_" + System.nanoTime()

    /**
     * Once initialised, listeners go straight to the repository, with an optional lifecycle kept
     * in tempLifecycleMap; before that, they wait in eventListeners until init hands the map to
     * the application component.
     */
    @VisibleForTesting
    internal fun registerRoktEventListener(
        roktEventListener: RoktEventListener,
        timeStampedViewName: String,
        lifecycle: Lifecycle? = null,
    ) {
        if (isSdkInitialised) {
            applicationStateRepository.addEventListener(timeStampedViewName, roktEventListener)
            lifecycle?.let { applicationStateRepository.tempLifecycleMap[timeStampedViewName] = it }
        } else {
            eventListeners[timeStampedViewName] = roktEventListener
        }
    }

    /**
     * The repository entry is removed only when initialised, but the local map entry is always
     * removed, so a listener buffered before init cannot be handed over later.
     */
    @VisibleForTesting
    internal fun unregisterRoktEventListener(timeStampedViewName: String) {
        if (isSdkInitialised) {
            applicationStateRepository.removeEventListeners(timeStampedViewName)
        }
        eventListeners.remove(timeStampedViewName)
    }

    /**
     * True only when the SDK is initialised and a state bag for this id was added by execute.
     */
    @VisibleForTesting
    internal fun isExecuteSuccess(executeId: String) =
        isSdkInitialised && applicationStateRepository.getExecuteStateBag(executeId) != null

    /**
     * Closes both the experiences request and the selection timing; a null model sets all three
     * session attributes to null.
     */
    internal fun captureEventTimeStamps(experienceModel: ExperienceModel?) {
        timingsRepository.setExperiencesRequestEndTime()
        timingsRepository.setSelectionEndTime()
        timingsRepository.setSessionAttributes(
            experienceModel?.sessionId,
            experienceModel?.pageId,
            experienceModel?.placementContext?.pageInstanceGuid,
        )
    }

    /**
     * runCatching is called with the scope as its receiver, so an exception from postTimings is
     * caught and its result dropped instead of reaching the caller.
     */
    @VisibleForTesting
    internal suspend fun sendTimings() {
        roktCoroutineApplicationScope
            .runCatching {
                timingsRepository.postTimings()
            }
    }
}
