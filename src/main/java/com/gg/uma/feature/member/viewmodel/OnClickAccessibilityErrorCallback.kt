/*
 * Wraps FPViewModel as a no-argument function that reports the no-network-or-error accessibility
 * case.
 */
package com.gg.uma.feature.member.viewmodel

private class OnClickAccessibilityErrorCallback(
    private val viewModel: FPViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.accessibilityNotNetworkAvailableAndError()
    }
}
