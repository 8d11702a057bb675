/*
 * Snackbar action that sends the captured success flag to the unclip handler when the item is an
 * unclip, and to the clip handler otherwise.
 */
package com.gg.uma.feature.member.ui

import com.gg.uma.api.model.reward.MultiClipItem

class UnclipSnackbarAction(private val multiClipItem: MultiClipItem, private val fragment: MemberForYouFragment, private val isSuccess: Boolean) : () -> Unit {
    override operator fun invoke() {
        if (multiClipItem.isUnclip()) {
            fragment.memberForYouViewModel.onSnackbarClickForUnclip(isSuccess)
        } else {
            fragment.memberForYouViewModel.onSnackbarClickForClip(isSuccess)
        }
    }
}
