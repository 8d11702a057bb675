package com.gg.uma.feature.newmember.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

internal class CopyReferralLinkOnTap(
    private val clipboardManager: ClipboardManager,
    private val referralLinkUrl: String
) : (Offset) -> Unit {
    /**
     * Copies referral link to clipboard on tap
     *
     * This function is called when a user long presses on the referral link.
     * It copies the referral link URL to the clipboard.
     *
     * @param offset The offset of the tap gesture
     */
    override fun invoke(offset: Offset) {
        // The tap offset is ignored. The referralLinkUrl fixed at construction is always copied,
        // replacing the clipboard text with it as an AnnotatedString.
        clipboardManager.setText(AnnotatedString(referralLinkUrl))
    }
}
