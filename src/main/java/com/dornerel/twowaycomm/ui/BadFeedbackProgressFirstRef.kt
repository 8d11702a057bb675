/*
 * Wraps the view model's bad-feedback progress update as a Boolean callback that forwards each
 * status unchanged.
 */
package com.dornerel.twowaycomm.ui

import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

private class BadFeedbackProgressFirstRef(private val viewModel: TwoWayCommChatViewModel) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        viewModel.updateBadFeedbackProgressStatus(status)
    }
}
