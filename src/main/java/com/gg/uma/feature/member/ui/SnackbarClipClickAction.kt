/*
 * Snackbar action that reports a clip click to the For You view model with true.
 */
package com.gg.uma.feature.member.ui

class SnackbarClipClickAction(private val fragment: MemberForYouFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.memberForYouViewModel.onSnackbarClickForClip(true)
    }
}
