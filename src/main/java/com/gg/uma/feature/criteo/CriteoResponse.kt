/*
 * Gson model whose response property is read from the JSON field status.
 */
package com.gg.uma.feature.criteo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CriteoResponse(
    @SerializedName("status")
    @Expose
    var response: String? = null
)
