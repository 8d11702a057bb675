/*
 * Holds one clip entry as Gson reads or writes it, with each property bound to the JSON key named
 * in its SerializedName annotation.
 */
package com.dornerel.mcommerce.android.model.offer

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a JSON key that is absent leaves that property
 * null.
 */
data class ClipItem(
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("itemType") val itemType: String? = null,
    @SerializedName("clipId") val clipId: String? = null,
    @SerializedName("checked") val checked: Boolean? = null,
    @SerializedName("clipTs") val clipTs: String? = null,
    @SerializedName("clipType") val clipType: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("errorCd") val errorCd: String? = null,
    @SerializedName("errorMsg") val errorMsg: String? = null,
)
