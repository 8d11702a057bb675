/*
 * Gson-mapped item of a clip response: item and clip ids, their types, a checked flag and an
 * integer status, each nullable and defaulting to null.
 */
package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

data class ItemsItem(
        @SerializedName("itemId")
        val itemId: String? = null,
        @SerializedName("itemType")
        val itemType: String? = null,
        @SerializedName("clipId")
        val clipId: String? = null,
        @SerializedName("checked")
        val checked: Boolean? = null,
        @SerializedName("clipType")
        val clipType: String? = null,
        @SerializedName("status")
        val status: Int? = null
)
