/*
 * When invoked, it runs the goodFeedbackClicked callback and then submits a GOOD rating to the
 * view model, passing no feedback text.
 */
package com.dornerel.twowaycomm.ui

import com.dornerel.twowaycomm.model.FeedbackRating
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

private class GoodFeedbackAction(
    private val goodFeedbackClicked: Function0<Unit>,
    private val viewModel: TwoWayCommChatViewModel
) : Function0<Unit> {
    override fun invoke() {
        this.goodFeedbackClicked()
        this.viewModel.invokeSubmitFeedback(FeedbackRating.GOOD)
    }
}
