/*
 * Gson model describing a screen by two nullable strings: type and information.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

data class Screen(
    @SerializedName("screenType") val screenType: String? = null,
    @SerializedName("screenInformation") val screenInformation: String? = null,
)
