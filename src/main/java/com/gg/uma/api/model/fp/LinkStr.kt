/*
 * Pairs link text with a link target; both are mutable vars and stay null until set.
 */
package com.gg.uma.api.model.fp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LinkStr(
    @SerializedName("linkText") var linkText: String? = null,
    @SerializedName("linkTo") var linkTo: String? = null
) : Serializable
