package com.dornerel.twowaycomm.viewmodel

internal class ShowTwilioTokenErrorMessageAction(
    private val model: TwoWayCommChatViewModel,
    private val showError: Boolean
) : () -> Unit {
    /**
     * Shows progress before fetching; showError is passed as isTokenRefreshed.
     */
    override fun invoke() {
        model.showProgressView()
        model.getTwilioTokenFromServer(isTokenRefreshed = showError)
    }
}
