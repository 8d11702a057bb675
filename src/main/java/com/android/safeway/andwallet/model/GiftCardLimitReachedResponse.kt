/*
 * Reports whether gift card attempts exceeded the limit, plus an optional message.
 */
package com.android.safeway.andwallet.model

data class GiftCardLimitReachedResponse(
    val allowedGiftCardAttemptsLimitExceeded: Boolean,

    val message: String = ""
)
