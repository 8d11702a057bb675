/*
 * Holds one zone error's message and detail text, each nullable and reassignable.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

data class AemZoneError(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("detail")
    var detail: String? = null,
)
