/*
 * Click handler that hands the optional learn-more callback and the checkbox, button and expanded
 * states to updateExpandCollapseStates; it makes the same call as the toggle handler, so both
 * behave identically.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class LearnMoreClick
    (
    private val onLearnMoreExpandedClick: (() -> Unit)?,
    private val checkboxCheckedState: MutableState<Boolean>,
    private val buttonState: MutableState<Boolean>,
    private val isExpanded: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        updateExpandCollapseStates(
            onLearnMoreExpandedClick,
            checkboxCheckedState,
            buttonState,
            isExpanded
        )
    }
}
