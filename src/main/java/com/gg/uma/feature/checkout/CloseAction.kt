/*
 * Callback that forwards a close tap to the fragment's handleCloseAction.
 */
package com.gg.uma.feature.checkout

internal class CloseAction(private val fragment: NewOrderConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleCloseAction()
    }
}
