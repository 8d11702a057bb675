/*
 * Runnable that requests focus for the edit text inside the fragment's edtNewAddress1 field.
 */
package com.gg.uma.feature.checkout

internal class CheckoutAddressFocusRunnable14(private val fragment: CheckoutAddressFragment) :
    Runnable {
    override fun run() {
        fragment.binding.edtNewAddress1.editTextView.requestFocus()
    }
}
