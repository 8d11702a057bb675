/*
 * Registers the marketing offer screen with navigation and draws it in three ways: as a
 * NavGraphBuilder destination, from a back stack entry plus an index, or from an index alone. All
 * three paths end in MarketingOfferScreen. That function builds a Dagger component for each offer
 * and plugin id and gets the offer's view model from it. It then asks the view model to load the
 * saved layout in the current color mode and draws the result with Component. The index-based
 * paths wrap the container handler so that a close ends the feature.
 */
package com.raltetia.marketing.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.raltetia.api.MarketingEntry
import com.raltetia.core.compose.FeatureEntry
import com.raltetia.core.compose.calculateCurrentBreakpoint
import com.raltetia.core.compose.isSystemInDarkMode
import com.raltetia.core.di.Inject
import com.raltetia.core.di.LocalCommonProvider
import com.raltetia.core.di.LocalPluginIdProvider
import com.raltetia.core.di.daggerViewModel
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.BaseContract.Event
import com.raltetia.core.ui.BaseViewState
import com.raltetia.core.uicomponent.Component
import com.raltetia.core.utilities.findActivity
import com.raltetia.data.api.LocalDataProvider
import com.raltetia.marketing.impl.di.DaggerMarketingOfferComponent
import com.raltetia.marketing.impl.ui.MarketingContract
import com.raltetia.marketing.impl.ui.MarketingOfferViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The marketing offer feature: one route per offer, "marketing/{offerId}", each showing the
 * offer's layout with its own view model.
 */
internal class MarketingEntryImpl @javax.inject.Inject constructor() : MarketingEntry {

    /**
     * Route pattern with one placeholder named by FeatureEntry.ARG_OFFER_ID. It must match the
     * name declared in arguments so that the segment is parsed as an Int.
     */
    override val featureRoute: String = "$ROUTE/{${FeatureEntry.ARG_OFFER_ID}}"

    override val arguments: List<NamedNavArgument> =
        listOf(navArgument(FeatureEntry.ARG_OFFER_ID) { type = NavType.IntType })

    /**
     * Fills the placeholder of featureRoute, so destination(2) gives "marketing/2", which
     * navigation parses back to offer id 2.
     */
    override fun destination(offerIndex: Int): String = "$ROUTE/$offerIndex"

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("composableInScope")
    override fun composable(
        scope: NavGraphBuilder,
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, @JvmSuppressWildcards FeatureEntry>,
        partnerAppConfigMode: PartnerAppConfigMode?,
        onEvent: (Event) -> Unit,
        containerEventHandler: (Event) -> Unit,
    ) {
        // The offer id comes from the route and falls back to 0 when the entry has no arguments.
        // The container handler is passed through unwrapped, so on this path a close does not call
        // onFeatureDone.
        scope.composable(route = featureRoute, arguments = arguments) { backStackEntry ->
            MarketingOfferScreen(
                offerId = backStackEntry.arguments?.getInt(FeatureEntry.ARG_OFFER_ID) ?: 0,
                partnerAppConfigMode = partnerAppConfigMode,
                onEvent = onEvent,
                containerEventHandler = containerEventHandler,
            )
        }
    }

    @Composable
    override fun Composable(
        navController: NavHostController,
        features: Map<Class<out FeatureEntry>, @JvmSuppressWildcards FeatureEntry>,
        partnerAppConfigMode: PartnerAppConfigMode?,
        backStackEntry: NavBackStackEntry,
        index: Int,
        onFeatureDone: (isClosed: Boolean) -> Unit,
        onEvent: (Event) -> Unit,
    ) {
        // Offer id from the route, 0 if absent, shifted by index: id 1 with index 2 shows offer 3.
        val offerId = backStackEntry.arguments?.getInt(FeatureEntry.ARG_OFFER_ID) ?: 0
        MarketingOfferScreen(offerId + index, partnerAppConfigMode, onEvent, closingHandler(onFeatureDone, onEvent))
    }

    @Composable
    override fun Composable(
        index: Int,
        mode: PartnerAppConfigMode,
        onFeatureDone: (isClosed: Boolean) -> Unit,
        onEvent: (Event) -> Unit,
    ) {
        // Without a back stack entry, index alone serves as the offer id.
        MarketingOfferScreen(index, mode, onEvent, closingHandler(onFeatureDone, onEvent))
    }

    /**
     * Container handler for the index-based paths. CloseSelection ends the feature with isClosed =
     * true and goes no further. Every other event goes to onEvent, including the forwarded
     * response and URL selections.
     */
    private fun closingHandler(onFeatureDone: (Boolean) -> Unit, onEvent: (Event) -> Unit): (Event) -> Unit =
        { event ->
            if (event is Event.CloseSelection) onFeatureDone(true) else onEvent(event)
        }

    private companion object {
        /**
         * Used by both featureRoute and destination, so the two always agree on the first path
         * segment.
         */
        const val ROUTE = "marketing"
    }
}

/**
 * One offer: its view model loads the offer's layout from the saved experience. The events the
 * offer's view model turns into effects (selections, close) go to the container; the others go
 * to onEvent.
 */
@Composable
private fun MarketingOfferScreen(
    offerId: Int,
    partnerAppConfigMode: PartnerAppConfigMode?,
    onEvent: (Event) -> Unit,
    containerEventHandler: (Event) -> Unit,
) {
    val dataProvider = LocalDataProvider.current
    val commonProvider = LocalCommonProvider.current
    val pluginId = LocalPluginIdProvider.current
    // Keyed on the two ids only. A new component, and with it a new view model factory, is built
    // when either id changes, but not when only the providers change.
    val component = remember(offerId, pluginId) {
        DaggerMarketingOfferComponent.factory().create(dataProvider, commonProvider, offerId, pluginId)
    }
    Inject(component.viewModelFactory) {
        // With no ViewModelStoreOwner in composition, the offer draws nothing.
        if (LocalViewModelStoreOwner.current == null) return@Inject
        // The key is, for example, "p1-2" for plugin p1 and offer 2, so each offer of each plugin
        // keeps its own view model in a shared store owner.
        val viewModel: MarketingOfferViewModel = daggerViewModel(key = "$pluginId-$offerId")
        val isDarkMode = isSystemInDarkMode(partnerAppConfigMode?.colorMode)
        // Restarts whenever the color mode flips, reloading the saved layout for the new mode.
        LaunchedEffect(viewModel, isDarkMode) {
            viewModel.setEvent(Event.LoadSavedLayout(isDarkMode))
        }
        LaunchedEffect(viewModel.effect) {
            // launchIn(this) ties collection to the effect's scope. Collection stops when the
            // screen leaves composition or when the effect flow instance changes.
            viewModel.effect.onEach { effect ->
                when (effect) {
                    is MarketingContract.Effect.ClosePlacement -> containerEventHandler(Event.CloseSelection)
                    is MarketingContract.Effect.ResponseSelected ->
                        containerEventHandler(Event.ResponseButtonSelected(effect.responseOption, effect.linkTarget))
                    is MarketingContract.Effect.UrlSelected ->
                        containerEventHandler(Event.UrlSelection(effect.url, effect.linkTarget))
                }
            }.launchIn(this)
        }
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()
        // Nothing is drawn until the view state is a Success.
        val state = (viewState as? BaseViewState.Success<MarketingContract.State>)?.data ?: return@Inject
        // Picks the breakpoint index for the host activity from the breakpoints that the layout
        // carries.
        val breakpoint = LocalContext.current.findActivity()
            .calculateCurrentBreakpoint(state.componentState.breakpoints)
        // Every UI event goes to the view model first. UrlSelection, ResponseButtonSelected and
        // CloseSelection stop there; all other events are also passed to onEvent.
        Component(
            uiModel = state.data,
            breakpointIndex = breakpoint,
            componentState = state.componentState,
            onEventSent = { event ->
                viewModel.setEvent(event)
                if (event !is Event.UrlSelection && event !is Event.ResponseButtonSelected &&
                    event !is Event.CloseSelection
                ) {
                    onEvent(event)
                }
            },
        )
    }
}
