/*
 * Shows marketing offers one at a time by hosting the MarketingEntry feature's navigation graph
 * inside a styled, focusable Box, using the properties for the current breakpoint. When
 * componentState.currentOffer changes after the first composition, the trigger is set to Hide. If
 * both transition types are FadeInOutWithTween, the content fades out, and once the fade finishes,
 * onNextOffer swaps the destination and the trigger goes back to Show so the new offer fades in.
 * On the first run, a saved offer index that differs from currentOffer is replaced straight away,
 * with no fade.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import com.raltetia.api.MarketingEntry
import com.raltetia.core.ui.BaseContract.Event
import com.raltetia.core.uicomponent.StyleState
import com.raltetia.core.uicomponent.getModifier
import com.raltetia.core.uicomponent.updateTransitionData
import com.raltetia.core.uimodel.AnimationType
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.OneByOneUiModel
import com.raltetia.roktsdk.di.LocalSdkProvider

@Composable
internal fun OneByOne(
    uiModel: OneByOneUiModel,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ComponentState,
    onEventSent: (Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    val getSdkProvider = LocalSdkProvider.current
    val features = getSdkProvider.features
    val partnerAppConfigMode = getSdkProvider.partnerInfo.partnerAppConfigMode
    // Throws IllegalStateException when the features map has no MarketingEntry key or its value is
    // not a MarketingEntry.
    val entry = features[MarketingEntry::class.java] as? MarketingEntry
        ?: throw IllegalStateException("Unable to find '${MarketingEntry::class.java}' feature.")
    // Clamp the breakpoint index to the last available properties entry
    val responsiveIndex =
        if (breakpointIndex <= (uiModel.properties?.size ?: 0) - 1) {
            // Example: with 3 properties, index 1 stays 1 and index 5 becomes 2. With null or
            // empty properties the limit is -1, so any index of 0 or more falls to 0.
            breakpointIndex
        } else if (!uiModel.properties.isNullOrEmpty()) {
            (uiModel.properties?.size ?: 0) - 1
        } else {
            0
        }
    // rememberSaveable keeps the offer index across state restoration, so a recreated screen can
    // tell whether its navigation still matches currentOffer.
    val currentOfferShown = rememberSaveable { mutableStateOf(0) }
    val oneByOneTransitionTrigger = remember { mutableStateOf(AnimationState.Show) }
    // A plain remember resets to true on recreation, so the first effect run is always handled as
    // the initial load rather than a transition.
    val firstCompose = remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on currentOffer, so this runs on entry and again on every change of the offer index.
    LaunchedEffect(componentState.currentOffer) {
        if (!firstCompose.value) {
            oneByOneTransitionTrigger.value = AnimationState.Hide
            // Focus moves to the container, and its contentDescription carries the new offer
            // number.
            focusRequester.requestFocus()
        } else {
            if (componentState.currentOffer != currentOfferShown.value) {
                sdkState.onNextOffer(entry, componentState, onEventSent, currentOfferShown)
            }
            firstCompose.value = false
        }
    }

    val enterDurationInMs = uiModel.transitionUiModel.enterDuration
    val animationEnterSpec: AnimationSpec<Float> = tween(durationMillis = enterDurationInMs, easing = LinearEasing)

    // fading animation conditions
    val oneByOneAnimationModifier =
        if (uiModel.transitionUiModel.enterAnimationType == AnimationType.FadeInOutWithTween &&
            uiModel.transitionUiModel.exitAnimationType == AnimationType.FadeInOutWithTween
        ) {
            val visibilities = when (oneByOneTransitionTrigger.value) {
                AnimationState.Hide -> 0F
                AnimationState.Show -> 1F
            }
            // Alpha moves linearly between 0 and 1 over enterDuration. The listener fires after
            // both fade-out and fade-in, but only the Hide case acts, so finishing the fade-in
            // does not navigate again.
            val transitionState by animateFloatAsState(
                targetValue = visibilities,
                animationSpec = animationEnterSpec,
                label = "",
                finishedListener = {
                    if (oneByOneTransitionTrigger.value == AnimationState.Hide) {
                        sdkState.onNextOffer(entry, componentState, onEventSent, currentOfferShown)
                        // Switching back to Show starts the fade-in of the offer that was just
                        // navigated to.
                        oneByOneTransitionTrigger.value = AnimationState.Show
                    }
                }
            )
            Modifier.graphicsLayer(alpha = transitionState)
        } else {
            Modifier
        }

    // Propagate the current parent style state and update it if needed.
    val parentCurrentState by remember { mutableStateOf(StyleState.Normal) }
    // This is indexed separately from properties, so getOrNull yields null when oneByOneProperties
    // has fewer entries than the clamped index.
    val oneByOneProperties = uiModel.oneByOneProperties?.getOrNull(responsiveIndex)
    val oneByOneModifier = modifier
        .then(
            getModifier(
                updateTransitionData(
                    state = parentCurrentState,
                    current = oneByOneProperties?.default,
                    target = uiModel.transitionProperty,
                    isDarkMode = componentState.isDarkModeEnabled,
                    duration = uiModel.transitionDuration
                ),
                isDarkMode = componentState.isDarkModeEnabled
            )
        ).semantics {
            // Example: currentOffer 0 with totalOffer 3 reads "Offer 1 of 3".
            val readoutText = ACCESSIBILITY_READOUT_TEXT
                // Convert the zero-based offer index to a user readable offer number, starting from 1
                .format(componentState.currentOffer + 1, componentState.totalOffer)
            contentDescription = readoutText
        }
        .focusRequester(focusRequester)
        .focusable()

    Box(
        modifier = oneByOneModifier,
        contentAlignment = uiModel.contentAlignments.getOrNull(responsiveIndex)?.default ?: Alignment.TopStart
    ) {
        // NavHost needs a ViewModelStoreOwner. Without one, the Box renders with no content.
        if (LocalViewModelStoreOwner.current != null) {
            NavHost(
                navController = sdkState.navController,
                startDestination = entry.featureRoute,
                modifier = oneByOneAnimationModifier
            ) {
                // The unnamed lambda forwards events unchanged, while the container handler marks
                // response button selections as selected.
                entry.composable(
                    scope = this,
                    navController = sdkState.navController,
                    features = features,
                    partnerAppConfigMode = partnerAppConfigMode,
                    { event -> onEventSent(event) },
                    containerEventHandler = { event ->
                        if (event is Event.ResponseButtonSelected) {
                            // Only this event type is copied with isSelected set to true; every
                            // other event passes through as is.
                            onEventSent(event.copy(isSelected = true))
                        } else {
                            onEventSent(event)
                        }
                    }
                )
            }
        }
    }
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this is sent once per entry into composition and always reports offer
        // 1, whatever currentOffer is.
        onEventSent(Event.FirstOfferLoaded(offerIndex = 1))
    }
}

private const val ACCESSIBILITY_READOUT_TEXT = "Offer %d of %d"

/**
 * The previous destination is popped before the next one is pushed, so each swap removes one back
 * stack entry and adds one. The shown index is recorded last, after the NextOfferLoaded event.
 */
private fun RoktSdkState.onNextOffer(
    entry: MarketingEntry,
    componentState: ComponentState,
    onEventSent: (Event) -> Unit,
    currentOfferShown: MutableState<Int>
) {
    navController.popBackStack()
    navController.navigate(entry.destination(componentState.currentOffer))
    onEventSent(Event.NextOfferLoaded(componentState.currentOffer))
    currentOfferShown.value = componentState.currentOffer
}
