/*
 * Snackbar action callback that reports a clip snackbar click to the view model with true.
 */
package com.gg.uma.feature.member.ui

@Suppress("SyntheticAccessor")
internal class SetUpObserversSnackbarClipHandler(
    val fragment: RewardsFragment
) : (() -> Unit) {
    override fun invoke() {
        fragment.rewardsViewModel.onSnackbarClickForClip(true)
    }
}
