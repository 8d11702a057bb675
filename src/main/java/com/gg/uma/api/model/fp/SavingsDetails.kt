package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One item of the savings carousel; every field is null when its key is absent.
 */
data class SavingsDetails(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
) : Serializable
