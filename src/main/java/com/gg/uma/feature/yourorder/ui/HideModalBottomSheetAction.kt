package com.gg.uma.feature.yourorder.ui

/**
 * Named class — requests hiding of the modal bottom sheet via a caller-supplied lambda.
 */
private class HideModalBottomSheetAction(
    private val hideModalBottomSheet: () -> Unit,
) : () -> Unit {
    /**
     * Forwards to the caller's lambda, so the hiding behaviour is decided there.
     */
    override fun invoke() { hideModalBottomSheet() }
}
