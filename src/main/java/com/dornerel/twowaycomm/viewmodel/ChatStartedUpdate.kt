package com.dornerel.twowaycomm.viewmodel

/**
 * The app-compact chat has its messages: the progress view goes, and the interactive chat either
 * plays the first-chat animation or marks the initial delay handled, as the snackbar config says.
 * Runs on the main thread.
 */
internal fun ChatStartedUpdate(viewModel: TwoWayCommChatViewModel) {
    viewModel.hideProgressView()
    if (viewModel.isTwoWayChatInteractiveEnabled) {
        if (viewModel.snackbarConfig?.moduleData?.isChatInitiatedForFirstTime == true) {
            viewModel.isChatInitiatedForFirstTime.value = true
        } else {
            viewModel.isInitialDelayHandled.value = true
        }
    }
}
