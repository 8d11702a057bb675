/*
 * Runnable that requests focus on the edit text within the fragment's edtNewAddress1 field.
 */
package com.gg.uma.feature.checkout

internal class CheckoutAddressFocusRunnable17b(private val fragment: CheckoutAddressFragment) :
    Runnable {
    override fun run() {
        fragment.binding.edtNewAddress1.editTextView.requestFocus()
    }
}
