/*
 * Title and image URL read from JSON, each nullable and defaulting to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class FailedToLoad(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
