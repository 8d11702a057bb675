/*
 * Splits a target into host, path and two string-to-string maps; host and path default to empty
 * strings.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CustomCakeObjUrl(@SerializedName("host") val host: String? = "", @SerializedName("path") val path: String? = "", @SerializedName("query") val query: Map<String, String>? = null, @SerializedName("deeplinkURL") val deeplinkURL: Map<String, String>? = null)
