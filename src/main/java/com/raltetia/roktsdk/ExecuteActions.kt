package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import com.raltetia.core.Result
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.init.WrappedInitModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.core.models.InitState
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects the init response of an init from an activity: the SDK is initialised, and the legacy
 * engine is initialised with the same response for that activity.
 */
internal class InitActivityCollector(
    private val roktTagId: String,
    private val appVersion: String,
    private val activity: Activity,
) : FlowCollector<WrappedInitModel> {
    override suspend fun emit(value: WrappedInitModel) {
        Rokt.roktImplementation.roktSdkConfig.initState = InitState.INITIALZED
        RoktLegacy.init(roktTagId, appVersion, activity, value)
    }
}

/**
 * As InitActivityCollector, for an init from the application.
 */
internal class InitApplicationCollector(
    private val roktTagId: String,
    private val appVersion: String,
    private val application: Application,
) : FlowCollector<WrappedInitModel> {
    override suspend fun emit(value: WrappedInitModel) {
        Rokt.roktImplementation.roktSdkConfig.initState = InitState.INITIALZED
        RoktLegacy.init(roktTagId, appVersion, application, value)
    }
}

/**
 * Start action of the experience request: records its start and shows the loading indicator.
 */
internal suspend fun FlowCollector<ExperienceModel?>.executeOnStart(
    implementation: RoktInternalImplementation,
    callback: Rokt.RoktCallback?,
    viewName: String,
) {
    ShowLoadingIndicatorCollector(implementation, callback, viewName).invoke(this)
}

/**
 * The experience request failed: the end of the request is stamped, the failure is reported as
 * an execute diagnostic, timings are sent, and the legacy engine reports the error to the
 * callback and listeners.
 */
@Suppress("LongParameterList", "UnusedParameter")
internal suspend fun executeCatch(
    implementation: RoktInternalImplementation,
    scope: CoroutineScope,
    viewName: String,
    attributes: Map<String, String>?,
    callback: Rokt.RoktCallback?,
    timeStampedViewName: String?,
    error: Throwable,
) {
    implementation.captureEventTimeStamps(null)
    scope.launch {
        implementation.roktDiagnosticRepository.postDiagnostics(
            DiagnosticErrorTypeModel.EXECUTE,
            error.stackTraceToString(),
        )
        implementation.sendTimings()
    }
    implementation.legacyExecute(
        viewName,
        attributes,
        callback,
        null,
        Result.Error(error),
    )
}

/**
 * An execute that could not run (SDK not initialised or no current activity) still sends the
 * timings it recorded.
 */
internal suspend fun executeFallback(implementation: RoktInternalImplementation) {
    implementation.sendTimings()
}

/**
 * The legacy engine's callback for a partner callback: load, unload and the loading indicator go
 * to the partner callback (when there is one), every placement signal goes to the listeners
 * registered for viewName.
 */
internal fun legacyCallbackAdapter(
    callback: Rokt.RoktCallback?,
    implementation: RoktInternalImplementation,
    viewName: String,
): RoktLegacy.RoktLegacyCallback =
    object : RoktLegacy.RoktLegacyCallback {
        private fun sendEvent(event: RoktEvent) {
            for (listener in implementation.applicationStateRepository.getAllEventListener(viewName)) {
                listener.onEvent(event)
            }
        }

        override fun onLoad() {
            callback?.onLoad()
        }

        override fun onUnload(reason: RoktLegacy.UnloadReasons) {
            callback?.onUnload(
                when (reason) {
                    RoktLegacy.UnloadReasons.NO_OFFERS -> Rokt.UnloadReasons.NO_OFFERS
                    RoktLegacy.UnloadReasons.FINISHED -> Rokt.UnloadReasons.FINISHED
                    RoktLegacy.UnloadReasons.TIMEOUT -> Rokt.UnloadReasons.TIMEOUT
                    RoktLegacy.UnloadReasons.NETWORK_ERROR -> Rokt.UnloadReasons.NETWORK_ERROR
                    RoktLegacy.UnloadReasons.NO_WIDGET -> Rokt.UnloadReasons.NO_WIDGET
                    RoktLegacy.UnloadReasons.INIT_FAILED -> Rokt.UnloadReasons.INIT_FAILED
                    RoktLegacy.UnloadReasons.UNKNOWN -> Rokt.UnloadReasons.UNKNOWN
                },
            )
        }

        override fun onShouldShowLoadingIndicator() {
            callback?.onShouldShowLoadingIndicator()
            sendEvent(RoktEvent.ShowLoadingIndicator)
        }

        override fun onShouldHideLoadingIndicator() {
            callback?.onShouldHideLoadingIndicator()
            sendEvent(RoktEvent.HideLoadingIndicator)
        }

        override fun onPlacementReady(id: String) = sendEvent(RoktEvent.PlacementReady(id))

        override fun onPlacementFailure(id: String?) = sendEvent(RoktEvent.PlacementFailure(id))

        override fun onPlacementInteractive(id: String) = sendEvent(RoktEvent.PlacementInteractive(id))

        override fun onPlacementClosed(id: String) = sendEvent(RoktEvent.PlacementClosed(id))

        override fun onPositiveEngagement(id: String) = sendEvent(RoktEvent.PositiveEngagement(id))

        override fun onPlacementCompleted(id: String) = sendEvent(RoktEvent.PlacementCompleted(id))

        override fun onOfferEngagement(id: String) = sendEvent(RoktEvent.OfferEngagement(id))

        override fun onFirstPositiveEngagement(
            id: String,
            roktEventHandler: RoktLegacy.RoktLegacyEventHandler,
        ) = sendEvent(RoktEvent.FirstPositiveEngagement(id, fulfillmentAttributes(roktEventHandler)))
    }

/**
 * Runs a placement experience through the legacy engine's two-step execute: the partner's event
 * callback receives the first positive engagement with a handler that passes its fulfillment
 * attributes back to the legacy engine.
 */
@Suppress("LongParameterList")
internal fun legacyExecute2StepAction(
    viewName: String,
    attributes: Map<String, String>?,
    callback: Rokt.RoktCallback?,
    placeholders: Map<String, WeakReference<WidgetLegacy>>?,
    experienceModel: Result<WrappedPlacementExperienceModel>,
    implementation: RoktInternalImplementation,
    roktEventCallback: Rokt.RoktEventCallback,
) {
    RoktLegacy.execute2Step(
        viewName = viewName,
        attributes = attributes,
        callback = legacyCallbackAdapter(callback, implementation, viewName),
        placeholders = placeholders,
        roktEventCallback = object : RoktLegacy.RoktLegacyEventCallback {
            override fun onEvent(
                eventType: RoktLegacy.RoktLegacyEventType,
                roktEventHandler: RoktLegacy.RoktLegacyEventHandler,
            ) {
                when (eventType) {
                    RoktLegacy.RoktLegacyEventType.FirstPositiveEngagement ->
                        roktEventCallback.onEvent(
                            Rokt.RoktEventType.FirstPositiveEngagement,
                            Rokt.RoktEventHandler { attributes ->
                                roktEventHandler.setFulfillmentAttributes(attributes)
                            },
                        )
                }
            }
        },
        experienceModel = experienceModel,
    )
}
