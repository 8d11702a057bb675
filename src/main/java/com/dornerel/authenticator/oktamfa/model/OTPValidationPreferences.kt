/*
 * Holds SMS and email marketing consent values as nullable strings, mapped by Gson to their JSON
 * keys.
 */
package com.dornerel.authenticator.oktamfa.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OTPValidationPreferences(
    @SerializedName("smsMarketingConsent")
    val smsMarketingConsent: String? = null,
    @SerializedName("emailMarketingConsent")
    val emailMarketingConsent: String? = null,
)
