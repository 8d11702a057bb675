package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/**
 * One marketing-consent preference sent with the OTP verification: the contact point it applies
 * to ("SMS" or "EMAIL"), the consent chosen for it and the preference type.
 */
data class Preference(
    @SerializedName("contactPoint")
    var contactPoint: String? = null,

    @SerializedName("optInOff")
    var optInOff: String? = null,

    @SerializedName("preferenceType")
    var preferenceType: String? = null
)
