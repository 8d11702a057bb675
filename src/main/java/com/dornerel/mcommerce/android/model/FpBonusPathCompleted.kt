/*
 * Gson model for bonus-path-completed content; subTitle and imageUrl are var, so callers can
 * overwrite them after parsing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class FpBonusPathCompleted (
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    var subTitle: String? = null,
    @SerializedName("cta")
    val cta: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null
)
