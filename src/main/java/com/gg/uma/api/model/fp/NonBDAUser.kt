/*
 * Carries optional subtitle, disclaimer and type strings from JSON, each left null when its key is
 * absent.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NonBDAUser(
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("type")
    val type: String? = null,
) : Serializable
