/*
 * Draws the four kinds of layout button (response, close, progress control and static link)
 * through one private ButtonComponent. Each wrapper passes its model as both the block-state model
 * and the button model, together with its own click action. ButtonComponent turns the interaction
 * state into a PseudoState, clamps the breakpoint index and picks the style blocks. It animates
 * them through updateTransitionData and lays the children out in a clickable Row, drawing each
 * child with Component. Clicks become BaseContract events sent through onEventSent, and the
 * children get the same callback, so the events they raise travel the same way.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.DpSize
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.BlockStateUiModel
import com.raltetia.core.uimodel.ButtonUiModelContract
import com.raltetia.core.uimodel.CloseButtonUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ProgressControlUiModel
import com.raltetia.core.uimodel.ProgressionDirectionUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.ResponseButtonUiModel
import com.raltetia.core.uimodel.StaticLinkUiModel
import com.raltetia.core.uimodel.getStateBlockElement

/**
 * Sends the selection of the response option with its link target. A button without a response
 * option sends nothing.
 */
@Composable
fun ResponseButtonComponent(
    uiModel: ResponseButtonUiModel,
    windowSize: DpSize,
    breakpointIndex: Int,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The model serves as both uiModel and buttonModel: the first gives the general properties,
    // the second the button styles, arrangements and children.
    ButtonComponent(
        uiModel = uiModel,
        buttonModel = uiModel,
        windowSize = windowSize,
        breakpointIndex = breakpointIndex,
        componentState = componentState,
        onEventSent = onEventSent,
        modifier = modifier,
    ) {
        // The event carries the model's open target along with the response option.
        uiModel.responseOption?.let { response ->
            onEventSent(BaseContract.Event.ResponseButtonSelected(response, uiModel.openTarget))
        }
    }
}

/**
 * Sends a close selection on click; nothing from the model goes into the event.
 */
@Composable
fun CloseButtonComponent(
    uiModel: CloseButtonUiModel,
    windowSize: DpSize,
    breakpointIndex: Int,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    ButtonComponent(
        uiModel = uiModel,
        buttonModel = uiModel,
        windowSize = windowSize,
        breakpointIndex = breakpointIndex,
        componentState = componentState,
        onEventSent = onEventSent,
        modifier = modifier,
    ) {
        onEventSent(BaseContract.Event.CloseSelection)
    }
}

/**
 * Moves to the next or the previous offers, as the button's direction says.
 */
@Composable
fun ProgressControlButtonComponent(
    uiModel: ProgressControlUiModel,
    windowSize: DpSize,
    breakpointIndex: Int,
    componentState: ComponentState,
    modifier: Modifier = Modifier,
    onEventSent: (BaseContract.Event) -> Unit,
) {
    ButtonComponent(
        uiModel = uiModel,
        buttonModel = uiModel,
        windowSize = windowSize,
        breakpointIndex = breakpointIndex,
        componentState = componentState,
        onEventSent = onEventSent,
        modifier = modifier,
    ) {
        when (uiModel.direction) {
            // Both events carry the breakpoint index as passed in, not the index clamped for
            // styling.
            ProgressionDirectionUiModel.Forward ->
                onEventSent(BaseContract.Event.NavigateToNextOffers(breakpointIndex))

            ProgressionDirectionUiModel.Backward ->
                onEventSent(BaseContract.Event.NavigateToPreviousOffers(breakpointIndex))
        }
    }
}

/**
 * On click, sends the link's src and open target as a url selection; the function is visible only
 * within its module.
 */
@Composable
internal fun StaticLinkComponent(
    uiModel: StaticLinkUiModel,
    windowSize: DpSize,
    breakpointIndex: Int,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    ButtonComponent(
        uiModel = uiModel,
        buttonModel = uiModel,
        windowSize = windowSize,
        breakpointIndex = breakpointIndex,
        componentState = componentState,
        onEventSent = onEventSent,
        modifier = modifier,
    ) {
        onEventSent(BaseContract.Event.UrlSelection(uiModel.src, uiModel.openTarget))
    }
}

/**
 * A clickable row of the button's children. The pressed, hovered and focused states of the
 * button pick the style of the button and are passed down to its children; the style of the
 * breakpoint falls back to the last one given.
 */
@Composable
private fun ButtonComponent(
    uiModel: BlockStateUiModel,
    buttonModel: ButtonUiModelContract,
    windowSize: DpSize,
    breakpointIndex: Int,
    componentState: ComponentState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; clickable below reports its
    // interactions into it, and the three states are read from it.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val pseudoState = PseudoState(
        isPressed = isPressed,
        isFocused = isFocused,
        isHovered = isHovered,
    )

    // A null list of button properties counts as empty.
    val propertiesSize = buttonModel.buttonProperties?.size ?: 0
    // Clamps the breakpoint to the last styled one. With 3 property entries, breakpoint 5 gives 2
    // and breakpoint 1 stays 1. With no entries, any breakpoint from 0 up gives 0.
    val index = when {
        breakpointIndex <= propertiesSize - 1 -> breakpointIndex
        propertiesSize > 0 -> propertiesSize - 1
        else -> 0
    }
    // The index derived from the button properties also picks the general properties block.
    val buttonProperties = getStateBlockElement(pseudoState, index, buttonModel.buttonProperties)
    val generalModifier =
        getStateBlockElement(pseudoState, index, uiModel.properties)?.modifier ?: Modifier
    // The arrangement index is clamped again to its own list. With 2 entries and index 4, the
    // index caps to 1. An empty list makes size - 1 equal -1, which coerceAtLeast lifts to 0.
    val horizontalArrangement = getStateBlockElement(
        pseudoState,
        index.coerceAtMost(buttonModel.horizontalArrangements.size - 1).coerceAtLeast(0),
        buttonModel.horizontalArrangements
    )
    // Alignments get the same clamping against the size of their own list.
    val verticalAlignment = getStateBlockElement(
        pseudoState,
        index.coerceAtMost(buttonModel.verticalAlignments.size - 1).coerceAtLeast(0),
        buttonModel.verticalAlignments
    )

    // The pseudo state already picks the button's style block, so the transition stays on Normal
    // and animates between the styles of the states.
    val transitionData = updateTransitionData(
        state = StyleState.Normal,
        current = buttonProperties,
        target = buttonModel.transitionProperty,
        isDarkMode = componentState.isDarkModeEnabled,
        duration = buttonModel.transitionDuration,
    )

    // Modifiers apply in order: the caller's, the general properties, the animated style, then
    // click handling, which has no ripple because indication is null. A missing arrangement falls
    // back to the transition's arrangement, and a missing alignment falls back to Top.
    Row(
        modifier = modifier
            .then(generalModifier)
            .then(getModifier(transitionData, componentState.isDarkModeEnabled))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = onClick
            ),
        horizontalArrangement = horizontalArrangement ?: transitionData.horizontalArrangement,
        verticalAlignment = verticalAlignment ?: androidx.compose.ui.Alignment.Top,
    ) {
        // Children get the original breakpoint index, not the clamped one, and each child picks
        // its own styles from it.
        buttonModel.children.forEach { child ->
            Component(
                uiModel = child,
                breakpointIndex = breakpointIndex,
                componentState = componentState,
                windowSize = windowSize,
                pseudoState = pseudoState,
                onEventSent = onEventSent,
            )
        }
    }
}
