/*
 * Gson wrapper exposing pre-churn content under a single nullable v1 key.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PreChurn(
    @SerializedName("v1") val v1: PreChurnV1? = null
)
