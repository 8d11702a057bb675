/*
 * A no-argument callback that resubmits its stored feedback request through the view model's
 * submitTwoWayChatFeedback when invoked.
 */
package com.dornerel.twowaycomm.viewmodel

import com.dornerel.twowaycomm.model.TwoWayChatFeedbackRequest

internal class ShowFeedbackSubmissionErrorMessageAction(
    private val model: TwoWayCommChatViewModel,
    private val requestModel: TwoWayChatFeedbackRequest
) : () -> Unit {
    override fun invoke() {
        model.submitTwoWayChatFeedback(requestModel)
    }
}
