/*
 * Holds one optional email string as an OTP request body, which is null by default.
 */
package com.gg.uma.feature.progressiveprofiling.model

data class EmailOtpRequest(
    val email: String? = null
)
