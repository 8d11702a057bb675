/*
 * Suspends for 2650 milliseconds and then asks the FocusRequester for focus; cancelling the
 * coroutine during the delay skips the request.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

private suspend fun requestFocusAfterDelay(focusRequester: FocusRequester) {
    delay(2650L)
    focusRequester.requestFocus()
}
