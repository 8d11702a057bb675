/*
 * No-argument callback that starts showing feedback through the view model's startShowingFeedback.
 */
package com.dornerel.twowaycomm.ui

import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

private class ShowFeedbackRef(private val viewModel: TwoWayCommChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.startShowingFeedback()
}
