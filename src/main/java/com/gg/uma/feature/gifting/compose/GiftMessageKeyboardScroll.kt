/*
 * Runs the same sequence as the focus handler without a focus check: it hides an open keyboard,
 * scrolls to the top, shows the keyboard, then scrolls to the end.
 */
package com.gg.uma.feature.gifting.compose

import kotlinx.coroutines.delay

internal suspend fun giftMessageKeyboardScroll(
    keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    scrollState: androidx.compose.foundation.ScrollState,
    keyboardOpenState: androidx.compose.runtime.State<Boolean>
) {
    if (keyboardOpenState.value) {
        keyboardController?.hide()
        delay(200)
    }
    if (scrollState.canScrollBackward) {
        scrollState.scrollTo(0)
    }
    keyboardController?.show()
    delay(200)
    // The scroll target is read after the 200 ms wait that follows show().
    scrollState.scrollTo(scrollState.maxValue)
}
