/*
 * Wraps the messages response as a nullable list of Experience entries.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class AEMAppMessagesResponse(
    @SerializedName("experience") val experience: List<Experience>? = null
)
