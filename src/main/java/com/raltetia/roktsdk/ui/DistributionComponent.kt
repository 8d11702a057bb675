/*
 * Picks the composable for a distribution by its ui model type: one-by-one goes to OneByOne
 * together with the sdk state, while grouped and carousel share ViewableOffers and differ only in
 * their container, a column or a horizontally scrolling row. ViewableOffers reads the marketing
 * feature and the partner mode from LocalSdkProvider, so both must be composed under that
 * provider, and it turns each offer's finish into either a close or a move to the next page.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltetia.api.MarketingEntry
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.BaseContract.Event
import com.raltetia.core.uimodel.CarouselUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.GroupedUiModel
import com.raltetia.core.uimodel.OneByOneUiModel
import com.raltetia.core.uimodel.getViewableItems
import com.raltetia.roktsdk.di.LocalSdkProvider

/**
 * Draws the offers of a layout as its distribution says: one at a time, or the viewable offers of
 * the breakpoint grouped in a column or side by side in a scrolling row.
 */
@Composable
internal fun DistributionComponent(
    component: DistributionUiModel,
    breakpoint: Int,
    systemUiState: RoktSdkState,
    componentState: ComponentState,
    onEventSent: (Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (component) {
        is OneByOneUiModel -> OneByOne(
            uiModel = component,
            breakpointIndex = breakpoint,
            sdkState = systemUiState,
            componentState = componentState,
            onEventSent = onEventSent,
            modifier = modifier,
        )

        is GroupedUiModel -> Column(modifier = modifier) {
            ViewableOffers(component, breakpoint, componentState, onEventSent)
        }

        is CarouselUiModel -> Row(modifier = modifier.horizontalScroll(rememberScrollState())) {
            ViewableOffers(component, breakpoint, componentState, onEventSent)
        }
    }
}

/**
 * The offers of the current page: as many as the breakpoint shows, from the current offer on.
 */
@Composable
private fun ViewableOffers(
    component: DistributionUiModel,
    breakpoint: Int,
    componentState: ComponentState,
    onEventSent: (Event) -> Unit,
) {
    val sdkProvider = LocalSdkProvider.current
    // A layout component built without the marketing feature fails here during composition rather
    // than drawing nothing.
    val entry = sdkProvider.features[MarketingEntry::class.java] as? MarketingEntry
        ?: throw IllegalStateException("Unable to find '${MarketingEntry::class.java}' feature.")
    // Without a partner mode, a mode holding null is used.
    val mode = sdkProvider.partnerInfo.partnerAppConfigMode ?: PartnerAppConfigMode(null)
    val viewableItems = getViewableItems(breakpoint, component.viewableItems)
    // Clamped to the total so the last page can be shorter. Example: current offer 4, three
    // viewable items and six offers give indices 4 and 5.
    val lastOffer = minOf(componentState.currentOffer + viewableItems, componentState.totalOffer)
    for (index in componentState.currentOffer until lastOffer) {
        // A finish that closes sends CloseSelection; any other finish asks for the next page at
        // this breakpoint.
        entry.Composable(
            index = index,
            mode = mode,
            onFeatureDone = { isClosed ->
                onEventSent(if (isClosed) Event.CloseSelection else Event.NavigateToNextOffers(breakpoint))
            },
            onEvent = onEventSent,
        )
    }
}
