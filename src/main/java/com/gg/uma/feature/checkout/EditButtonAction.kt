/*
 * Callback that forwards an edit button tap to the fragment's editButtonAction.
 */
package com.gg.uma.feature.checkout

internal class EditButtonAction(private val fragment: NewOrderConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.editButtonAction()
    }
}
