/*
 * Gson-mapped reply to a passcode check, holding a points allocation status, the verified profile
 * and any errors, which default to empty.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class PPMobileVerifyOtpResponse(
    @SerializedName("pointsAllocationStatus")
    var pointsAllocationStatus: String? = "",

    @SerializedName("profile")
    var profile: PPVerifiedProfile = PPVerifiedProfile(),

    @SerializedName("errors")
    val errors: List<PPError> = emptyList()
)
