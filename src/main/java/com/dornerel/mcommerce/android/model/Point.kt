/*
 * Holds burn, earn and program-name strings read from same-named JSON keys; mutable and
 * Serializable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Point(
    @SerializedName("burn") var burn: String?,
    @SerializedName("earn") var earn: String?,
    @SerializedName("programName") var programName: String?
) : Serializable
