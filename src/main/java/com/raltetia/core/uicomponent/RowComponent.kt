/*
 * Renders a horizontal Compose Row from a RowUiModel, choosing per-breakpoint settings by clamping
 * the breakpoint index to the length of each properties list. Container properties for the current
 * pseudo state go into updateTransitionData, whose result supplies the row's modifier, arrangement
 * and vertical alignment. A LaunchedEffect scans wrapped children for vertical stretch and raises
 * a flag that, like an intrinsic size, gives the row its minimum intrinsic height. Each child then
 * gets its own align, weight and fill-height modifiers before Component draws it.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.AlignmentUiModel
import com.raltetia.core.uimodel.BlockStateUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ContainerPropertiesUiModel
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.RowUiModel
import com.raltetia.core.uimodel.StatelessUiModel
import com.raltetia.core.uimodel.getStateBlockElement
import com.raltetia.core.uimodel.overflow
import com.raltetia.core.uimodel.toVerticalAlignment

@Composable
internal fun RowComponent(
    uiModel: RowUiModel,
    windowSize: DpSize,
    breakpointIndex: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (BaseContract.Event) -> Unit,
    distributionContent: (@Composable (DistributionUiModel, Modifier) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Clamps the breakpoint to the last property entry: with 3 entries, index 1 stays 1 and index
    // 5 becomes 2; a null or empty list gives 0.
    val safeIndex = when {
        breakpointIndex <= (uiModel.properties?.size ?: 0) - 1 -> breakpointIndex
        !uiModel.properties.isNullOrEmpty() -> (uiModel.properties?.size ?: 0) - 1
        else -> 0
    }
    // Recomputed only when pseudoState or safeIndex change, and the cast expects the state block
    // element to be a ContainerPropertiesUiModel.
    val rowProperties = remember(
        pseudoState,
        safeIndex
    ) { getStateBlockElement(pseudoState, safeIndex, uiModel.rowProperties) as ContainerPropertiesUiModel }

    // Merging descendants makes accessibility services treat the row and its children as one node.
    val groupDescendantsModifier = if (uiModel.groupDescendants) {
        Modifier.semantics(mergeDescendants = true) {}
    } else {
        Modifier
    }

    val styleState = remember { mutableStateOf(StyleState.Normal) }
    val targetData = updateTransitionData(
        styleState.value,
        rowProperties,
        uiModel.transitionProperty,
        componentState.isDarkModeEnabled,
        uiModel.transitionDuration
    )

    var anyStretchItem by remember { mutableStateOf(false) }

    // Flags the row when any wrapped child stretches vertically, so the row takes its minimum intrinsic height.
    LaunchedEffect(pseudoState, safeIndex) {
        // Resetting first stops a true value from a previous key pair from outliving a change that
        // removed every stretching child.
        anyStretchItem = false
        for (child in uiModel.children) {
            val childrenProperties = findWrappedChildren(child, safeIndex, windowSize, componentState).map { wrapped ->
                when (wrapped) {
                    is BlockStateUiModel -> wrapped.properties?.map { it.default }
                    is StatelessUiModel -> wrapped.properties?.map { it.default }
                }
            }
            for (states in childrenProperties) {
                // Clamped against this child's own list: a child with 2 entries at breakpoint 4 is
                // read at index 1.
                val si = when {
                    breakpointIndex <= (states?.size ?: 0) - 1 -> breakpointIndex
                    !uiModel.properties.isNullOrEmpty() -> (states?.size ?: 0) - 1
                    else -> 0
                }
                if (states?.getOrNull(si)?.alignSelfVertical == AlignmentUiModel.Stretch) {
                    anyStretchItem = true
                    // The break only leaves this child's wrapped models; the outer loop keeps
                    // going, but the flag stays true.
                    break
                }
            }
        }
    }

    val updatedModifier = modifier
        .then(groupDescendantsModifier)
        .then(getModifier(targetData, componentState.isDarkModeEnabled))
        .then(
            if (targetData.intrinsicSize != null || anyStretchItem) {
                // A minimum intrinsic height makes fillMaxHeight children match the tallest
                // sibling rather than the row's full height constraint.
                Modifier.height(IntrinsicSize.Min)
            } else {
                Modifier
            }
        )
        .overflow(uiModel.overflow[safeIndex], Orientation.Horizontal)

    Row(
        modifier = updatedModifier,
        horizontalArrangement = targetData.horizontalArrangement,
        verticalAlignment = BiasAlignment.Vertical(targetData.alignment)
    ) {
        // Modifiers are built per child inside RowScope, so align and weight apply to this row's
        // layout.
        uiModel.children.forEach { component ->
            val columnProps = findWrappedChild(component).let { wrappedChild ->
                when (wrappedChild) {
                    is BlockStateUiModel -> wrappedChild.properties?.map { it.default }
                    is StatelessUiModel -> wrappedChild.properties?.map { it.default }
                }
            }
            // Uses the same clamp as above, applied to this child's property list.
            val childSafeIndex = when {
                breakpointIndex <= (columnProps?.size ?: 0) - 1 -> breakpointIndex
                !uiModel.properties.isNullOrEmpty() -> (columnProps?.size ?: 0) - 1
                else -> 0
            }
            // Starts from the empty Modifier, and each matching setting below chains onto it.
            var ui = Modifier as Modifier

            columnProps?.getOrNull(childSafeIndex)?.alignSelfVertical?.let {
                ui = ui.then(Modifier.align(it.toVerticalAlignment()))
            }
            columnProps?.getOrNull(childSafeIndex)?.weight?.let {
                // Weight gives the child a share of the width left after unweighted children are
                // measured.
                ui = ui.then(Modifier.weight(it.toFloat()))
            }

            // With an intrinsic size every child fills the row's height; otherwise only Stretch
            // children do, which works with the IntrinsicSize.Min set when anyStretchItem is true.
            if (targetData.intrinsicSize != null) {
                ui = ui.then(Modifier.fillMaxHeight())
            } else {
                columnProps?.getOrNull(childSafeIndex)?.alignSelfVertical?.let {
                    if (it == AlignmentUiModel.Stretch) {
                        ui = ui.then(Modifier.fillMaxHeight())
                    }
                }
            }

            // Gets the unclamped breakpointIndex, so the child clamps it against its own
            // properties.
            Component(
                component,
                breakpointIndex,
                componentState,
                ui,
                windowSize,
                pseudoState,
                distributionContent,
                onEventSent
            )
        }
    }
}
