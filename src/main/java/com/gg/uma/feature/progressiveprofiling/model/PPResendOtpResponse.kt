package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.profile.Factor

/**
 * Response for resend otp
 */
data class PPResendOtpResponse(
    @SerializedName("oktaId")
    val oktaId: String? = null,
    @SerializedName("factors")
    val factors: List<Factor>? = null
)
