package com.dornerel.twowaycomm.viewmodel

import com.dornerel.twowaycomm.model.TwoWayCommChatMessage

/**
 * This class is used to clear the retry send status for the failed message in the viewmodel
 */

class RetrySendClearRetryingCoroutine(
    val viewModel: TwoWayCommChatViewModel,
    val failedMessage: TwoWayCommChatMessage
) {
    suspend operator fun invoke() {
        // Remove the retrying flag for this failed message, found by its uuid.
        viewModel.updateRetrySendList(failedMessage.uuid ?: return, false)
    }
}
