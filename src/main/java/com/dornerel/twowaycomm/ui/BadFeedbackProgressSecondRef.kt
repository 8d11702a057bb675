/*
 * Exposes the view model's bad-feedback progress update as a Boolean callback that passes every
 * status straight through.
 */
package com.dornerel.twowaycomm.ui

import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

private class BadFeedbackProgressSecondRef(private val viewModel: TwoWayCommChatViewModel) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        viewModel.updateBadFeedbackProgressStatus(status)
    }
}
