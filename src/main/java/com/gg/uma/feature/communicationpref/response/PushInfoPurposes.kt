/*
 * Gson-mapped model holding one optional name read from JSON.
 */
package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

data class PushInfoPurposes(
    @SerializedName("name") val name: String? = null,
)
