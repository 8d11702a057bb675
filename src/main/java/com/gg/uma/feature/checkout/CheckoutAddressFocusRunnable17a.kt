/*
 * Runnable that moves focus to the edit text of the fragment's edtNewAddress1 field.
 */
package com.gg.uma.feature.checkout

internal class CheckoutAddressFocusRunnable17a(private val fragment: CheckoutAddressFragment) :
    Runnable {
    override fun run() {
        fragment.binding.edtNewAddress1.editTextView.requestFocus()
    }
}
