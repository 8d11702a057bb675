/*
 * After the show timeout, hides the poll panel if results are showing, otherwise collapses it.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.delay

internal suspend fun PollViewV2.hideAfterModuleTimeout() {
    delay(moduleShowTimeOut)
    if (viewModel.stateFlow.value.showPollResult) {
        viewModel.hidePollPanel()
    } else {
        viewModel.collapse()
    }
    // Runs only if the delay is not cancelled, so a cancelled wait leaves hideModelJob unchanged.
    hideModelJob = null
}
