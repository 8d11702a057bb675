/*
 * Counterpart of the clip click action that reports false to the same handler.
 */
package com.gg.uma.feature.member.ui

class SnackbarClipDeclineAction(private val fragment: MemberForYouFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.memberForYouViewModel.onSnackbarClickForClip(false)
    }
}
