/*
 * Flips the shared checkbox state on each click, then derives the button and expanded states from
 * the new value.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.compose.runtime.MutableState
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class CheckBoxClick
    (
    private val onCheckBoxClick: (() -> Unit)?,
    private val checkboxCheckedState: MutableState<Boolean>,
    private val buttonState: MutableState<Boolean>,
    private val isExpanded: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        checkboxCheckedState.value = !checkboxCheckedState.value

        // This reads the value after the flip, so checking sets the button false and unchecking
        // sets it true.
        buttonState.value = !checkboxCheckedState.value

        if (checkboxCheckedState.value) {
            isExpanded.value = true
            onCheckBoxClick?.invoke()
        }
    }
}
