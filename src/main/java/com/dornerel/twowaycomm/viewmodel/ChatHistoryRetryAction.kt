package com.dornerel.twowaycomm.viewmodel

internal class ChatHistoryRetryAction(
    private val viewModel: TwoWayCommChatViewModel
) : () -> Unit {
    /**
     * Progress is shown before the history reload starts.
     */
    override fun invoke() {
        // Show progress view
        viewModel.showProgressView()

        // Retry loading chat history
        viewModel.getChatHistory()
    }
}
