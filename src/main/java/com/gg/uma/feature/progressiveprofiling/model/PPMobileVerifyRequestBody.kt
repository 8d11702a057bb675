/*
 * Request body sending a passcode with optional preferences; both fields stay null until set.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class PPMobileVerifyRequestBody(
    @SerializedName("passCode")
    var passCode: String? = null,

    @SerializedName("preferences")
    var preferences: List<Preference>? = null
)
