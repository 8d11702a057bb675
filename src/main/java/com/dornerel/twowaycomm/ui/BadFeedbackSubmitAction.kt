/*
 * When invoked, it first runs the badFeedbackSubmitted callback. It then sends a BAD rating to the
 * view model, together with the value that badFeedbackInputLambda35 derives from the text state.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.MutableState
import com.dornerel.twowaycomm.model.FeedbackRating
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

private class BadFeedbackSubmitAction(
    private val badFeedbackSubmitted: Function0<Unit>,
    private val viewModel: TwoWayCommChatViewModel,
    private val badFeedbackText: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // The callback runs before the view model call, so an exception thrown from it keeps the
        // rating from being submitted.
        this.badFeedbackSubmitted()
        this.viewModel.invokeSubmitFeedback(
            FeedbackRating.BAD,
            badFeedbackInputLambda35(this.badFeedbackText)
        )
    }
}
