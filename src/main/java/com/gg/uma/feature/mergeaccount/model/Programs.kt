/*
 * Gson maps two program flags here, each false when the JSON omits it.
 */
package com.gg.uma.feature.mergeaccount.model

import com.google.gson.annotations.SerializedName

data class Programs(
    @SerializedName("freshPass")
    var freshPass: Boolean = false,
    @SerializedName("scheduleAndSave")
    var scheduleAndSave: Boolean = false
)
