/*
 * Drives a single offer inside one plugin of a saved layout. A LoadSavedLayout event records the
 * dark-mode flag and then fetches the saved placement. That fetch fills layoutModel, plugin and
 * distributionContent and publishes a combined State. UI events become one-shot effects,
 * custom-state changes are stored and republished, and visibility changes and errors go to the
 * signal and diagnostic repositories. emitCurrentViewState and the UiException branch read the
 * lateinit fields directly, so a placement must have loaded before they run.
 */
package com.raltetia.marketing.impl.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import com.raltetia.core.di.ViewModelAssistedFactory
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.plugin.PluginModel
import com.raltetia.core.ui.BaseContract.Event
import com.raltetia.core.ui.BaseViewModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.uimodel.toUiModel
import com.raltetia.core.uimodel.transformBreakpoints
import com.raltetia.core.utilities.Utils
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktSignalViewedRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * offerId indexes plugin.slots and pluginId selects the plugin. Only savedStateHandle is an
 * assisted argument; everything else comes from injection.
 */
internal class MarketingOfferViewModel @AssistedInject constructor(
    private val roktLayoutRepository: RoktLayoutRepository,
    private val roktDiagnosticRepository: RoktDiagnosticRepository,
    private val roktSignalViewedRepository: RoktSignalViewedRepository,
    val offerId: Int,
    val pluginId: String,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<Event, MarketingContract.State, MarketingContract.Effect>() {

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<MarketingOfferViewModel>

    /**
     * These three fields are assigned only in getSavedPlacement. Reading one before that throws
     * UninitializedPropertyAccessException, which is why handleError and
     * handleOfferVisibilityChanged check layoutModel.isInitialized first.
     */
    lateinit var layoutModel: ExperienceModel.LayoutExperienceModel
    lateinit var plugin: PluginModel
    lateinit var distributionContent: UiModel

    // Custom component states survive process death through the SavedStateHandle
    @OptIn(SavedStateHandleSaveableApi::class)
    private var customStateMap: MutableMap<String, Int> by savedStateHandle.saveable {
        // The delegate reads the map held by this saveable state, so writes through customStateMap
        // reach the same map that emitCurrentViewState passes on.
        mutableStateOf(mutableMapOf<String, Int>())
    }
    /**
     * Passed unchanged into every ComponentState; nothing in this class reassigns it.
     */
    var viewableItems: List<Int> = listOf(1)
    /**
     * Written while handling LoadSavedLayout and read in emitCurrentViewState, which runs inside
     * the coroutine launched by getSavedPlacement.
     */
    val isDarkModeEnabled = AtomicBoolean(false)

    private fun getSavedPlacement() {
        safeLaunch {
            roktLayoutRepository.getSavedPlacement().call { experienceModel ->
                if (experienceModel is ExperienceModel.LayoutExperienceModel) {
                    layoutModel = experienceModel
                    // first throws NoSuchElementException when no plugin has an id equal to
                    // pluginId.
                    plugin = experienceModel.plugins.first { it.id == pluginId }
                    distributionContent = plugin.outerLayoutSchema.layout.toUiModel()
                    // Called only after all three fields are assigned, because
                    // emitCurrentViewState reads plugin and distributionContent.
                    emitCurrentViewState()
                }
            }
        }
    }

    override suspend fun handleEvents(event: Event) {
        when (event) {
            is Event.UrlSelection -> setEffect { MarketingContract.Effect.UrlSelected(event.url, event.linkTarget) }
            is Event.ResponseButtonSelected -> setEffect { MarketingContract.Effect.ResponseSelected(event.response, event.linkTarget) }
            is Event.LoadSavedLayout -> {
                // The flag is set before the fetch starts, so the state emitted once the fetch
                // completes already carries it.
                isDarkModeEnabled.set((event.isDarkModeEnabled))
                getSavedPlacement()
            }
            is Event.CloseSelection -> setEffect { MarketingContract.Effect.ClosePlacement }
            is Event.OfferVisibilityChanged -> handleOfferVisibilityChanged(event)
            is Event.SetCustomState -> {
                // A repeated key overwrites the earlier value, and every change republishes the
                // whole state.
                customStateMap[event.key] = event.value
                emitCurrentViewState()
            }
            is Event.UiException -> roktDiagnosticRepository.postDiagnostics(
                DiagnosticErrorTypeModel.VIEW,
                Utils.toDiagnosticsString(event.throwable),
                SeverityModel.WARNING,
                layoutModel.sessionId,
            )
            // The other events concern the placement as a whole, not this offer.
            else -> Unit
        }
    }

    override fun handleError(exception: Throwable) {
        super.handleError(exception)
        // The session id is sent as null when the failure happens before any layout has loaded.
        safeLaunchWithCatch {
            roktDiagnosticRepository.postDiagnostics(
                DiagnosticErrorTypeModel.ERROR,
                Utils.toDiagnosticsString(exception),
                SeverityModel.ERROR,
                if (this@MarketingOfferViewModel::layoutModel.isInitialized) layoutModel.sessionId else null,
            )
        }
    }

    private suspend fun handleOfferVisibilityChanged(event: Event.OfferVisibilityChanged) {
        if (this::layoutModel.isInitialized) {
            layoutModel.plugins.first { p ->
                p.id == pluginId
            }.let { p ->
                val offer = p.slots[event.offerId].offer
                val creative = offer?.creative
                roktSignalViewedRepository.reportComponentVisibility(
                    event.visible,
                    layoutModel.sessionId,
                    creative?.instanceGuid ?: "",
                    creative?.token ?: "",
                    layoutModel.placementContext.pageInstanceGuid,
                )
            }
        }
    }

    fun emitCurrentViewState() {
        // For example, offerId 2 in a plugin with 3 slots gives currentOffer 2 and totalOffer 3.
        val offer = plugin.slots[offerId].offer
        val creative = offer?.creative
        val totalChildren = plugin.slots.size
        val copy = creative?.copy ?: emptyMap()
        // Only the values of the transformed breakpoint map are kept, in the map's iteration
        // order.
        val breakpoints = transformBreakpoints(plugin.outerLayoutSchema.layout.breakpoints).values.toList()
        val componentState = ComponentState(
            currentOffer = offerId,
            totalOffer = totalChildren,
            breakpoints = breakpoints,
            creativeCopy = copy,
            viewableItems = viewableItems,
            isDarkModeEnabled = isDarkModeEnabled.get(),
            customStateMap = customStateMap,
        )
        setSuccessState(
            MarketingContract.State(
                data = distributionContent,
                componentState = componentState,
            ),
        )
    }
}
