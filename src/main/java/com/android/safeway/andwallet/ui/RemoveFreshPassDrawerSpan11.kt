/*
 * Span click action with the same effect: it closes the FreshPass drawer.
 */
package com.android.safeway.andwallet.ui

internal class RemoveFreshPassDrawerSpan1(private val fragment: PaymentInformationFragment) : () -> Unit {
    override fun invoke(): Unit = fragment.removeFreshPassDrawer()
}
