/*
 * Draws a row of indicator items, one per page of offers, from the offer counts in the component
 * state and the viewable item count for the breakpoint. The row and each item look up their blocks
 * with a newly built PseudoState and pass them to updateTransitionData in the Normal state, whose
 * result getModifier turns into a modifier. Each item's text is drawn by TextComponent with a copy
 * of the component state whose current offer is that item's page position.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.BindDataUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.IndicatorItemUiModel
import com.raltetia.core.uimodel.ProgressIndicatorUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.getStateBlockElement
import com.raltetia.core.uimodel.getViewableItems
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

/**
 * One indicator item per page of offers (a page holds the viewable items of the breakpoint),
 * from the start position on. The item of the current page takes the active style, the items of
 * the pages before it the seen style; each falls back to the plain item style. An item's text
 * binds its own 1-based position. Only an indicator bound to a state is drawn.
 */
@Composable
fun ProgressIndicatorComponent(
    uiModel: ProgressIndicatorUiModel,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    breakpointIndex: Int,
    modifier: Modifier = Modifier,
) {
    if (uiModel.indicator !is BindDataUiModel.State) return

    val viewableItems = getViewableItems(breakpointIndex, componentState.viewableItems)
    // Example: 7 offers with 2 viewable items give ceil(3.5) = 4 pages, and current offer 5 gives
    // floor(2.5) = 2. The min keeps the current page inside the page range, so offer 8 of 7 still
    // gives page 3. With no offers there are 0 pages, and no item is drawn from a start position
    // of 0 or more.
    val pageCount = ceil(componentState.totalOffer.toDouble() / viewableItems.toDouble()).toInt()
    val currentPage = min(
        floor(componentState.currentOffer.toDouble() / viewableItems.toDouble()).toInt(),
        pageCount - 1
    )

    val propertiesSize = uiModel.progressIndicatorProperties?.size ?: 0
    // The index is clamped against progressIndicatorProperties only, and the same value is reused
    // for the general properties lookup below.
    val index = when {
        breakpointIndex <= propertiesSize - 1 -> breakpointIndex
        propertiesSize > 0 -> propertiesSize - 1
        else -> 0
    }
    val pseudoState = PseudoState()
    val generalModifier =
        getStateBlockElement(pseudoState, index, uiModel.properties)?.modifier ?: Modifier
    val transitionData = updateTransitionData(
        state = StyleState.Normal,
        current = getStateBlockElement(pseudoState, index, uiModel.progressIndicatorProperties),
        target = uiModel.transitionProperty,
        isDarkMode = componentState.isDarkModeEnabled,
        duration = uiModel.transitionDuration,
    )
    // The arrangement and alignment lists are clamped to their own sizes, with an empty list
    // giving index 0. Without a block, the arrangement falls back to the one in the transition
    // data and the alignment to Top.
    val horizontalArrangement = getStateBlockElement(
        pseudoState,
        index.coerceAtMost(uiModel.horizontalArrangements.size - 1).coerceAtLeast(0),
        uiModel.horizontalArrangements
    ) ?: transitionData.horizontalArrangement
    val verticalAlignment = getStateBlockElement(
        pseudoState,
        index.coerceAtMost(uiModel.verticalAlignments.size - 1).coerceAtLeast(0),
        uiModel.verticalAlignments
    ) ?: Alignment.Top

    val semanticsModifier = if (uiModel.accessibilityHidden) {
        Modifier.clearAndSetSemantics { }
    } else {
        Modifier
    }

    Row(
        modifier = modifier
            .then(generalModifier)
            .then(getModifier(transitionData, componentState.isDarkModeEnabled))
            .then(semanticsModifier),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
    ) {
        // Pages before startPosition are counted but not drawn, so currentPage keeps its meaning:
        // with a start position of 1 and 4 pages, items for pages 1, 2 and 3 appear.
        for (position in uiModel.startPosition until pageCount) {
            // With currentPage 2 and 4 pages, positions 0 and 1 take the seen item, 2 the active
            // item and 3 the plain item.
            val item = when {
                position == currentPage -> uiModel.activeIndicatorItem ?: uiModel.indicatorItem
                position < currentPage -> uiModel.seenIndicatorItem ?: uiModel.indicatorItem
                else -> uiModel.indicatorItem
            }
            IndicatorItem(
                item = item,
                position = position,
                componentState = componentState,
                breakpointIndex = breakpointIndex,
                onEventSent = onEventSent,
            )
        }
    }
}

/**
 * Draws one indicator item as a box styled by its own blocks, clamped like the row but against the
 * item's own properties. Its text is placed by the content alignment, or TopStart when there is
 * none.
 */
@Composable
private fun IndicatorItem(
    item: IndicatorItemUiModel,
    position: Int,
    componentState: ComponentState,
    breakpointIndex: Int,
    onEventSent: (BaseContract.Event) -> Unit,
) {
    val propertiesSize = item.indicatorItemProperties?.size ?: 0
    val index = when {
        breakpointIndex <= propertiesSize - 1 -> breakpointIndex
        propertiesSize > 0 -> propertiesSize - 1
        else -> 0
    }
    val pseudoState = PseudoState()
    val transitionData = updateTransitionData(
        state = StyleState.Normal,
        current = getStateBlockElement(pseudoState, index, item.indicatorItemProperties),
        target = item.transitionProperty,
        isDarkMode = componentState.isDarkModeEnabled,
        duration = item.transitionDuration,
    )
    val contentAlignment = getStateBlockElement(
        pseudoState,
        index.coerceAtMost(item.contentAlignments.size - 1).coerceAtLeast(0),
        item.contentAlignments
    ) ?: Alignment.TopStart
    val generalModifier =
        getStateBlockElement(pseudoState, index, item.properties)?.modifier ?: Modifier

    // Unlike the row, the box takes no modifier from its caller; only the item's general block and
    // transition modifier shape it.
    Box(
        modifier = generalModifier.then(
            getModifier(transitionData, componentState.isDarkModeEnabled)
        ),
        contentAlignment = contentAlignment,
    ) {
        // The item's text binds the position of this item, not that of the current offer.
        TextComponent(
            item.basicTextUiModel,
            breakpointIndex,
            ComponentState(
                currentOffer = position,
                totalOffer = componentState.totalOffer,
                breakpoints = componentState.breakpoints,
                creativeCopy = componentState.creativeCopy,
                viewableItems = componentState.viewableItems,
                isDarkModeEnabled = componentState.isDarkModeEnabled,
                customStateMap = componentState.customStateMap,
            ),
            pseudoState,
            onEventSent,
        )
    }
}
