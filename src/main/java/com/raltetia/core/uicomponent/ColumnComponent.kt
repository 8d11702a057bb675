/*
 * Renders a column container whose layout and styling are picked per breakpoint and pseudo-state,
 * then lays out each child with its own alignment, weight and width modifiers. The column's block
 * properties are looked up with a clamped breakpoint index and fed through updateTransitionData.
 * The resulting data drives the column's arrangement, alignment, styling and intrinsic sizing. A
 * LaunchedEffect scans the wrapped children for a horizontal Stretch alignment and stores the
 * result in state, so the Column lays out again at its minimum intrinsic width once such a child
 * is found. Each child is then drawn through Component with a modifier built from its own default
 * properties.
 */
package com.raltetia.core.uicomponent

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.AlignmentUiModel
import com.raltetia.core.uimodel.BlockStateUiModel
import com.raltetia.core.uimodel.ColumnUiModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ContainerPropertiesUiModel
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.StatelessUiModel
import com.raltetia.core.uimodel.getStateBlockElement
import com.raltetia.core.uimodel.overflow
import com.raltetia.core.uimodel.toHorizontalAlignment

@Composable
fun ColumnComponent(
    uiModel: ColumnUiModel,
    windowSize: DpSize,
    breakpointIndex: Int,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (BaseContract.Event) -> Unit,
    distributionContent: (@Composable (DistributionUiModel, Modifier) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Clamps the breakpoint to the column's properties: with 3 entries, index 1 stays 1 and index
    // 5 becomes 2; with null or empty properties it becomes 0. Only breakpointIndex is a remember
    // key.
    val breakpointIndexToAccess = remember(breakpointIndex) {
        breakpointIndex.takeIf {
            it <= (uiModel.columnProperties?.size ?: 0) - 1 // Return passed index if it is in range
        } ?: uiModel.columnProperties?.lastIndex?.takeIf {
            !uiModel.columnProperties.isNullOrEmpty() // Return last index from non-null non-empty block element array
        } ?: 0 // Otherwise fallback to 0
    }
    // Recomputed only when the pseudo-state or the clamped index changes. It may be null, and it
    // is passed as the current value to updateTransitionData.
    val blockElementProperties: ContainerPropertiesUiModel? = remember(pseudoState, breakpointIndexToAccess) {
        getStateBlockElement(
            pseudoState,
            breakpointIndexToAccess,
            uiModel.columnProperties
        )
    }

    // Merging descendants lets accessibility services treat the column and its children as one
    // semantics node.
    val groupDescendantsModifier = if (uiModel.groupDescendants) {
        Modifier.semantics(mergeDescendants = true) {}
    } else {
        Modifier
    }

    // Read through the delegate and passed as the transition state; nothing in this function
    // assigns it.
    val style by remember { mutableStateOf(StyleState.Normal) }
    val data = updateTransitionData(
        state = style,
        current = blockElementProperties,
        target = uiModel.transitionProperty,
        isDarkMode = componentState.isDarkModeEnabled,
        duration = uiModel.transitionDuration
    )
    // Held in state so the Column recomposes with the intrinsic width once the effect below finds
    // a stretch child. The effect clears the flag before each scan.
    val hasAnyStretchItem = remember { mutableStateOf(false) }

    // Reruns only when the pseudo-state or the clamped index changes. When picking an entry from
    // each child's properties, the scan uses the raw breakpointIndex, not the clamped one.
    LaunchedEffect(pseudoState, breakpointIndexToAccess) {
        hasAnyStretchItem.value = false
        for (child in uiModel.children) {
            // One child can unwrap to several models, and each of them is checked.
            val flattenedChildList = findWrappedChildren(
                uiModel = child,
                breakpointIndex = breakpointIndexToAccess,
                windowSize = windowSize,
                componentState = componentState
            )
            // Default properties of every wrapped child
            val childPropertiesList = flattenedChildList.map { flattenedChild ->
                when (flattenedChild) {
                    is BlockStateUiModel -> flattenedChild.properties?.map { it.default }
                    is StatelessUiModel -> flattenedChild.properties?.map { it.default }
                }
            }
            for (propertiesItem in childPropertiesList) {
                // Same selection as in the Column body. For an item with 2 entries and breakpoint
                // 4, the index is 1 when the column has properties and 0 otherwise. A null list
                // with column properties gives -1, which getOrNull turns into no match.
                val overriddenPropertiesIndex = breakpointIndex.takeIf {
                    it <= (propertiesItem?.size ?: 0) - 1 // Return passed index if it is in range
                } ?: ((propertiesItem?.size ?: 0) - 1).takeIf {
                    !uiModel.properties.isNullOrEmpty() // Return last index of the item's properties when the column has properties
                } ?: 0 // Otherwise fallback to 0
                // A single Stretch sets the flag. The break leaves only this child's list, and the
                // outer loop goes on over the remaining children.
                if (propertiesItem?.getOrNull(overriddenPropertiesIndex)?.alignSelfHorizontal == AlignmentUiModel.Stretch) {
                    hasAnyStretchItem.value = true
                    break // if one has alignSelfHorizontal as Stretch, no need to keep checking this child's items
                }
            }
        }
    }

    // Modifiers apply in this order: the caller's modifier, semantics merging, transition styling,
    // the optional intrinsic width, then vertical overflow for the clamped breakpoint. The bias
    // passed to horizontalAlignment runs from -1 at the start through 0 at the center to 1 at the
    // end.
    Column(
        modifier = modifier
            .then(groupDescendantsModifier)
            .then(getModifier(data, componentState.isDarkModeEnabled))
            .then(
                if (data.intrinsicSize != null || hasAnyStretchItem.value) {
                    // Minimum intrinsic width stops fillMaxWidth children from spreading over all
                    // the available width. They fill only the width set by the column's content.
                    Modifier.width(IntrinsicSize.Min)
                } else {
                    Modifier
                }
            )
            .overflow(
                overflow = uiModel.overflow[breakpointIndexToAccess],
                orientation = Orientation.Vertical
            ),
        verticalArrangement = data.verticalArrangement,
        horizontalAlignment = BiasAlignment.Horizontal(data.alignment)
    ) {
        // Unlike the effect, each child here is unwrapped with findWrappedChild to a single model,
        // whose default properties drive its modifiers.
        uiModel.children.forEach { item ->
            val flattenedItem = findWrappedChild(item)

            // Default properties of the wrapped child
            val propertiesList = when (flattenedItem) {
                is BlockStateUiModel -> flattenedItem.properties?.map { it.default }
                is StatelessUiModel -> flattenedItem.properties?.map { it.default }
            }

            val overriddenPropertiesIndex = with(propertiesList) {
                breakpointIndex.takeIf {
                    it <= (this?.size ?: 0) - 1 // Return passed index if it is in range
                } ?: ((this?.size ?: 0) - 1).takeIf {
                    !uiModel.properties.isNullOrEmpty() // Return last index of the item's properties when the column has properties
                } ?: 0 // Otherwise fallback to 0
            }

            // align overrides the column's horizontalAlignment for this child only. weight shares
            // the remaining vertical height among the weighted children in proportion to their
            // weights.
            val childModifier = Modifier
                .then(
                    propertiesList
                        ?.getOrNull(overriddenPropertiesIndex)
                        ?.alignSelfHorizontal
                        ?.let { alignment ->
                            Modifier.align(alignment.toHorizontalAlignment())
                        } ?: Modifier
                )
                .then(
                    propertiesList
                        ?.getOrNull(overriddenPropertiesIndex)
                        ?.weight?.let { weight ->
                            Modifier.weight(weight)
                        } ?: Modifier
                )
                .then(
                    when {
                        // A child fills the width when the column has an intrinsic size or the
                        // child stretches horizontally.
                        data.intrinsicSize != null -> Modifier.fillMaxWidth()
                        propertiesList
                            ?.getOrNull(overriddenPropertiesIndex)
                            ?.alignSelfHorizontal == AlignmentUiModel.Stretch -> Modifier.fillMaxWidth()
                        else -> Modifier
                    }
                )

            // The original item and the unclamped breakpointIndex are passed on, not the unwrapped
            // model.
            Component(
                item,
                breakpointIndex,
                componentState,
                childModifier,
                windowSize,
                pseudoState,
                distributionContent,
                onEventSent
            )
        }
    }
}
