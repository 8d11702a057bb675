package com.android.safeway.andwallet.ui

import com.android.safeway.andwallet.util.announceCustomMessage
import kotlinx.coroutines.delay

// Reads out the code expiry timer text for accessibility, then clears the announce request.
internal suspend fun PaymentInformationFragment.announceOtpValidation() {
    // A one-second pause comes before reading, so the announcement speaks whatever the timer text
    // shows then.
    delay(1000)
    val count = binding.otpValidationLayout.codeExpiresTimerText.text.toString()
    announceCustomMessage(count, requireContext())
    // Resets the request to false so it is not announced again.
    otpValidationSharedViewModel.announceVerificationCode.postValue(false)
}
