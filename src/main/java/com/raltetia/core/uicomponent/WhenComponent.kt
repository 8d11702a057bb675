/*
 * Decides visibility from the node's predicates, then draws every child through Component with the
 * same breakpoint, state, pseudo-state and distribution content. The inputs to evaluate are the
 * window size, the current and total offer, the viewable item count for the breakpoint, dark mode,
 * the custom state map and the creative copy. A change in any of them on recomposition can flip
 * visibility and start the matching animation.
 */
package com.raltetia.core.uicomponent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.DpSize
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.DistributionUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.WhenUiModel
import com.raltetia.core.uimodel.evaluate
import com.raltetia.core.uimodel.getViewableItems

/**
 * Shows the children while the predicates of the node hold. A functionally hidden node leaves the
 * layout with its enter and exit transitions; a visually hidden one keeps its place and only
 * fades out.
 */
@Composable
fun WhenComponent(
    uiModel: WhenUiModel,
    breakpointIndex: Int,
    windowSize: DpSize,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (BaseContract.Event) -> Unit,
    distributionContent: (@Composable (DistributionUiModel, Modifier) -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val visible = evaluate(
        uiModel,
        windowSize,
        componentState.currentOffer,
        componentState.totalOffer,
        getViewableItems(breakpointIndex, componentState.viewableItems),
        componentState.isDarkModeEnabled,
        componentState.customStateMap,
        componentState.creativeCopy
    )

    // Each child gets the caller's modifier, so a size or padding passed in applies to every child
    // separately rather than to a wrapper.
    val content: @Composable () -> Unit = {
        uiModel.children.forEach { child ->
            Component(
                uiModel = child,
                breakpointIndex = breakpointIndex,
                componentState = componentState,
                modifier = modifier,
                windowSize = windowSize,
                pseudoState = pseudoState,
                distributionContent = distributionContent,
                onEventSent = onEventSent,
            )
        }
    }

    // AnimatedVisibility removes the children from composition once the exit transition ends, so
    // they stop taking space.
    if (uiModel.functionallyHidden) {
        AnimatedVisibility(
            visible = visible,
            enter = uiModel.enterTransitions,
            exit = uiModel.exitTransitions,
        ) {
            content()
        }
    } else {
        // At alpha 0 the children stay composed and measured and keep their space; only their
        // drawing fades.
        val alpha by animateFloatAsState(if (visible) 1f else 0f, label = "when alpha")
        Box(modifier = Modifier.alpha(alpha)) {
            content()
        }
    }
}
