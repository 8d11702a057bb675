/*
 * Snackbar dismiss callback that reports the clip snackbar outcome to the view model with false.
 */
package com.gg.uma.feature.member.ui

@Suppress("SyntheticAccessor")
internal class SetUpObserversSnackbarDismissHandler(
    val fragment: RewardsFragment
) : (() -> Unit) {
    override fun invoke() {
        fragment.rewardsViewModel.onSnackbarClickForClip(false)
    }
}
