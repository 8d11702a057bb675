package com.dornerel.authenticator.customeridentity.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits [DELAY], then moves focus to the OTP error text on the main thread.
 */
suspend fun OtpValidationCustomerIdentityFragment.secondaryValidateOtpDelayedFocus() {
    // The pause lets the error text appear before focus moves to it.
    delay(DELAY)
    // Views must only be touched on the main thread.
    withContext(Dispatchers.Main) {
        binding.editTextOtp.addFocusToErrorText()
    }
}
