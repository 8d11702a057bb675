/*
 * When the message field gains focus, this closes any open keyboard, scrolls to the top, reopens
 * the keyboard, then scrolls to the bottom.
 */
package com.gg.uma.feature.gifting.compose

import kotlinx.coroutines.delay

internal suspend fun giftMessageFocusScroll(
    focusState: androidx.compose.ui.focus.FocusState,
    keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    scrollState: androidx.compose.foundation.ScrollState,
    keyboardOpenState: androidx.compose.runtime.State<Boolean>
) {
    // Losing focus triggers nothing.
    if (!focusState.isFocused) return

    if (keyboardOpenState.value) {
        keyboardController?.hide()
        // Waits 200 ms after hiding the keyboard before scrolling.
        delay(200)
    }
    if (scrollState.canScrollBackward) {
        scrollState.scrollTo(0)
    }
    keyboardController?.show()
    delay(200)
    // maxValue is read only after the delay, once the keyboard has been shown.
    scrollState.scrollTo(scrollState.maxValue)
}
