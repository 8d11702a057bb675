package com.gg.uma.feature.progressiveprofiling.model

import kotlinx.serialization.Serializable

/**
 * Profile of an OTP factor: the phone number the code goes to, as in the account factor profile.
 * A missing key falls back to an empty string.
 */
@Serializable
data class PProfile(
    val phoneNumber: String = ""
)
