package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Must stay Serializable because Gift holds it and is Serializable itself.
 */
data class GiftDetails(
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("to")
    val to: String? = null,
    @SerializedName("text")
    val text: String? = null
) : Serializable
