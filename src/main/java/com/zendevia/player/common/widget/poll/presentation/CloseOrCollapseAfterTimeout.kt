/*
 * Waits for the module's show timeout, then closes or collapses the poll view.
 */
package com.zendevia.player.common.widget.poll.presentation

import kotlinx.coroutines.delay

internal suspend fun PollViewV2.closeOrCollapseAfterTimeout() {
    delay(moduleShowTimeOut)
    closeOrCollapse()
}
