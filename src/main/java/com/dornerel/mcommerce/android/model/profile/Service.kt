/*
 * Gson model holding a nullable list of service type strings.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("type")
    val type: List<String>? = null
)
