/*
 * Triggers from the screen become events through setEvent, and handleEvents loads the experience
 * either from the saved placement or from a new request. showExperience fixes the plugin and
 * layout model; until then plugin is null, so offer navigation, impression events and view state
 * emission do nothing. Each change of offer or custom state ends in emitViewState, which rebuilds
 * the whole view state from the plugin, and offer changes are written to the SavedStateHandle so a
 * recreated view model resumes on the same offer.
 */
package com.raltetia.roktsdk.ui

import androidx.lifecycle.SavedStateHandle
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.common.api.RoktLifeCycleObserver
import com.raltetia.core.di.ViewModelAssistedFactory
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.plugin.PluginModel
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.ui.BaseContract.Event
import com.raltetia.core.ui.BaseViewModel
import com.raltetia.core.ui.LinkTarget
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ResponseOptionUiModel
import com.raltetia.core.uimodel.toUiModel
import com.raltetia.core.uimodel.transformBreakpoints
import com.raltetia.core.utilities.Utils
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository
import com.raltetia.data.api.RoktTimingsRepository
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.ExecuteLifeCycleObserver
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktConfig
import com.raltetia.roktsdk.RoktEvent
import com.raltetia.roktsdk.RoktSdkContract
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The view model of one shown layout: it loads the layout plugin of the execute, keeps the offer
 * shown and the layout's custom states, reports impressions of the offers and turns the
 * selections of the placement into effects for RoktScreen (open a url, unload).
 */
@Suppress("LongParameterList", "TooManyFunctions")
internal class RoktViewModel @AssistedInject constructor(
    private val layoutRepository: RoktLayoutRepository,
    private val eventRepository: RoktEventRepository,
    private val signalTimeOnSiteRepository: RoktSignalTimeOnSiteRepository,
    private val diagnosticRepository: RoktDiagnosticRepository,
    private val timingsRepository: RoktTimingsRepository,
    private val roktSdkConfig: RoktSdkConfig,
    private val deviceConfigurationProvider: DeviceConfigurationProvider,
    private val applicationStateRepository: ApplicationStateRepository,
    private val partnerInfo: PartnerDataInfo,
    private val pluginId: String,
    val fontFamilyStore: FontFamilyStore,
    private val roktEventCallback: Rokt.RoktEventCallback,
    private val roktLifeCycleObserver: RoktLifeCycleObserver,
    private val executeLifeCycleObserver: ExecuteLifeCycleObserver,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<Event, RoktSdkContract.SdkViewState, RoktSdkContract.Effect>() {

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<RoktViewModel>

    /**
     * Read only for its session id, which each diagnostic sent from here carries; null until an
     * experience is shown.
     */
    private var layoutModel: ExperienceModel.LayoutExperienceModel? = null
    private var plugin: PluginModel? = null
    /**
     * Set by onSetAppTheme and overwritten by each load event; used whenever ui models are built.
     */
    private var isDarkModeEnabled = false
    /**
     * Restored from saved state and clamped once a plugin arrives, so an index saved against a
     * larger plugin cannot point past its slots.
     */
    private var currentOffer: Int = savedStateHandle[KEY_CURRENT_OFFER] ?: 0
    /**
     * Custom states set by the layout, keyed by name; the view state gets a copy, so later changes
     * do not alter a state already sent.
     */
    private val customStateMap = mutableMapOf<String, Int>()

    /**
     * What RoktScreen asks of the view model as it is composed.
     */
    val triggers = Triggers()

    /**
     * What the screen's custom tab launcher reports.
     */
    val customTabsTriggers = CustomTabsTriggers()

    init {
        // Starts observing the execute's lifecycle as soon as the view model exists.
        executeLifeCycleObserver.observe()
    }

    inner class Triggers {
        fun onSetAppTheme(isSystemInDarkTheme: Boolean) {
            isDarkModeEnabled = isSystemInDarkTheme
        }

        /**
         * Shows the plugin from the experience the execute already loaded.
         */
        fun onConfigChanged(pluginId: String?) {
            // Passes the dark mode value set through onSetAppTheme, so the theme must be set
            // before this call to apply to the loaded layout.
            setEvent(Event.LoadSavedLayout(isDarkModeEnabled))
        }

        /**
         * Requests the experience of the partner's view and shows its plugin for location.
         */
        fun onExecuteWithLocation(location: String) {
            // The dark mode value is taken at this moment, as for the saved layout.
            setEvent(Event.LoadLayoutExperience(location, isDarkModeEnabled))
        }

        fun onFulfilmentInjected(attributes: Map<String, String>) {
            setEvent(Event.CaptureAttributes(attributes))
        }

        fun onViewInitialised() {
            setEvent(Event.LayoutLoaded)
        }
    }

    inner class CustomTabsTriggers {
        fun onSuccess(trigger: BaseContract.CustomTabsTriggers.IntentData) {
            setEvent(Event.CustomTabClosed())
        }

        fun onError(trigger: BaseContract.CustomTabsTriggers.CustomTabsError) {
            // The launcher's error is itself an event and goes through handleEvents like any
            // other.
            setEvent(trigger.error)
        }
    }

    override suspend fun handleEvents(event: Event) {
        when (event) {
            is Event.LoadSavedLayout -> {
                isDarkModeEnabled = event.isDarkModeEnabled
                // No location: the plugin is matched by this view model's plugin id.
                layoutRepository.getSavedPlacement().call { showExperience(it, null) }
            }

            is Event.LoadLayoutExperience -> {
                isDarkModeEnabled = event.isDarkModeEnabled
                // The color mode comes from the device configuration, given the partner's
                // configured mode when there is one.
                layoutRepository.getExperience(
                    partnerInfo.viewName,
                    partnerInfo.attributes,
                    deviceConfigurationProvider.getColorMode(partnerInfo.partnerAppConfigMode?.colorMode),
                ).call { showExperience(it, event.currentLocation) }
            }

            is Event.LayoutLoaded -> {
                // Hides the progress indicator first; PlacementReady goes out only when a plugin
                // is shown.
                setEffect { RoktSdkContract.Effect.HideProgressIndicator }
                plugin?.let { sendEvent(RoktEvent.PlacementReady(it.id)) }
            }

            is Event.NavigateToNextOffers -> showOffer(event.offerId ?: (currentOffer + 1))
            is Event.NavigateToPreviousOffers -> showOffer(currentOffer - 1)

            is Event.ResponseButtonSelected -> {
                plugin?.let { sendEvent(RoktEvent.OfferEngagement(it.id)) }
                // Sent for each positive response; the handler sends the partner's attributes back
                // as a CaptureAttributes event.
                if ((event.response as? ResponseOptionUiModel)?.isPositive == true) {
                    roktEventCallback.onEvent(
                        Rokt.RoktEventType.FirstPositiveEngagement,
                        Rokt.RoktEventHandler { attributes -> setEvent(Event.CaptureAttributes(attributes)) },
                    )
                }
                val url = (event.response as? ResponseOptionUiModel)?.url
                // A url takes priority and the offer does not advance here; moving on is left to
                // the tab closing or url error events.
                if (url != null) {
                    openUrl(url, event.linkTarget)
                } else if (event.moveToNextOffer || event.isSelected) {
                    showOffer(currentOffer + 1)
                }
            }

            is Event.UrlSelection -> openUrl(event.url, event.linkTarget)
            is Event.CustomTabClosed -> if (event.moveToNextOffer) showOffer(currentOffer + 1)
            is Event.UrlError -> handleUrlError(event)

            is Event.CloseSelection, is Event.DismissSelection -> {
                // Close and dismiss both report PlacementClosed and unload as FINISHED, the same
                // reason as running out of offers.
                plugin?.let { sendEvent(RoktEvent.PlacementClosed(it.id)) }
                setEffect { RoktSdkContract.Effect.Unload(Rokt.UnloadReasons.FINISHED) }
            }

            is Event.NoMoreOffers -> {
                // Reached through showOffer when the requested offer lies past the last slot.
                plugin?.let { sendEvent(RoktEvent.PlacementCompleted(it.id)) }
                setEffect { RoktSdkContract.Effect.Unload(Rokt.UnloadReasons.FINISHED) }
            }

            is Event.SetCustomState -> {
                customStateMap[event.key] = event.value
                // Re-emits so the layout sees the new value at once.
                emitViewState()
            }

            is Event.UiException -> diagnosticRepository.postDiagnostics(
                DiagnosticErrorTypeModel.VIEW,
                Utils.toDiagnosticsString(event.throwable),
                SeverityModel.WARNING,
                layoutModel?.sessionId,
            )

            else -> Unit
        }
    }

    /**
     * Besides the base handling, the exception is posted from a separate launch as an error-level
     * diagnostic, with the session id when one is known.
     */
    override fun handleError(exception: Throwable) {
        super.handleError(exception)
        safeLaunchWithCatch {
            diagnosticRepository.postDiagnostics(
                DiagnosticErrorTypeModel.ERROR,
                Utils.toDiagnosticsString(exception),
                SeverityModel.ERROR,
                layoutModel?.sessionId,
            )
        }
    }

    /**
     * Shows the plugin of this screen (or, for a location, the plugin targeting it); an
     * experience without it unloads the placement with no offers.
     */
    private fun showExperience(experienceModel: ExperienceModel?, location: String?) {
        val experience = experienceModel as? ExperienceModel.LayoutExperienceModel
        // With a location the plugin is found by its target element, otherwise by its id; the
        // first match wins.
        val shownPlugin = experience?.plugins?.firstOrNull {
            if (location != null) it.targetElementSelector == location else it.id == pluginId
        }
        // A non-layout experience or no matching plugin unloads with NO_OFFERS and leaves any
        // earlier plugin and model in place.
        if (experience == null || shownPlugin == null) {
            setEffect { RoktSdkContract.Effect.Unload(Rokt.UnloadReasons.NO_OFFERS) }
            return
        }
        layoutModel = experience
        plugin = shownPlugin
        // Example: a saved offer of 5 with a 3-slot plugin becomes 2; with no slots the upper
        // bound is raised to 0, so the index becomes 0.
        currentOffer = currentOffer.coerceIn(0, (shownPlugin.slots.size - 1).coerceAtLeast(0))
        emitViewState()
    }

    private fun showOffer(offer: Int) {
        val shownPlugin = plugin ?: return
        when {
            // One past the last slot completes the placement; a negative request is ignored, so
            // going back from the first offer does nothing.
            offer >= shownPlugin.slots.size -> setEvent(Event.NoMoreOffers)
            offer < 0 -> Unit
            else -> {
                currentOffer = offer
                // Saved so a recreated view model starts on this offer.
                savedStateHandle[KEY_CURRENT_OFFER] = offer
                emitViewState()
            }
        }
    }

    private fun emitViewState() {
        val shownPlugin = plugin ?: return
        // getOrNull covers a plugin with no slots, where offer 0 has no creative and the copy
        // stays empty.
        val creative = shownPlugin.slots.getOrNull(currentOffer)?.offer?.creative
        // The whole state, including the ui model built from the layout, is rebuilt on each call.
        setSuccessState(
            RoktSdkContract.SdkViewState(
                uiModel = shownPlugin.outerLayoutSchema.layout.toUiModel(isDarkModeEnabled),
                componentState = ComponentState(
                    currentOffer = currentOffer,
                    totalOffer = shownPlugin.slots.size,
                    breakpoints = transformBreakpoints(shownPlugin.outerLayoutSchema.layout.breakpoints).values.toList(),
                    creativeCopy = creative?.copy ?: emptyMap(),
                    viewableItems = listOf(1),
                    isDarkModeEnabled = isDarkModeEnabled,
                    customStateMap = customStateMap.toMap(),
                ),
                pluginId = shownPlugin.id,
            ),
        )
    }

    private fun openUrl(url: String, linkTarget: LinkTarget) {
        // OpenUrl reaches the partner's listeners for every link target, before the effect is
        // chosen.
        plugin?.let { sendEvent(RoktEvent.OpenUrl(it.id, url)) }
        when (linkTarget) {
            // Internal links open in a custom tab through the effect to RoktScreen; external links
            // get their own effect.
            LinkTarget.Internal -> setEffect {
                RoktSdkContract.Effect.OpenUrlInternal(url, openStrategy = RoktConfig.CustomTabsOpenStrategy.CUSTOM_TAB)
            }
            LinkTarget.External -> setEffect { RoktSdkContract.Effect.OpenUrlExternal(url) }
            // The partner app opens the url itself from the OpenUrl event.
            LinkTarget.Passthrough -> Unit
        }
    }

    private suspend fun handleUrlError(event: Event.UrlError) {
        diagnosticRepository.postDiagnostics(
            DiagnosticErrorTypeModel.VIEW,
            Utils.toDiagnosticsString(event.throwable),
            SeverityModel.WARNING,
            layoutModel?.sessionId,
        )
        // After the diagnostic, the offer advances when either flag is set.
        if (event.moveToNextOffer || event.incrementOffer) showOffer(currentOffer + 1)
    }

    private fun sendEvent(event: RoktEvent) {
        // Events go only to listeners of the time-stamped view name; without one, nothing is sent.
        partnerInfo.timeStampedViewName?.let { viewName ->
            applicationStateRepository.getAllEventListener(viewName).forEach { it.onEvent(event) }
        }
    }

    private companion object {
        const val KEY_CURRENT_OFFER = "current_offer"
    }
}
