/*
 * Toggle handler that passes its callback and the three shared states unchanged to
 * updateExpandCollapseStates. It has the same arguments and call as the learn-more click handler.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class LearnMoreToggleClick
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
