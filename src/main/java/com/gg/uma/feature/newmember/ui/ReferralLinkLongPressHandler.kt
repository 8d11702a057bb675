package com.gg.uma.feature.newmember.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ClipboardManager

internal class ReferralLinkLongPressHandler(
    private val clipboardManager: ClipboardManager,
    private val referralLinkUrl: String
) {
    
    /**
     * Handles a long press gesture on the referral link.
     * This function listens for a long press gesture on the referral link and
     * copies the link to the clipboard when triggered. It uses the provided
     * ClipboardManager to set the referral link URL as text in the clipboard.
     */
    suspend fun PointerInputScope.handleLongPress() {
        // Only onLongPress is supplied, so plain taps and double taps copy nothing.
        // detectTapGestures keeps listening and does not return until the pointer input coroutine
        // is cancelled.
        detectTapGestures(
            onLongPress = CopyReferralLinkOnTap(
                clipboardManager, referralLinkUrl
            )
        )
    }
}
