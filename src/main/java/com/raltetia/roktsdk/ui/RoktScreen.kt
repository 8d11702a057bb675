/*
 * Shows a server-driven placement inside Compose and links it to the host's loading, unload and
 * event callbacks. RoktScreen builds a Dagger component and a view model for each execute id and
 * plugin id pair. When the screen is triggered it sends theme and config triggers, handles one-off
 * effects such as opening URLs, and turns each view state into host callbacks. On success it
 * provides composition locals and draws RoktScreenContent. That content wraps RoktPlacement, which
 * picks a breakpoint for rendering, and it also reports taps and checks whether the placement
 * overflows its space.
 */
package com.raltetia.roktsdk.ui

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import com.raltetia.core.ui.BoundingBoxWarningType
import kotlinx.coroutines.delay
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raltetia.core.compose.calculateCurrentBreakpoint
import com.raltetia.core.compose.calculateWindowSize
import com.raltetia.core.compose.isSystemInDarkMode
import com.raltetia.core.compose.launcherForCustomTabActivityResult
import com.raltetia.core.di.Inject
import com.raltetia.core.di.LocalCommonProvider
import com.raltetia.core.di.LocalFontFamilyStoreProvider
import com.raltetia.core.di.LocalPluginIdProvider
import com.raltetia.core.di.daggerViewModel
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.ui.BaseViewState
import com.raltetia.core.uicomponent.Component
import com.raltetia.core.uicomponent.image.LocalRoktImageLoader
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.utilities.FontFamilyStoreImpl
import com.raltetia.core.utilities.findActivity
import com.raltetia.data.api.LocalDataProvider
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.Rokt.RoktEventCallback
import com.raltetia.roktsdk.Rokt.RoktEventHandler
import com.raltetia.roktsdk.Rokt.RoktEventType
import com.raltetia.roktsdk.Rokt.UnloadReasons
import com.raltetia.roktsdk.RoktConfig
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.di.application.LocalAppProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * After the layout changes, the size check waits this long so both onSizeChanged values have been
 * laid out. Before that, both sizes are still IntSize.Zero.
 */
private const val LAYOUT_BOUNDING_BOX_CHECK_DELAY_MILLIS = 1_000L

@Suppress("LongMethod", "LongParameterList", "CyclomaticComplexMethod")
@Composable
internal fun RoktScreen(
    sdkTriggered: Boolean = true,
    viewName: String = "defaultView",
    executeId: String = "",
    pluginId: String? = null,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    timeStampedViewName: String? = null,
    partnerAppConfigMode: PartnerAppConfigMode? = null,
    onLoad: () -> Unit = {},
    onShouldShowLoadingIndicator: () -> Unit = {},
    onShouldHideLoadingIndicator: () -> Unit = {},
    onUnload: (UnloadReasons) -> Unit = {},
    onEventHandler: (RoktEventType) -> Unit = {}
) {
    // The initialisation flag is remembered from the first composition, so a later change to it
    // takes effect only when this composable leaves and re-enters composition.
    val roktImplementation = Rokt.roktImplementation
    val isSdkInitialised = remember { roktImplementation.isSdkInitialised }

    // Returning here skips every later remember and effect, so nothing is registered for an
    // uninitialised SDK.
    if (!isSdkInitialised) return

    // Adapts the host lambdas to the callback interface the application state repository stores.
    // With no key, it keeps the lambdas from the first composition.
    val customTabDeferredLoginCallback = remember {
        object : Rokt.RoktCallback {
            override fun onLoad() = onLoad.invoke()
            override fun onUnload(reason: UnloadReasons) = onUnload.invoke(reason)
            override fun onShouldShowLoadingIndicator() = onShouldShowLoadingIndicator()
            override fun onShouldHideLoadingIndicator() = onShouldHideLoadingIndicator()
        }
    }
    // Only the event type reaches the host; the RoktEventHandler argument is dropped.
    val customTabRoktEventCallback = remember {
        object : RoktEventCallback {
            override fun onEvent(eventType: RoktEventType, roktEventHandler: RoktEventHandler) {
                onEventHandler(eventType)
            }
        }
    }

    @Suppress("ComplexCondition")
    val component = remember(executeId + pluginId) {
        // An execute state bag holding the host callbacks is registered only when pluginId is
        // null. A screen given a pluginId shares no callback registration here.
        if (pluginId == null) {
            roktImplementation.appProvider
                .applicationStateRepository
                .addExecuteStateBag(
                    executeId,
                    viewName,
                    attributes,
                    customTabDeferredLoginCallback,
                    eventCallback = customTabRoktEventCallback
                )
        }
        // A null pluginId is passed as "". The lifecycle comes from the repository's temporary
        // execute lifecycle, looked up by timeStampedViewName, or "" if that is null.
        DaggerRoktSdkComponent
            .factory()
            .create(
                appProvider = roktImplementation.appProvider,
                partnerDataInfo = PartnerDataInfo(
                    executeId = executeId,
                    viewName = viewName,
                    attributes = attributes,
                    partnerAppConfigMode = partnerAppConfigMode
                ),
                pluginId = pluginId ?: "",
                parentExecuteId = executeId,
                lifecycle = roktImplementation.appProvider.applicationStateRepository
                    .getTempExecuteLifecycle(timeStampedViewName ?: "")
            )
    }

    // Makes the component's viewModelFactory available to daggerViewModel in the block below.
    Inject(component.viewModelFactory) {
        // The view model can only be created when a ViewModelStoreOwner is available
        if (LocalViewModelStoreOwner.current != null) {
            // Uses the same key as the component, so each execute and plugin pair gets its own
            // view model from the store owner.
            val viewModel: RoktViewModel = daggerViewModel(key = executeId + pluginId)
            // When a custom tab launched through this launcher closes, its result is sent to the
            // view model's customTabsTriggers as success or error.
            val launcher = launcherForCustomTabActivityResult(
                onClosed = {
                    viewModel.customTabsTriggers
                        .onSuccess(BaseContract.CustomTabsTriggers.IntentData(it))
                },
                onError = {
                    viewModel.customTabsTriggers
                        .onError(BaseContract.CustomTabsTriggers.CustomTabsError(it))
                }
            )
            val isDarkMode = isSystemInDarkMode(partnerAppConfigMode?.colorMode)

            // This flag is set when the view model asks to unload. RoktScreenContent then skips
            // its overflow check.
            val ignorableLayoutCheck = remember { mutableStateOf(false) }
            val context = LocalContext.current

            // If sdkTriggered is false, the view model is still created, but no trigger is sent,
            // no effect is collected and nothing is drawn.
            if (sdkTriggered) {
                // Keyed on dark mode, so toggling it sends the theme again and repeats the
                // execution. A blank location such as "  " goes to onConfigChanged(pluginId); any
                // other location goes to onExecuteWithLocation.
                LaunchedEffect(isDarkMode) {
                    viewModel.triggers.apply {
                        onSetAppTheme(isSystemInDarkTheme = isDarkMode)
                        if (location.isNullOrBlank()) {
                            onConfigChanged(pluginId)
                        } else {
                            onExecuteWithLocation(location)
                        }
                    }
                }
                fulfillmentAttributes?.let { fulfillmentAttributes ->
                    if (fulfillmentAttributes.isNotEmpty()) {
                        // Keys are compared with equals, so an equal map on recomposition does not
                        // inject again; an empty map is never sent.
                        LaunchedEffect(fulfillmentAttributes) {
                            viewModel.triggers.onFulfilmentInjected(fulfillmentAttributes)
                        }
                    }
                }
                // The flow is collected in this effect's scope, so collection stops when the
                // screen leaves composition.
                LaunchedEffect(viewModel.effect) {
                    viewModel.effect.onEach { effect ->
                        when (effect) {
                            is RoktSdkContract.Effect.HideProgressIndicator -> {
                                onShouldHideLoadingIndicator()
                            }

                            is RoktSdkContract.Effect.Unload -> {
                                onShouldHideLoadingIndicator()
                                // This recomposes RoktScreenContent without its size-check effect.
                                // A check still waiting on its delay is then cancelled, and no
                                // overflow warning is sent for a layout being unloaded.
                                ignorableLayoutCheck.value = true
                                onUnload(effect.reason)
                            }

                            is RoktSdkContract.Effect.OpenUrlExternal -> {
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW).apply {
                                        data = effect.url.toUri()
                                    }
                                )
                            }

                            is RoktSdkContract.Effect.OpenUrlInternal -> {
                                // CUSTOM_TAB starts the SDK's own activity and passes executeId as
                                // the parent execute id. INTENT_TO_BROWSER sends a plain
                                // ACTION_VIEW intent. LAUNCHER goes through the result launcher,
                                // so closing the tab reaches customTabsTriggers. Any other
                                // strategy opens nothing.
                                if (RoktConfig.CustomTabsOpenStrategy.CUSTOM_TAB == effect.openStrategy) {
                                    executeId.let { parentExecuteId ->
                                        context.startActivity(
                                            RoktCustomTabsActivity.createIntent(
                                                context,
                                                effect.url,
                                                parentExecuteId,
                                                effect.useExperimentalChrome
                                            )
                                        )
                                    }
                                } else if (RoktConfig.CustomTabsOpenStrategy.INTENT_TO_BROWSER == effect.openStrategy) {
                                    context.startActivity(
                                        Intent(Intent.ACTION_VIEW).apply {
                                            data = effect.url.toUri()
                                        }
                                    )
                                } else if (RoktConfig.CustomTabsOpenStrategy.LAUNCHER == effect.openStrategy) {
                                    launcher.launch(effect.url)
                                }
                            }

                            else -> Unit
                        }
                    }.launchIn(this)
                }
                // The nav controller is remembered outside the when, so it survives moves between
                // Loading and Success.
                val navController = rememberNavController()

                // collectAsStateWithLifecycle only collects while the lifecycle is at least
                // STARTED.
                val viewState = viewModel.viewState.collectAsStateWithLifecycle()
                // The callbacks in these branches run in effects keyed on the state, so they fire
                // once per transition rather than on every recomposition.
                when (viewState.value) {
                    is BaseViewState.Error -> {
                        // Error is reported to the host as a network failure, after the loading
                        // indicator is hidden.
                        LaunchedEffect(viewState.value) {
                            onShouldHideLoadingIndicator()
                            onUnload(UnloadReasons.NETWORK_ERROR)
                        }
                    }

                    BaseViewState.Empty -> {
                        LaunchedEffect(viewState.value) {
                            // An empty state means there are no offers, so the host is told to
                            // unload for that reason.
                            onUnload(UnloadReasons.NO_OFFERS)
                        }
                    }

                    BaseViewState.Loading -> {
                        LaunchedEffect(viewState.value) {
                            onShouldShowLoadingIndicator()
                        }
                    }

                    is BaseViewState.Success<*> -> {
                        // This shadows the parameter. An explicit pluginId wins; if it is null and
                        // the success data holds "p7", then "p7" is used; if neither is present,
                        // "" is used.
                        val pluginId = pluginId
                            ?: viewState.value
                                .let { it as? BaseViewState.Success<RoktSdkContract.SdkViewState> }
                                ?.data
                                ?.pluginId
                            ?: ""
                        // Nested components read these locals. The font store must be a
                        // FontFamilyStoreImpl, or the cast throws.
                        CompositionLocalProvider(
                            LocalAppProvider provides roktImplementation.appProvider,
                            LocalDataProvider provides roktImplementation.appProvider,
                            LocalCommonProvider provides roktImplementation.appProvider,
                            LocalSdkProvider provides component,
                            LocalPluginIdProvider provides pluginId,
                            LocalFontFamilyStoreProvider provides viewModel.fontFamilyStore as FontFamilyStoreImpl,
                            LocalRoktImageLoader provides roktImplementation.imageLoader
                        ) {
                            // The State object itself is passed, so RoktScreenContent reads the
                            // value and recomposes on its own.
                            RoktScreenContent(
                                navController,
                                sdkUiState = viewState,
                                viewModel = viewModel,
                                ignorableLayoutCheck.value
                            )
                        }

                        // Keyed on Unit, so this runs once each time the Success branch enters
                        // composition, not on every Success value. If the state leaves Success and
                        // comes back, it runs again.
                        LaunchedEffect(Unit) {
                            with(viewModel.triggers) {
                                onViewInitialised()
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
internal fun RoktPlacement(
    uiModel: UiModel,
    componentState: ComponentState,
    closePlacement: Boolean,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    onEventSent: (event: BaseContract.Event) -> Unit
) {
    // A closed placement composes nothing, so no window size or breakpoint is computed.
    if (closePlacement) return

    val context = LocalContext.current
    // The breakpoint is chosen from the component's breakpoint list against the activity's window.
    // The same state value feeds both the placement and its distribution slot.
    val sdkUiState = rememberRoktSdkState(
        roktConfigWindowSizeClass = context.findActivity().calculateWindowSize(),
        context.findActivity().calculateCurrentBreakpoint(
            componentState.breakpoints
        ),
        navController = navController
    )

    // Distribution components are drawn through this slot, so they get the same breakpoint, system
    // UI state and event sink as the rest of the placement.
    Component(
        uiModel = uiModel,
        breakpointIndex = sdkUiState.breakpoint,
        componentState = componentState,
        modifier = modifier,
        distributionContent = { distributionComp, modifier ->
            DistributionComponent(
                component = distributionComp,
                breakpoint = sdkUiState.breakpoint,
                systemUiState = sdkUiState,
                componentState = componentState,
                onEventSent = onEventSent,
                modifier = modifier
            )
        },
        onEventSent = onEventSent
    )
}

/**
 * Runs on the Initial pass by default, so the parent sees each pointer change before its children.
 * It sends onTap for every press followed by a release, not only the first one.
 */
internal suspend fun PointerInputScope.interceptTap(
    pass: PointerEventPass = PointerEventPass.Initial,
    onTap: (() -> Unit)? = null
) = coroutineScope {
    // With no handler, the scope returns at once and reads no pointer events.
    onTap ?: return@coroutineScope
    // awaitEachGesture waits for all pointers to lift before it starts again, so one multi-finger
    // touch counts as one gesture.
    awaitEachGesture {
        awaitFirstDown(pass = pass)
        // A cancelled gesture yields null and fires no tap. The up event is left unconsumed so
        // children still receive their clicks.
        waitForUpOrCancellation(pass = pass)?.let {
            onTap()
        }
    }
}

/**
 * The loaded layout: the placement with the view model's events, a first tap reported as the
 * user's first interaction, and, unless the layout is being hidden, a check some time after it
 * is laid out that it fits the space the partner gave it.
 */
@Composable
internal fun RoktScreenContent(
    navController: NavHostController,
    sdkUiState: State<BaseViewState<RoktSdkContract.SdkViewState>>,
    viewModel: RoktViewModel,
    ignorableLayoutCheck: Boolean,
) {
    // Any state other than Success composes nothing here.
    val state = (sdkUiState.value as? BaseViewState.Success<RoktSdkContract.SdkViewState>)?.data ?: return
    // Holds the placement's natural size, reported by onSizeChanged on the placement below.
    val placementSize = remember { mutableStateOf(IntSize.Zero) }
    // Holds the space the outer Box was given.
    val availableSize = remember { mutableStateOf(IntSize.Zero) }

    if (!ignorableLayoutCheck) {
        // Keyed on uiModel, so a new layout restarts the wait. For example, a placement 400 px
        // wide in a 360 px box sends WidthOverflow. The width and height checks are separate, so
        // both warnings can be sent.
        LaunchedEffect(state.uiModel) {
            delay(LAYOUT_BOUNDING_BOX_CHECK_DELAY_MILLIS)
            if (placementSize.value.width > availableSize.value.width) {
                viewModel.setEvent(BaseContract.Event.BoundingBoxWarning(BoundingBoxWarningType.WidthOverflow))
            }
            if (placementSize.value.height > availableSize.value.height) {
                viewModel.setEvent(BaseContract.Event.BoundingBoxWarning(BoundingBoxWarningType.HeightOverflow))
            }
        }
    }

    // The Box is sized by the parent, and its reported size is the available space.
    // pointerInput(Unit) installs the tap interceptor once for the Box's lifetime.
    Box(
        modifier = Modifier
            .onSizeChanged { availableSize.value = it }
            .pointerInput(Unit) {
                interceptTap { viewModel.setEvent(BaseContract.Event.FirstUserInteraction) }
            },
    ) {
        // wrapContentSize(unbounded = true) lets the placement measure past the Box's limits. Its
        // reported size can therefore exceed the available size, which is what makes overflow
        // detectable.
        RoktPlacement(
            uiModel = state.uiModel,
            componentState = state.componentState,
            closePlacement = false,
            navController = navController,
            modifier = Modifier
                .wrapContentSize(unbounded = true)
                .onSizeChanged { placementSize.value = it },
            onEventSent = viewModel::setEvent,
        )
    }
}
