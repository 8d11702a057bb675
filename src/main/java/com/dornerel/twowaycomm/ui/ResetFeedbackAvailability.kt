/*
 * When invoked, it passes false with the good-feedback state to feedBackButtonsLambda25, then
 * passes false with the bad-feedback state to feedBackButtonsLambda28.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.MutableState

private class ResetFeedbackAvailability(
    private val goodFeedbackAvailable: MutableState<Boolean>,
    private val badFeedbackAvailable: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        feedBackButtonsLambda25(this.goodFeedbackAvailable, false)
        feedBackButtonsLambda28(this.badFeedbackAvailable, false)
    }
}
