package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The plan text for SNAP users; a key absent from the JSON stays null.
 */
data class SnapUser(
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
) : Serializable
