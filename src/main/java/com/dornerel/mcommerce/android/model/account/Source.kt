/*
 * Gson model holding one source name, made Serializable because Status holds one.
 */
package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Source(
    @SerializedName("name")
    var name: String? = null
) : Serializable
