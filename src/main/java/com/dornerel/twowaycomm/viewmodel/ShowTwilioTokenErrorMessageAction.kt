package com.dornerel.twowaycomm.viewmodel

internal class ShowTwilioTokenErrorMessageAction(
    private val model: TwoWayCommChatViewModel,
    private val showError: Boolean
) : () -> Unit {
    /**
     * Shows progress before fetching; showError is passed on.
     */
    override fun invoke() {
        model.showProgressView()
        model.getTwilioTokenFromServer(showError = showError)
    }
}
