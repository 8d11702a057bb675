/*
 * Redirect settings: a message, a delay in milliseconds and a structured target URL, all optional.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CustomCakeObj(@SerializedName("redirectMessage") val redirectMessage: String? = "", @SerializedName("redirectDelayMilliseconds") val redirectDelayMilliseconds: Int? = null, @SerializedName("url") val url: CustomCakeObjUrl? = null)
