/*
 * On each invocation, it hands false and the good-feedback state to feedBackButtonsLambda25, then
 * hands false and the bad-feedback state to feedBackButtonsLambda28.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.MutableState

private class ResetFeedbackAvailabilityOnClick(
    private val goodFeedbackAvailable: MutableState<Boolean>,
    private val badFeedbackAvailable: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        feedBackButtonsLambda25(this.goodFeedbackAvailable, false)
        feedBackButtonsLambda28(this.badFeedbackAvailable, false)
    }
}
