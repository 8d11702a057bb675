/*
 * Takes the experience model produced for one execute request and routes it by kind. A layout
 * experience hides the loading indicator, posts the initialize and load signals, stores the
 * partner fonts and hands its plugins to the implementation. A placement experience is wrapped
 * with its timestamps and passed to a legacy execute path. Both timestamps are read from the
 * execute state bag keyed by executeId, so the end timestamp is updated before they are read. A
 * null value, and any exception raised while handling either kind, ends in legacyExecute with an
 * error result, after a timings send is launched.
 */
package com.raltetia.roktsdk

import android.graphics.Typeface
import android.view.View
import com.raltetia.core.Result
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.layout.WrappedPlacementExperienceModel
import com.raltetia.core.models.PartnerAppConfigMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

internal class ExecuteFlowCollector(
    private val implementation: RoktInternalImplementation,
    private val executeId: String,
    private val scope: CoroutineScope,
    private val fontTypefaces: Map<String, WeakReference<Typeface>>?,
    private val placeholders: Map<String, WeakReference<Widget>>?,
    private val eventCallback: Rokt.RoktEventCallback?,
    private val viewName: String,
    private val attributes: Map<String, String>?,
    private val callback: Rokt.RoktCallback?,
    private val timeStampedViewName: String?,
    private val partnerAppConfigMode: PartnerAppConfigMode?,
) : FlowCollector<ExperienceModel?> {
    override suspend fun emit(value: ExperienceModel?) {
        // This call sits outside the try block, so an exception here leaves emit instead of
        // becoming an error result.
        implementation.captureEventTimeStamps(value)
        try {
            // The end timestamp is updated before the state bag is read below, so endTimestamp
            // sees the value set for this emission.
            implementation.updateEventEndTimestamp(executeId)

            // If no state bag exists for executeId, both reads give null, and that null is passed
            // on as the event timestamp.
            val startTimestamp = implementation.applicationStateRepository.getExecuteStateBag(executeId)?.eventStartTimestamp
            val endTimestamp = implementation.applicationStateRepository.getExecuteStateBag(executeId)?.eventEndTimeStamp
            when (value) {
                is ExperienceModel.LayoutExperienceModel -> {
                    // The indicator is hidden through the callback and through every listener
                    // stored for viewName, before any signal is posted.
                    callback?.onShouldHideLoadingIndicator()
                    implementation.applicationStateRepository.getAllEventListener(viewName).forEach { eventListener ->
                        eventListener.onEvent(RoktEvent.HideLoadingIndicator)
                    }
                    val sessionId = value.sessionId
                    val pageInstanceGuid = value.placementContext.pageInstanceGuid
                    val token = value.placementContext.token
                    // Initialize and load start both use the start timestamp and load complete
                    // uses the end timestamp; the three are posted in that order.
                    with(implementation.roktEventRepository) {
                        postEvent(
                            eventType = (EventTypeModel.SignalInitialize),
                            sessionId = sessionId,
                            pageInstanceGuid = pageInstanceGuid,
                            token = token,
                            timeStamp = startTimestamp,
                        )
                        postEvent(
                            eventType = (EventTypeModel.SignalLoadStart),
                            sessionId = sessionId,
                            pageInstanceGuid = pageInstanceGuid,
                            token = token,
                            timeStamp = startTimestamp,
                        )
                        postEvent(
                            eventType = (EventTypeModel.SignalLoadComplete),
                            sessionId = sessionId,
                            pageInstanceGuid = pageInstanceGuid,
                            token = token,
                            timeStamp = endTimestamp,
                        )
                    }
                    val partnerDataInfo =
                        PartnerDataInfo(
                            executeId,
                            viewName,
                            attributes,
                            timeStampedViewName,
                            partnerAppConfigMode,
                        )
                    // A null map leaves the font store unchanged rather than clearing it.
                    if (fontTypefaces != null) {
                        implementation.appProvider.fontFamilyStore.setPartnerTypefaceMap(fontTypefaces)
                    }
                    implementation.handlePlugins(
                        viewName,
                        value.plugins,
                        sessionId,
                        executeId,
                        partnerDataInfo,
                        placeholders,
                        callback,
                    )
                }
                is ExperienceModel.PlacementExperienceModel -> {
                    // Launched in the scope without waiting, so sending timings runs alongside the
                    // legacy hand-off instead of before it.
                    scope.launch { implementation.sendTimings() }
                    val wrappedModel = WrappedPlacementExperienceModel(
                        placementExperienceModel = value,
                        signalLoadStartTimestamp = startTimestamp,
                        signalLoadCompleteTimestamp = endTimestamp,
                        fontTypefaces = fontTypefaces,
                    )
                    // Placeholders are converted to the legacy widget type, which both legacy
                    // calls below take.
                    val placeholdersMap: Map<String, WeakReference<WidgetLegacy>>? =
                        implementation.transformWidgets(placeholders)
                    // The path depends on eventCallback: when present it goes to the two-step
                    // legacy call, otherwise to legacyExecute.
                    eventCallback?.let {
                        implementation.legacyExecute2Step(
                            viewName,
                            attributes,
                            callback,
                            placeholdersMap,
                            it,
                            Result.Success(wrappedModel),
                        )
                    } ?: implementation.legacyExecute(
                        viewName,
                        attributes,
                        callback,
                        placeholdersMap,
                        Result.Success(wrappedModel),
                    )
                }
                // No experience in the response: reported through the error path below.
                null -> throw IllegalStateException("No experience in the response")
            }
        } catch (e: java.lang.Exception) {
            // Timings are sent on the error path as well, and the legacy call gets null
            // placeholders along with the caught exception as the error.
            scope.launch { implementation.sendTimings() }

            implementation.legacyExecute(
                viewName,
                attributes,
                callback,
                null,
                Result.Error(e),
            )
        }
    }
}
