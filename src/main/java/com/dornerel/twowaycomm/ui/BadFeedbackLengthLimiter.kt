/*
 * Accepts new feedback text only when its length is at most maxChar. Longer input, for example 201
 * characters with a maxChar of 200, is dropped and the state stays unchanged.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.MutableState

private class BadFeedbackLengthLimiter(
    val maxChar: Int,
    val badFeedbackText: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        if (input.length <= this.maxChar) {
            badFeedbackInputLambda36(this.badFeedbackText, input)
        }
    }
}
