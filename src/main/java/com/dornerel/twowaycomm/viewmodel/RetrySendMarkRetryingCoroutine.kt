package com.dornerel.twowaycomm.viewmodel

import com.dornerel.twowaycomm.model.TwoWayCommChatMessage

/**
 * This class is used to mark the retry send status to yes (true) for the failed message in the viewmodel
 */
class RetrySendMarkRetryingCoroutine(
    val viewModel: TwoWayCommChatViewModel,
    val failedMessage: TwoWayCommChatMessage
) {
    suspend operator fun invoke() {
        // Flag this failed message, found by its uuid, as being retried.
        viewModel.updateRetrySendList(failedMessage.uuid ?: return, true)
    }
}
