/*
 * Renders a styled Box from a BoxUiModel, picking the properties, content alignment and overflow
 * that match the current breakpoint and pseudo state. BoxComponent clamps the breakpoint index,
 * resolves box styling through updateTransitionData and getModifier, then places each child via
 * Component. For each child it reads that child's default-state properties to add per-child
 * vertical alignment (mapped by getBoxContentAlignment) and parent-size matching.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.AlignmentUiModel
import com.raltetia.core.uimodel.BlockStateUiModel
import com.raltetia.core.uimodel.BoxUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.StatelessUiModel
import com.raltetia.core.uimodel.getStateBlockElement
import com.raltetia.core.uimodel.overflow

@Composable
fun BoxComponent(
    uiModel: BoxUiModel,
    breakpointIndex: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (BaseContract.Event) -> Unit,
    modifier: Modifier = Modifier,
    distributionContent: @Composable ((DistributionUiModel, Modifier) -> Unit)? = null,
) {
    // Falls back to the last available breakpoint, or 0 when there are no properties
    val updatedBreakpointIndex = when {
        // Example: with 3 properties, index 5 fails 5 <= 2 and becomes 2; with null or empty
        // properties the result is 0.
        breakpointIndex <= (uiModel.properties?.size ?: 0) - 1 -> breakpointIndex
        !uiModel.properties.isNullOrEmpty() -> (uiModel.properties?.size ?: 0) - 1
        else -> 0
    }

    // Cached across recompositions and recomputed only when the pseudo state or clamped index
    // changes.
    val boxProperties = remember(pseudoState, updatedBreakpointIndex) {
        getStateBlockElement(pseudoState, updatedBreakpointIndex, uiModel.boxProperties)
    }

    val boxContentAlignment = remember(pseudoState, updatedBreakpointIndex) {
        // TopStart is used when no alignment is defined for this state and breakpoint.
        getStateBlockElement(pseudoState, updatedBreakpointIndex, uiModel.alignments) ?: Alignment.TopStart
    }

    // Merging descendants makes accessibility services treat the box and its children as a single
    // node.
    val groupModifier = if (uiModel.groupDescendants) {
        Modifier.semantics(mergeDescendants = true) { }
    } else {
        Modifier
    }

    val style by remember {
        mutableStateOf(StyleState.Normal)
    }
    val transitionData = updateTransitionData(
        state = style,
        current = boxProperties,
        target = uiModel.transitionProperty,
        isDarkMode = componentState.isDarkModeEnabled,
        duration = uiModel.transitionDuration,
    )

    // The caller's modifier is applied first, then grouping semantics, then the transition-derived
    // styling, and vertical overflow last.
    val outerModifier = modifier
        .then(groupModifier)
        .then(getModifier(transitionData, componentState.isDarkModeEnabled))
        .overflow(uiModel.overflow[updatedBreakpointIndex], Orientation.Vertical)

    Box(
        modifier = outerModifier,
        contentAlignment = boxContentAlignment,
    ) {
        uiModel.children.forEach { child ->
            val wrappedChild = findWrappedChild(child)
            // Each child contributes the default-state entry of each of its breakpoint properties,
            // so pseudo states do not affect child placement here.
            val uiModelProperties = when (wrappedChild) {
                is BlockStateUiModel -> wrappedChild.properties?.map { state -> state.default }
                is StatelessUiModel -> wrappedChild.properties?.map { state -> state.default }
            }

            val safeBreakpointIndex = when {
                breakpointIndex <= (uiModelProperties?.size ?: 0) - 1 -> breakpointIndex
                !uiModel.properties.isNullOrEmpty() -> (uiModelProperties?.size ?: 0) - 1
                else -> 0
            }
            var childModifier: Modifier = Modifier
            // getOrNull leaves the modifier unchanged when the index has no entry.
            uiModelProperties?.getOrNull(safeBreakpointIndex)?.let {
                it.alignSelfVertical?.let { alignSelfVertical ->
                    val alignment = getBoxContentAlignment(boxContentAlignment, alignSelfVertical)
                    childModifier = childModifier.then(Modifier.align(alignment))
                }
            }
            if (uiModelProperties
                    ?.getOrNull(safeBreakpointIndex)
                    ?.matchParentSize == true
            ) {
                // matchParentSize sizes the child to the box without letting the child affect the
                // box's own measured size.
                childModifier = childModifier.then(Modifier.matchParentSize())
            }

            // The child receives the caller's breakpointIndex, not the clamped one.
            Component(
                uiModel = child,
                breakpointIndex = breakpointIndex,
                componentState = componentState,
                modifier = childModifier,
                distributionContent = distributionContent,
                onEventSent = onEventSent,
            )
        }
    }
}

/**
 * Keeps the parent's horizontal column (center, end, or start by default) and lets the child
 * choose only its vertical position.
 */
private fun getBoxContentAlignment(
    parentArrangement: Alignment,
    childAlignment: AlignmentUiModel
) = when {
    (parentArrangement == Alignment.TopCenter ||
            parentArrangement == Alignment.Center ||
            parentArrangement == Alignment.BottomCenter) -> {
        // Example: parent Center with child End gives BottomCenter; any value other than Center or
        // End falls to the top.
        when (childAlignment) {
            AlignmentUiModel.Center -> Alignment.Center
            AlignmentUiModel.End -> Alignment.BottomCenter
            else -> Alignment.TopCenter
        }
    }

    (parentArrangement == Alignment.TopEnd ||
            parentArrangement == Alignment.CenterEnd ||
            parentArrangement == Alignment.BottomEnd) -> {
        // Example: parent BottomEnd with child Center gives CenterEnd.
        when (childAlignment) {
            AlignmentUiModel.Center -> Alignment.CenterEnd
            AlignmentUiModel.End -> Alignment.BottomEnd
            else -> Alignment.TopEnd
        }
    }

    else -> {
        // Parents in the start column, or any alignment not listed above, resolve to a start-edge
        // alignment.
        when (childAlignment) {
            AlignmentUiModel.Center -> Alignment.CenterStart
            AlignmentUiModel.End -> Alignment.BottomStart
            else -> Alignment.TopStart
        }
    }
}
