/*
 * Turns a focus change into a padding value of 60 when focused or 0 otherwise, and passes that
 * value with the stored state to badFeedbackInputLambda39.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class BadFeedbackFocusHandler(val additionalPadding: MutableState<Int>) :
    Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        val paddingValue =
            if (focusState.isFocused) 60 else 0
        badFeedbackInputLambda39(this.additionalPadding, paddingValue)
    }
}
